// Env represents an interpreter environment: a linked list of declared
// variables and their values, used during semantic checking and
// interpretation.

class Env {
  String key;   			// identifier name
  int value;				// identifier value
  Env next; 				// link to next identifier value pair

  /**
   * A null reference stands for the empty list, so callers must test for null rather than call
   * methods on it.
   */
  static final Env empty = null; 	// empty environment

  Env(String arg_key, Env arg_next){
    key = arg_key;
    next = arg_next;
    value = 0; // declared variables start out as 0
  }

  public String toString() {
    String s = "[ ";
    Env e = this;
    while (e != null){
      s += e.key + " ";
      e = e.next;
    }
    s += "]";
    return s;
  }

  // find() searches the variable list for a particular Env.
  static Env find(Env e, String name) {
    while (e != null){
      if (e.key.equals(name)){
        return e;
      }
      e = e.next;
    }
    return null;
  }
}

// Expr represents an unevaluated expression: an abstract syntax
// tree without an accompanying interpreter environment.

abstract class Expr {
  public abstract String toString();

  // check(env) returns true if semantic check succeeds (no undeclared
  // variables used) using env as the the lexical environment.
  boolean check() {
    return check(Env.empty);
  }
  abstract boolean check(Env env);

  // interpret() evaluates THIS, using the empty environment.
  int interpret() {
    return eval(Env.empty);
  }
  abstract int eval(Env env);
}

/* end Expr.java */

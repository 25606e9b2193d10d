/**
 * Integer literal leaf: it always passes check and evaluates to its stored value.
 */
final class ConstExpr extends Expr {
  private int intVal;

  ConstExpr(int arg_intVal) {
    intVal = arg_intVal;
  }

  public String toString() {
    return Integer.toString(intVal);
  }

  boolean check(Env env) {
    return true;
  }

  int eval(Env env) {
    return intVal;
  }
}

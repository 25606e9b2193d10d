/**
 * Conditional whose eval takes the then branch only when the condition evaluates to exactly 1; any
 * other value, such as 0 or 2, takes else. check checks all three parts before combining them, so
 * errors in every branch get printed.
 */
final class IfExpr extends Expr {
  private Expr boolOperand;
  private Expr thenOperand;
  private Expr elseOperand;

  IfExpr(Expr arg_boolOperand, Expr arg_thenOperand, Expr arg_elseOperand) {
    boolOperand = arg_boolOperand;
    thenOperand = arg_thenOperand;
    elseOperand = arg_elseOperand;
  }

  public String toString() {
    return "(if " + boolOperand + " " + thenOperand + " " + elseOperand + ")";
  }

  boolean check(Env env) {
    boolean bool = boolOperand.check(env);
    boolean then = thenOperand.check(env);
    boolean els = elseOperand.check(env);
    return bool && then && els;
  }

  int eval(Env env){
    if (boolOperand.eval(env) == 1){
      return thenOperand.eval(env);
    } else {
      return elseOperand.eval(env);
    }
  }
}

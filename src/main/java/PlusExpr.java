/**
 * Addition node: check checks both operands without short-circuiting, and eval evaluates left then
 * right and adds with Java int wraparound.
 */
final class PlusExpr extends Expr {
  private Expr leftOperand;
  private Expr rightOperand;

  PlusExpr(Expr arg_leftOperand, Expr arg_rightOperand){
    leftOperand = arg_leftOperand;
    rightOperand = arg_rightOperand;
  }

  public String toString() {
    return "(+ " + leftOperand + " " + rightOperand + ")";
  }

  boolean check(Env env) {
    boolean left = leftOperand.check(env);
    boolean right = rightOperand.check(env);
    return left && right;
  }

  int eval(Env env){
    return leftOperand.eval(env) + rightOperand.eval(env);
  }
}

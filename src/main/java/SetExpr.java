/**
 * Assignment that stores the right-hand value into the innermost Env node with the name and
 * returns that value. When the name is undeclared, check still checks the right-hand side so its
 * errors are printed too.
 */
final class SetExpr extends Expr {
  private String varName;
  private Expr expr;

  SetExpr(String arg_varName, Expr arg_expr){
    varName = arg_varName;
    expr = arg_expr;
  }

  public String toString() {
    return "(set " + varName + " " + expr + ")";
  }

  boolean check(Env env) {
    Env declared = Env.find(env, varName);
    if (declared != null){
      return expr.check(env);
    } else {
      System.err.println("Semantic error: Variable \"" + varName + "\" set but" +
                         " not declared");
        // but we still must check the rhs
        expr.check(env);
        return false;
    }
  }

  int eval(Env env){
    Env found = Env.find(env, varName);
    int x = expr.eval(env);
    found.value = x;
    return x;
  }
}

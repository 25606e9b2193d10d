/**
 * Variable reference that reads the value of the innermost Env node with its name; check prints an
 * error and fails when no enclosing block declares it.
 */
final class VarExpr extends Expr {
  private String nameOfVar;

  VarExpr(String arg_nameOfVar){
    nameOfVar = arg_nameOfVar;
  }

  public String toString() {
    return nameOfVar;
  }

  boolean check(Env env) {
    Env declared = Env.find(env, nameOfVar);
    if (declared != null){
      return true;
    } else {
      System.err.println("Semantic error: The variable \"" + nameOfVar + "\" " +
                         "was used but was not declared!");
      return false;
    }
  }

  int eval(Env env){
    Env foundEnv = Env.find(env, nameOfVar);
    return foundEnv.value;
  }

}

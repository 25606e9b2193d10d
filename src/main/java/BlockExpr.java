/*
 * Models a block that declares identifiers and then runs a sequence of expressions. Both check and
 * eval push one fresh Env node per identifier onto the incoming environment, so inner names shadow
 * outer ones and each starts at 0. They then walk the expressions in order: check checks every
 * one, and eval returns the value of the last.
 */
import java.util.Iterator;
import java.util.List;

final class BlockExpr extends Expr {
  private List idList;
  private List exprList;

  BlockExpr(List arg_idList, List arg_exprList) {
    idList = arg_idList;
    exprList = arg_exprList;
  }

  public String toString() {
    String s = "(block ( ";
    Iterator id = idList.iterator();
    while(id.hasNext()) {
      s += id.next() + " ";
    }
    s += ") ( ";
    Iterator expr = exprList.iterator();
    while(expr.hasNext()) {
      s += expr.next() + " ";
    }
    s += "))";
    return s;
  }

  boolean check(Env env) {
    Iterator idIter = idList.iterator();
    Iterator exprIter = exprList.iterator();
    while(idIter.hasNext()){
      String id = (String) idIter.next();
      env = new Env(id,env);
    }
    boolean ok = true;
    while(exprIter.hasNext()){
      Expr nxtExpr = (Expr) exprIter.next();
      // ok sits second in the && so check still runs on every expression after a failure, printing
      // all semantic errors.
      ok = nxtExpr.check(env) && ok;
    }

    return ok;

  }

  int eval(Env env) {

    Iterator idIter = idList.iterator();
    Iterator exprIter = exprList.iterator();

    while(idIter.hasNext()){
      String id = (String) idIter.next();
      env = new Env(id,env);
    }
    // 0 is returned only for an empty expression list, which the parser never builds.
    int val = 0;
    while(exprIter.hasNext()){
      Expr nxtExpr = (Expr) exprIter.next();
      val = nxtExpr.eval(env);
    }
    return val;

  }

}

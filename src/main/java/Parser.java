/*
 * Recursive-descent parser that turns Lexer tokens into an Expr tree. The lexer and the one-token
 * lookahead live in static fields, so parseProgram must run first. Every parse method expects tok
 * to hold its first token and leaves tok on the token after what it consumed. parseExpr handles
 * set, if and at most one + or - between two terms; parseTerm handles numbers, braced blocks,
 * parenthesized expressions and identifiers.
 */
import java.io.Reader;
import java.util.ArrayList;

final class Parser{
  static Lexer lexer;
  static int tok;

  // there is no reason to instantiate Parser
  private Parser(){ }

  static void syntaxError(int expected) throws CompileTimeError {
    throw (new CompileTimeError("Expecting " +
    Token.stringOf[expected] +
    ", but found " +
    Token.stringOf[tok] +
    " instead!",
    lexer.lineno));
  }

  static void scan() throws CompileTimeError {
    tok = lexer.getToken();
  }

  /**
   * Consumes the expected token or throws through syntaxError, so callers can chain calls without
   * checking a result.
   */
  static void mustHave(int expected) throws CompileTimeError {
    if (tok == expected){
      tok = lexer.getToken();
    } else {
      syntaxError(expected);
    }
  }

  static Expr parseProgram(Reader source) throws CompileTimeError {
    lexer = new Lexer(source);
    tok = lexer.getToken();
    Expr expr = parseExpr();
    // Requiring EOF rejects any input left after one complete expression.
    mustHave(Token.EOF);
    return expr;
  }

  static String parseId() throws CompileTimeError {
    if (tok == Token.ID){
      String str = (String) lexer.attribute;
      scan();
      return str;
    } else {
      syntaxError(Token.ID);
    }
    return "";
  }

  static Expr parseExpr() throws CompileTimeError {
    Expr expr = null;
    if (tok == Token.SET){
      scan();
      String nameOfVar = parseId();
      mustHave(Token.EQ);
      Expr nxtExpr = parseExpr();
      expr = new SetExpr(nameOfVar, nxtExpr);
    } else if (tok == Token.IF){
      scan();
      Expr bool = parseExpr();
      mustHave(Token.THEN);
      Expr thenOp = parseExpr();
      mustHave(Token.ELSE);
      Expr elseOp = parseExpr();
      expr = new IfExpr(bool, thenOp, elseOp);
    } else {
      expr = parseTerm();
      // Only one operator is taken, so for 1 + 2 + 3 parsing stops after 1 + 2 and the EOF check
      // reports the second '+'; parentheses allow longer chains.
      if (tok == Token.PLUS){
        scan();
        Expr right = parseTerm();
        expr = new PlusExpr(expr, right);
      } else if (tok == Token.MINUS) {
        scan();
        Expr right = parseTerm();
        expr = new MinusExpr(expr, right);
      }
    }
    return expr;
  }


  static Expr parseTerm() throws CompileTimeError {
    Expr expr = null;
    if (tok == Token.NUM){
      //num token
      int val = ((Integer) lexer.attribute).intValue();
      scan();
      expr = new ConstExpr(val);
    } else if (tok == Token.LBRACE){
      //block token
      scan();
      ArrayList idList = new ArrayList();
      // Declarations are optional: 'var', one or more identifiers with no separators, then ';'.
      if (tok == Token.VAR){
        scan();
        String nextId = parseId();
        idList.add(nextId);
        while (tok != Token.SEMI){
          nextId = parseId();
          idList.add(nextId);
        }
        scan();
      }
      ArrayList exprList = new ArrayList();
      Expr nextExpr = parseExpr();
      exprList.add(nextExpr);
      // ';' separates expressions, so a ';' right before '}' makes parseExpr start at '}' and fail
      // expecting an identifier.
      while(tok != Token.RBRACE){
        mustHave(Token.SEMI);
        nextExpr = parseExpr();
        exprList.add(nextExpr);
      }
      scan();
      expr = new BlockExpr(idList, exprList);
    } else if (tok == Token.LPAREN){
      // '(' expr ')'
      scan();
      expr = parseExpr();
      mustHave(Token.RPAREN);
    } else {
      //identifier
      String nameOfVar = parseId();
      expr = new VarExpr(nameOfVar);
    }
      return expr;
  }
}

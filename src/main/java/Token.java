// Token contains the class definitions for all tokens
// There are two kinds of tokens to distinguish:
//     1. "key tokens" whose string representation is predefined
//        (for example, "=", ";", "var", etc.)
//     2. other tokens whose string representation is part of the
//        input source file (for example, "x", "3", "loop", "xyzzy", etc.).
// Both kinds of tokens are represented by numeric codes when a token
// is passed from the lexer to the parser.
// When the parser gets a token from lexer.getToken(), it must first
// check the token code.

class Token {

  /**
   * Codes must stay packed from 0: keywords, then ID and NUM, then symbols, since Lexer computes
   * codes from array indices and stringOf is indexed by code.
   */
  static final int
    VAR	= 0, // "var"
    SET	= 1, // "set"
    IF  = 2, // "if"
    THEN = 3, // "then"
    ELSE = 4, // "else"
    ID = 5, // identifier:  "Hello", etc.
    NUM = 6, // numeric literal: "21", etc.
    EQ = 7, // "="
    LBRACE = 8,	// '{'
    RBRACE = 9, // '}'
    LPAREN = 10, // '('
    RPAREN = 11, // ')'
    PLUS = 12, // '+'
    MINUS = 13, // '-'
    SEMI = 14, // ';'
    EOF = 15;   // end of input file

  private Token() {}		// instantiation is discouraged

  /**
   * Must hold one entry per token code, in code order, because syntaxError indexes it with token
   * codes.
   */
  static final String[] stringOf = {
      // for printing in error messages, etc:
      // string assigned to each of our tokens
      "'var'", "'set'", "'if'", "'then'", "'else'", "identifier", "number",
      "'='", "'{'", "'}'", "'('", "')'", "'+'", "'-'", "';'",
      "end of file"
  };

  // The remaining declarations specify strings associated with
  // the token codes, their ordering, and predefined mappings from
  // charaters to token codes.  This is useful for lexical analysis.
  // Note that token codes must be packed together starting from 0,
  // with keywords coming first, then identifier and number, and then
  // symbol tokens.
  // (Reordering the tokens will require some changes to Lexer.java)

  // ordering of the following arrays determines their codes.
  static final String[] keywords = {
    "var", "set", "if", "then", "else"
  };

  // index of initial keyword
  static final int firstKeyword = 0;


  static final char[] symbols = {
    '=', '{', '}', '(', ')', '+', '-', ';'
  };

  // index of initial symbol
  static final int firstSymbol = 7;

}

/* end Token.java */

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

// Lexer performs lexical analysis: it looks for and constructs "tokens".
// Compile-time errors detected during lexical analysis are signaled via
// the exception CompileTimeError.
// Analyzed tokens are returned one at a time by consecutive calls to
// lexer.getToken().  For identifier and number tokens, the actual
// value of the token is stored in lexer.attribute.

class Lexer {
    int lineno;				// current line number
    Object attribute;			// attribute of token

    // symbol attributes will be taken from Token.symbols and
    // will not be separately stored in lexer.attribute, to
    // conserve space.
    // keyword attributes will be taken from Token.keywords
    // and will not be separately stored in lexer.attribute,
    // to conserve space.
    // For an identifier token, lexer.attribute will be a
    // String object containing the name of the identifier.
    // For a number token, lexer.attribute will contain
    // a java.lang.Integer object with the value of the number.

    // reader over the source file
    private PushbackReader inSource;

    // line feed, which ends a line in both "\n" and "\r\n" sources, used to count lines
    static final char NEWLINE = '\n';

    Lexer (Reader source) { 		// constructor
      inSource = new PushbackReader(source); 	// reader over the source file
      lineno = 1; 			// set the current line to 1.
    }

    int getToken() throws CompileTimeError {
	try {
	    attribute = null;
	    char ch;
      // while character is white space, read.
	    while (true) {
		// read() returns -1 at end of input, which the char cast turns into 0xffff; a literal
		// U+FFFF in the source would therefore also end input.
		ch = (char) inSource.read();
		if (ch == (char) 0xffff)
		    return Token.EOF;
		// Only '\n' counts lines; '\r' is skipped as whitespace, so "\r\n" counts once.
		if (ch == NEWLINE) {
		    ++lineno;
		    continue;
		}
		if (ch == '\r' || Character.isWhitespace(ch))
		    continue;
		break;
	    }
	    // process the character read
	    if (Character.isLetter(ch)) {
		// keyword or identifier
		String buf = new String();
		buf += ch;
		ch = (char) inSource.read();
		while (Character.isLetterOrDigit(ch)) {
		    buf += ch;
		    ch = (char) inSource.read();
		}
		// The character after the word is pushed back so the next call starts on it;
		// PushbackReader holds one character, enough for this single unread.
		inSource.unread(ch);
		for (int i = 0; i < Token.keywords.length; ++i) {
		    if (Token.keywords[i].equals(buf)) {
			// Keyword codes follow keywords order from firstKeyword, e.g. "if" at index 2 gives 0
			// + 2 = 2, Token.IF.
			return Token.firstKeyword + i;
		    }
		}
		attribute = buf;
		return Token.ID;
	    } else if (Character.isDigit(ch)) {
		// numeric literal
		String buf = new String();
		buf += ch;
		ch = (char) inSource.read();
		while (Character.isDigit(ch)) {
		    buf += ch;
		    ch = (char) inSource.read();
		}
		inSource.unread(ch);
		try {
		    attribute = Integer.valueOf(buf);
		} catch (NumberFormatException ex) {
		    throw new CompileTimeError("Number " + buf + " too large", lineno);
		}
		return Token.NUM;
      }

	    for (int i = 0; i < Token.symbols.length; ++i) {
		if (Token.symbols[i] == ch) {
		    // Symbol codes follow symbols order, e.g. '+' at index 5 gives 7 + 5 = 12, Token.PLUS.
		    return Token.firstSymbol + i;
		}
	    }
	    throw new CompileTimeError("Invalid character '" + ch +
				       "' in source", lineno);
	} catch (IOException ex) {
	    throw new CompileTimeError("I/O error: " + ex.getMessage(), lineno);
	}
    }

}

/* end Lexer.java */

// CompileTimeError represents an error detected during lexical analysis,
// parsing, or semantic checking.

class CompileTimeError extends Exception {
    /**
     * A lineno of 0 is used for errors not tied to a source line.
     */
    CompileTimeError(String description, int lineno) {
	super("Error on line " + lineno + ": " + description);
    }
}

/* end CompileTimeError.java */

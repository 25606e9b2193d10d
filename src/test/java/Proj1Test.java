/*
 * Tests Proj1 from the outside, both end to end and directly through the parser and evaluator. The
 * run helper swaps System.out and System.err for in-memory buffers, calls Proj1.main and returns
 * both texts. The runSource helper writes source to a temporary file first, so main reads it as a
 * user's program would. For finer checks, value parses, checks and interprets a string, while
 * compileError expects parsing to throw CompileTimeError and returns its message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import org.junit.Test;

public class Proj1Test {

  // Lines must count alike whatever the platform's line separator: run as on one whose separator
  // begins with '\r', set before Lexer is loaded.
  static {
    System.setProperty("line.separator", "\r\n");
  }

  // Runs Proj1.main as a user would; returns what it printed to System.out and to System.err.
  private static String[] run(String... args) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream oldOut = System.out;
    PrintStream oldErr = System.err;
    // Autoflush makes the printed text reach the buffers without an explicit flush.
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
    try {
      Proj1.main(args);
    } finally {
      System.setOut(oldOut);
      System.setErr(oldErr);
    }
    // Whatever System.lineSeparator() returns is turned into "\n", so expected texts can use "\n"
    // alone.
    return new String[] {
      out.toString().replace(System.lineSeparator(), "\n"),
      err.toString().replace(System.lineSeparator(), "\n")
    };
  }

  private static String[] runSource(String source) throws Exception {
    File file = File.createTempFile("program", ".txt");
    // The path is passed as main's only argument; the file is removed when the JVM exits.
    file.deleteOnExit();
    Files.writeString(file.toPath(), source);
    return run(file.getPath());
  }

  private static int value(String source) throws CompileTimeError {
    Expr program = Parser.parseProgram(new StringReader(source));
    // A failing check fails the test here, so interpret only runs on programs that pass checking.
    assertTrue(program.check());
    return program.interpret();
  }

  private static String compileError(String source) {
    try {
      Parser.parseProgram(new StringReader(source));
    } catch (CompileTimeError e) {
      return e.getMessage();
    }
    // fail throws, so the null return is never reached and only satisfies the compiler.
    fail("no error for " + source);
    return null;
  }

  @Test
  public void runsProgramFile() throws Exception {
    String[] printed = runSource("{ var a b;\n  set a = 5;\n  set b = a + 2;\n  (b - 1)\n}\n");
    // Worked through, a = 5, then b = 5 + 2 = 7, and the block yields 7 - 1 = 6.
    assertEquals("Abstract Syntax Tree = (block ( a b ) ( (set a 5) (set b (+ a 2)) (- b 1) ))\n"
        + "Result = 6\n", printed[0]);
    assertEquals("", printed[1]);
  }

  @Test
  public void reportsLexicalAndSyntaxErrorsWithLine() throws Exception {
    // "\r\n" counts as one line.
    String[] printed = runSource("{ var x;\r\n  set x = 3 #\r\n}");
    assertEquals("", printed[0]);
    assertEquals("Error on line 2: Invalid character '#' in source\n", printed[1]);

    printed = runSource("{ var x; set x = 99999999999 }");
    assertEquals("", printed[0]);
    assertEquals("Error on line 1: Number 99999999999 too large\n", printed[1]);

    printed = runSource("{ var x;\n\n  set x 3 }");
    assertEquals("", printed[0]);
    assertEquals("Error on line 3: Expecting '=', but found number instead!\n", printed[1]);
  }

  @Test
  public void reportsUndeclaredVariablesAndDoesNotEvaluate() throws Exception {
    // Checking goes on after the first error, into the set's value and the block's later parts.
    String[] printed = runSource("{ var a; set b = c; a + d }");
    // The tree is still printed although checking fails, but no Result line follows.
    assertEquals("Abstract Syntax Tree = (block ( a ) ( (set b c) (+ a d) ))\n", printed[0]);
    assertEquals("Semantic error: Variable \"b\" set but not declared\n"
        + "Semantic error: The variable \"c\" was used but was not declared!\n"
        + "Semantic error: The variable \"d\" was used but was not declared!\n"
        + "Error on line 0: Semantic errors occured... Aborting!\n", printed[1]);
  }

  @Test
  public void reportsMissingArgumentAndMissingFile() {
    assertEquals("Expecting filename as command line argument\n", run()[1]);
    assertEquals("File not found: no/such/program.txt\n", run("no/such/program.txt")[1]);
  }

  @Test
  public void blocksScopeAndShadowVariablesStartingAtZero() throws Exception {
    assertEquals(0, value("{ var a; a }"));
    // The inner x shadows the outer one; the outer x keeps its value, and outer names stay visible.
    assertEquals(8, value("{ var x y; set x = 1; set y = { var x; set x = 5; x + 2 }; x + y }"));
    // A name declared in an inner block is not visible after it.
    Expr program = Parser.parseProgram(new StringReader("{ var a; { var b; 1 }; b }"));
    assertFalse(program.check());
  }

  @Test
  public void setYieldsItsValueAndOperandsRunLeftToRight() throws Exception {
    // The set yields 3 and leaves x at 3, so x + 1 is 4 and the sum is 7.
    assertEquals(7, value("{ var x; (set x = 3) + (x + 1) }"));
    // Here x is read as 0 before the set runs, giving 0 - 4 = -4.
    assertEquals(-4, value("{ var x; x - (set x = 4) }"));
  }

  @Test
  public void onlyOneSelectsThenBranch() throws Exception {
    assertEquals(10, value("if 1 then 10 else 20"));
    // A condition of 2 takes the else branch, so a value other than 1 does not count as true.
    assertEquals(20, value("if 2 then 10 else 20"));
  }

  @Test
  public void keywordsAreWholeWordsOnly() throws Exception {
    // Here iffy becomes 2 and then2 becomes 3, and the final set's value 3 is the block's result.
    assertEquals(3, value("{ var iffy then2; set iffy = 2; set then2 = iffy + 1 }"));
    assertEquals("Error on line 1: Expecting identifier, but found 'if' instead!",
        compileError("{ var if; 1 }"));
  }

  @Test
  public void parserRejectsMalformedPrograms() {
    // The error comes at the second '+', so a program is one expression and does not chain binary
    // operators without parentheses.
    assertEquals("Error on line 1: Expecting end of file, but found '+' instead!",
        compileError("1 + 2 + 3"));
    assertEquals("Error on line 1: Expecting identifier, but found '}' instead!",
        compileError("{ 1; }"));
    assertEquals("Error on line 2: Expecting ')', but found end of file instead!",
        compileError("(1\n"));
    assertEquals("Error on line 1: Expecting 'else', but found end of file instead!",
        compileError("if 1 then 2"));
  }
}

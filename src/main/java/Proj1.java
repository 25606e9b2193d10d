/*
 * Entry point that parses the file named by the first argument and prints its tree. It interprets
 * and prints the result only after the semantic check passes. Lexical, syntax and semantic
 * failures all end as a CompileTimeError message on standard error.
 */
import java.io.FileNotFoundException;
import java.io.FileReader;

class Proj1{
  public static void main(String args[]){
    try{
      Expr program = Parser.parseProgram(new FileReader(args[0]));
      System.out.println("Abstract Syntax Tree = " + program);
      if(program.check()){
        int result = program.interpret();
        System.out.println("Result = " + result);
      } else {
        throw new CompileTimeError("Semantic errors occured... Aborting!", 0);
      }
    }catch(ArrayIndexOutOfBoundsException e){
      System.err.println("Expecting filename as command line argument");
    }catch(FileNotFoundException e){
      System.err.println("File not found: " + args[0]);
    }catch(CompileTimeError e){
      System.err.println(e.getMessage());
    }
  }
}

/*
 * Exception carrying only a message string, for general error reporting.
 */
package qgd.util;

/**
 * General-purpose exception.
 *
 */
public class ErrorMsg extends Exception {
	
	  private static final long serialVersionUID = 42L;

	  public ErrorMsg(String s) {
		  super(s);
	  }

}

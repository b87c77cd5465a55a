/*
 * Holds integer error codes; 501 selects the dialog's settings branch.
 */
package com.eldevex.framework.caf.httpconnection.errorhandling;

public final class ErrorCodes {

  private ErrorCodes() { }

  public static final int CLIENT_NO_INTERNET_CONNECTION_AVAILABLE = 501;

}

/*
 * Integer ids for the data-binding variable names of this module, with _all as 0 and the named
 * variables numbered 1 to 9.
 */
package com.dalriza.home;

public class BR {
  public static final int WorkMainClickEventListener = 1;

  public static final int _all = 0;

  public static final int clickEvent = 2;

  public static final int clickEventListener = 3;

  public static final int clickListener = 4;

  public static final int doctorInfo = 5;

  public static final int userIsCheckProtocol = 6;

  public static final int userLoginSmsCode = 7;

  public static final int userPhone = 8;

  public static final int viewModel = 9;
}

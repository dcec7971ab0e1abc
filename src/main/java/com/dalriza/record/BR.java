package com.dalriza.record;

/**
 * A utility class to provide references to the IDs for each bindable.
 */
public class BR {
  /**
   * Id 0 stands for all bindables. The other ids name single variables passed to setVariable.
   */
  public static final int _all = 0;

  public static final int WorkMainClickEventListener = 1;

  public static final int clickEvent = 2;

  public static final int clickEventListener = 3;

  public static final int clickListener = 4;

  public static final int doctorInfo = 5;

  public static final int userIsCheckProtocol = 6;

  public static final int userLoginSmsCode = 7;

  public static final int userPhone = 8;

  public static final int viewModel = 9;
}

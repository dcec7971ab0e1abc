/*
 * Declares ten public int constants numbered 0 through 9, one per name, with _all as 0; the class
 * holds no state and no methods.
 */
package com.galnelor.message;

/**
 * 自动生成 请勿修改
 */
public class BR {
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

package com.galnelor.note;

/**
 * Auto-generated file. Created by Data Binding.
 *
 * This class holds the expression IDs and binding IDs for fields and methods
 * defined in the layout XML files.
 *
 *   <b>it will be re-generated if you rename this class or any of the fields it contains or move it
 *   to another package.</b>
 */
public class BR {
  /**
   * ID 0 stands for all variables. The other IDs are generated from layout variables, so rename
   * variables in the layouts, not here.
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

/*
 * Integer ids for the bindable property names used by data binding in this module, with _all as id
 * 0 and the named properties numbered from 1 to 9.
 */
package com.galnelor.follow;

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

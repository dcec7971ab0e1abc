package com.dortano.multicriteriasdk.auth;

/**
 * Outcome of the SDK's authentication: whether this app may use the SDK, and the reason given.
 */
public class AuthStatus {
    private final boolean success;
    private final String msg;

    public AuthStatus(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "AuthStatus{success=" + success + ", msg='" + msg + "'}";
    }
}

/*
 * Stand-in for RxEasyHttp (customised form; not served by the Maven registry): an error that the
 * server reported in its answer. It is the cause inside the ApiException that reaches onError.
 */
package com.zhouyou.http.exception;

public class ServerException extends RuntimeException {

    private final int errCode;
    /** The server's own code as it came in the envelope (a String such as "1006"), or "". */
    private final String serverCode;

    public ServerException(int errCode, String serverCode, String message) {
        super(message);
        this.errCode = errCode;
        this.serverCode = serverCode;
    }

    @Override
    public String toString() {
        return "ServerException{errCode=" + errCode + ", serverCode=" + serverCode
                + ", message=" + getMessage() + "}";
    }
}

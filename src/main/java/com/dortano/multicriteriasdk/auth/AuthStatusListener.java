package com.dortano.multicriteriasdk.auth;

/**
 * Told the outcome of the SDK's authentication (MulticriteriaSDKManager.authentication).
 */
public interface AuthStatusListener {
    void onAuthStatus(AuthStatus authStatus);
}

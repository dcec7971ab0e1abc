/* Stand-in for the Dortano multicriteria SDK's server callback (see internal.bluetooth.core.auth.AuthManager). */
package internal.bluetooth.core.auth;

import com.dortano.multicriteriasdk.auth.BaseHttpResult;

public interface AuthCallBack {
    void onSuccess(BaseHttpResult result);

    void onFailure(int code, String msg);
}

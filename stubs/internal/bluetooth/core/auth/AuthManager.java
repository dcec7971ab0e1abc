/*
 * Stand-in for the Dortano multicriteria SDK's authentication (internal.bluetooth.core.auth, not in
 * the repository). The real one asks the vendor's server whether this app's access key may use the
 * SDK: a licence check of the SDK. There is no vendor server here and the repository holds no access
 * key for it, so the stand-in does not pass that check: it refuses, on the main thread, as a failed
 * authentication (the app then keeps BaseApplication.isAuthDortano false and refuses the glucose
 * tile). The device list the server would send is refused the same way.
 */
package internal.bluetooth.core.auth;

import android.os.Handler;
import android.os.Looper;

import com.dortano.multicriteriasdk.auth.AuthStatus;
import com.dortano.multicriteriasdk.auth.AuthStatusListener;
import com.dortano.multicriteriasdk.utils.LogUtils;

public class AuthManager {
    static final int NO_SERVER = -1;
    static final String REFUSAL = "SDK鉴权失败: 无法连接鉴权服务器, 未配置接入密钥";

    public static void authenticate(final AuthStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LogUtils.i("AuthManager", REFUSAL);
            if (listener != null) {
                listener.onAuthStatus(new AuthStatus(false, REFUSAL));
            }
        });
    }

    public static void requestDeviceList(final AuthCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onFailure(NO_SERVER, REFUSAL));
    }
}

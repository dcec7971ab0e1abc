/*
 * Shows the privacy protocol dialog until the user accepts it, then, after a 500 ms delay, routes
 * to GuideActivity on a first launch or to MainActivity otherwise. Acceptance is stored under
 * init_protocol so later launches skip the dialog, and declining finishes every activity.
 */
package com.dalriza.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.dialog.SecretProtocolUtil;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppManager;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.main.R;

public class SplashActivity extends AppCompatActivity{

    /**
     * Holds the delayed startMain callback so onDestroy can cancel it.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_theme)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.color_000)
                .init();
        initSecretDialog();
    }


    private void initSecretDialog(){
        // Defaults to false, so a fresh install always sees the dialog.
        boolean initProtocol = MmkvHelper.getInstance().getMmkv().decodeBool("init_protocol",false);
        SecretProtocolUtil secret = new SecretProtocolUtil(SplashActivity.this,false,false);
        secret.setListener(new SecretProtocolUtil.CallbackNextListener() {
            @Override
            public void clickNext(boolean isGrant) {
                secret.dismiss();
                if (isGrant){
                    MmkvHelper.getInstance().getMmkv().encode("init_protocol",true);
                    requestGrantPermissions();
                }else{
                    AppManager.getInstance().finishAllActivity();
                    finish();
                }
            }
        });
        if (!initProtocol) {
            secret.show();
        }else{
            requestGrantPermissions();
        }
    }
    private void requestGrantPermissions(){
        // Delays navigation by 500 ms so the splash stays visible briefly.
        mHandler.postDelayed(() -> startMain(), 500);
    }

    private void startMain() {
        Intent intent=new Intent();
        // A device id is stored only once, when none is saved yet.
        String deviceId = MmkvHelper.getInstance().getMmkv().decodeString("deviceId", "");
        if(TextUtils.isEmpty(deviceId)){
            MmkvHelper.getInstance().getMmkv().encode("deviceId" , AppUtils.getIMEI(this));
        }
        // isFirst defaults to true and is cleared by MainActivity.startActivity.
        if(MmkvHelper.getInstance().getMmkv().decodeBool("isFirst", true)){
            //说明是首次加载
            intent.setClass(this, GuideActivity.class);
            startActivity(intent);
        }else {
            //说明不是首次登陆
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        // Finishing removes the splash from the back stack.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so startMain cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}

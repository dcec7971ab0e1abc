/*
 * Hosts the app's three main tabs in a pager driven by a bottom bar, and installs an APK once a
 * matching DownloadManager download completes. initFragment calls adapter.setData, so initView,
 * which creates the adapter, must have run before onCreate reaches it. On the first launch of each
 * version name, onCreate logs the user out and routes to the login screen. A receiver registered
 * in onCreate and unregistered in onDestroy stores the finished download's id in downloadApkId;
 * installApk compares that id with one kept in MMKV before starting the installer.
 */
package com.dalriza.main.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppManager;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.LoginInstantUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.main.R;
import com.dalriza.main.adapter.MainPageAdapter;
import com.dalriza.main.databinding.MainActivityMainBinding;
import com.dalriza.main.mvvmview.IMainView;
import com.dalriza.main.mvvmviewmodel.MainViewModel;
import com.orhanobut.logger.Logger;
import com.zhpan.bannerview.adapter.OnPageChangeListenerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MvvmBaseActivity<MainActivityMainBinding, MainViewModel> implements IMainView {
    /**
     * Created in initView; initFragment and the pager both depend on it being non-null.
     */
    private MainPageAdapter adapter;
    /**
     * Insertion order in initFragment fixes tab positions: 0 home, 1 personal file, 2 user.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ApkInstallReceiver apkInstallReceiver;
    /**
     * Set from each ACTION_DOWNLOAD_COMPLETE broadcast, -1 when the extra is absent; installApk
     * matches it against extra_download_id in MMKV.
     */
    private long downloadApkId;


    /**
     * Clearing isFirst makes SplashActivity open this screen instead of GuideActivity on later
     * launches.
     */
    public static void startActivity(Context context) {
        MmkvHelper.getInstance().getMmkv().encode("isFirst", false);
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        registerBroadcast();
        // The model is initialised before getPatientInfo, which only runs for a logged-in user.
        viewModel.initModel();
        if(LoginInstantUtil.getInstant().isLogin()){
            viewModel.getPatientInfo();
        }

        // The key is the current version name, so after an update to a new version name the flag
        // is missing and relogin runs once for that version.
        if(!MmkvHelper.getInstance().getMmkv().getBoolean(AppUtils.getVersionName(this)+"",false)){
            MmkvHelper.getInstance().getMmkv().edit().putBoolean(AppUtils.getVersionName(this)+"",true);
            relogin();
        }
    }

    /**
     * Clears isLogin, opens the login route and finishes this activity so the tabs are not left
     * behind it.
     */
    private void relogin() {
        MmkvHelper.getInstance().getMmkv().encode("isLogin",false);
        ARouter.getInstance().build("/login/Login").navigation();
        finish();

    }


    /**
     * 初始化广播接收者
     */
    private void registerBroadcast() {
        // The filter also admits notification clicks, but onReceive acts only on download
        // completion.
        apkInstallReceiver = new ApkInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        registerReceiver(apkInstallReceiver, intentFilter);
    }


    /**
     * 初始化页面设置fragment
     */
    private void initFragment() {
        // Each ARouter navigation() call returns the fragment registered for its path, cast to
        // Fragment.
        Fragment home = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        Fragment recod = (Fragment) ARouter.getInstance().build("/reocde/personalFile").navigation();
        Fragment user = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        fragments.add(home);
        fragments.add(recod);
        fragments.add(user);
        adapter.setData(fragments);
    }

    @Override
    public void initView() {
        adapter = new MainPageAdapter(getSupportFragmentManager(), 0);
        viewDataBinding.vpMain.setNoScroll(true);
        // Keeps one page on each side of the current one alive while switching tabs.
        viewDataBinding.vpMain.setOffscreenPageLimit(1);
        viewDataBinding.vpMain.setAdapter(adapter);
        // Binding the bar to the pager lets bar taps change the page.
        viewDataBinding.mainActivityBn.setUpWithViewPager(viewDataBinding.vpMain);
        viewDataBinding.vpMain.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every listed position sets a light (non-dark) status bar font; the bar's current
                // index is then synced to the page.
                if (position == 0) {
                    ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
                } else if (position == 1) {
                    ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
                } else if (position == 2) {
                    ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
                } else if (position == 3) {
                    ImmersionBar.with(MainActivity.this).statusBarDarkFont(false).init();
                }
                viewDataBinding.mainActivityBn.setmCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MainViewModel getViewModel() {
        // Scoped to this activity, so the same MainViewModel survives configuration changes.
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_main;
    }


    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    @Override
    public void fetchDoctorInfoSuccess(BaseCustomViewModel model) {
        // Cached as JSON under doctorInfo for other screens to read back.
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(model));
    }

    @Override
    protected void onRetryBtnClick() {

    }


    /**
     * Inner, non-static class so it can write downloadApkId and call installApk on the enclosing
     * activity.
     */
    public class ApkInstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                downloadApkId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                installApk();
            }

        }

        private void openFile(File file, Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = getMIMEType(file);
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String getMIMEType(File f) {
            String fName = f.getName();
            // Takes the text after the last dot, lowercased: "app-release.APK" gives "apk"; with
            // no dot, lastIndexOf is -1, so the whole name is used.
            String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
                    .toLowerCase();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Returns null when the extension is unknown to MimeTypeMap.
            return mime.getMimeTypeFromExtension(end);
        }
    }


    /**
     * Request code checked in onActivityResult to recognise the return from the install-permission
     * screen.
     */
    public int INSTALL_PERMISS_CODE = 12345;

    private void startInstallPermissionSettingActivity() {
        // A package: URI points the settings screen at this app's own entry.
        Uri packageURI = Uri.parse("package:" + AppUtils.getPackageName(this));
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // exitTime starts at 0, so the first back press always warns. For example, a press at
        // t=10000 shows the toast and is consumed; a second press at 11500 is within 2000 ms and
        // exits.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            long mCurrentTime = System.currentTimeMillis();
            if (mCurrentTime - exitTime > 2000) {
                exitTime = mCurrentTime;
                ToastUtil.showToast("再按一次退出程序");
                return true;
            } else {
                // Clears Glide's memory cache before the process is ended.
                System.gc();
                Glide.get(this).clearMemory();
                System.exit(0);//正常退出App
                AppManager.getInstance().finishAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    private void installApk(){
        // Missing values fall back to an empty path and id -1.
        String filePath= MmkvHelper.getInstance().getMmkv().getString("file_update_path","");
        long downloadApk= MmkvHelper.getInstance().getMmkv().getLong("extra_download_id",-1);
        // Only the download whose id is stored under extra_download_id leads to installation;
        // other completed downloads are ignored.
        if (downloadApkId == downloadApk) {//判断下载Id
            File apkFile = new File(filePath);
            DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // DownloadManager returns null if the download is unknown or did not succeed, which
            // skips installation.
            Uri downloadFileUri = dManager.getUriForDownloadedFile(downloadApkId);
            if (downloadFileUri != null) {
                MmkvHelper.getInstance().getMmkv().putString("downloadApk", downloadFileUri.getPath());
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                if (downloadFileUri != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        intent2.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                    } else {
                        intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri contentUri = FileProvider.getUriForFile(this, "com.daliangqing.patient.FileProvider", apkFile);
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent2.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        // On Android 8+ without permission to install packages, the settings
                        // screen opens and installation resumes in onActivityResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                            if (!installAllowed) {
                                startInstallPermissionSettingActivity();
                                return;
                            }
                        }
                    }
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries only when the request came from the permission screen and the permission is now
        // granted; resultCode is ignored.
        if (requestCode == INSTALL_PERMISS_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            installApk();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("mainActivity onDestory()");
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(apkInstallReceiver);
    }

    /**
     * Time of the last back press that showed the exit toast.
     */
    private long exitTime = 0;

}

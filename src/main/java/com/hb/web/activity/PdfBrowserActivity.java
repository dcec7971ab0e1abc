/*
 * Shows a PDF bundled in the app's assets in a PDFView, under a toolbar whose back button closes
 * the activity. initView wires the toolbar first and then loads the document, and onDestroy
 * recycles the viewer. The activity uses no view model: getViewModel returns null and
 * getBindingVariable returns 0.
 */
package com.hb.web.activity;

import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.hb.web.R;
import com.hb.web.databinding.WebActivityPdfBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

public class PdfBrowserActivity extends MvvmBaseActivity<WebActivityPdfBinding, MvmBaseViewModel> {

    private static String mHomeUrl = "";

    private PDFView pdfView;
    /**
     * Asset file name passed to fromAsset; loading needs a file of this name in the assets folder.
     */
    private String pdfFileName ="privacyPolicy.pdf";

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, so these dark status-bar font and dark navigation-icon
        // settings are applied last.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.web_activity_pdf;
    }



    @Override
    protected void initView() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });

        // Runs after the toolbar is wired, once the layout holding R.id.pdfView is in place.
        initPdf();
    }


    private void initPdf() {
        pdfView = findViewById(R.id.pdfView);
        // 从assets中加载隐私政策文件
        PDFView.Configurator configurator = pdfView.fromAsset(pdfFileName);
        configurator.enableSwipe(true) // 启用滑动切换页面
                .swipeHorizontal(false) // 垂直滑动
                .enableDoubletap(false) // 禁用双击缩放
                .defaultPage(0) // 默认显示第一页
                .enableAnnotationRendering(false) // 不渲染注释
                .password(null) // 无pdf密码
                .scrollHandle(null) // 不显示滚动条手柄
                .enableAntialiasing(true) // 启用抗锯齿
                .spacing(0) // 页面之间无间隔
                .load();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pdfView is still null if initPdf never ran; clearing the reference after recycle keeps
        // the released view from being used again.
        if (pdfView != null) {
            pdfView.recycle(); // 释放资源
            pdfView = null;
        }
    }



    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }
}

package com.dalriza.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局下拉刷新头：SmartRefreshLayout's classic header (arrow, title and last update time) with the
 * app's Chinese texts and grey text on the page's own background.
 */
public class GlobalClassicsHeader extends ClassicsHeader {

    public GlobalClassicsHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTexts("下拉刷新", "释放立即刷新", "正在刷新...");
        setAccentColor(Color.parseColor("#666666"));
    }

    /**
     * Replaces the library's texts (which follow the device language) with Chinese ones and shows
     * the pulling text at once.
     */
    protected void setTexts(String pulling, String release, String refreshing) {
        mTextPulling = pulling;
        mTextRelease = release;
        mTextRefreshing = refreshing;
        mTextLoading = "正在加载...";
        mTextFinish = "刷新完成";
        mTextFailed = "刷新失败";
        mTextSecondary = "释放进入二楼";
        mTextUpdate = "上次更新 M-d HH:mm";
        mLastUpdateFormat = new SimpleDateFormat(mTextUpdate, Locale.CHINA);
        setLastUpdateTime(mLastTime != null ? mLastTime : new Date());
        mTitleText.setText(mTextPulling);
    }
}

/*
 * Sets the footer's texts and grey accent once in the constructor, after ClassicsFooter's own
 * setup has run, so later state changes show these strings.
 */
package com.dalriza.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 全局上拉加载脚：SmartRefreshLayout's classic footer with the app's Chinese texts, including the
 * "no more data" line shown after setNoMoreData(true).
 */
public class GlobalClassicsFooter extends ClassicsFooter {

    public GlobalClassicsFooter(Context context) {
        this(context, null);
    }

    public GlobalClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPulling = "上拉加载更多";
        mTextRelease = "释放立即加载";
        mTextLoading = "正在加载...";
        mTextRefreshing = "正在刷新...";
        mTextFinish = "加载完成";
        mTextFailed = "加载失败";
        mTextNothing = "没有更多数据了";
        setAccentColor(Color.parseColor("#666666"));
        // The superclass set the title before these fields changed, so it is reset here; the
        // no-more-data text is chosen if that flag is already on.
        mTitleText.setText(mNoMoreData ? mTextNothing : mTextPulling);
    }
}

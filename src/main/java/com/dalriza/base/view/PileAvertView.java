/*
 * Shows a row of stacked avatar images loaded from URLs. The constructor inflates a layout that
 * holds the PileView. Each setAvertImages call clears that view and adds one circular image per
 * URL, showing at most a visible count.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalriza.base.R;
import com.dalriza.base.adapter.CommonBindingAdapters;

import java.util.List;

/**
 * 多头像显示控件
 */
public class PileAvertView extends LinearLayout {
    private PileView pileView;
    private Context context = null;
    public static final int  VISIBLE_COUNT = 5;


    public PileAvertView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before initView, which inflates the layout with this context.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.base_view_pile_layout, this);
        pileView = view.findViewById(R.id.base_pile_view);
    }

    public void setAvertImages(List<String> imgs) {
        setAvertImages(imgs, VISIBLE_COUNT);
    }

    public void setAvertImages(List<String> imgs, int visibleCount) {
        if (imgs.size() > visibleCount) {
            //截取VISIBLECOUNT个
            imgs = imgs.subList(imgs.size() - visibleCount, imgs.size());
        }
        pileView.removeAllViews();
        for (int i = 0; i < imgs.size(); i++) {
            CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(context).inflate(R.layout.base_item_pileview,pileView,false);
            // Loads the URL into the view through the shared binding adapter, passing the small
            // placeholder resource.
            CommonBindingAdapters.imageHolderUrl(circleImageView,imgs.get(i),R.mipmap.base_small_placeholder);
            pileView.addView(circleImageView);
        }
    }

}

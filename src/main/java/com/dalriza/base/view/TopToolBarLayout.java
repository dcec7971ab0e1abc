/*
 * Builds a title bar from XML attributes: the constructor reads the topToolBar styleable into
 * fields, then inflates the toolbar layout into itself and applies those fields to the back area,
 * title, right title, right icon and divider line. initAttrs must run before initView because
 * initView only reads what initAttrs stored. Clicks on the back area go to
 * IClickListener.clickBack, while clicks on the right icon and on the right title both go to
 * clickRightIcon with the clicked view. After construction, setTitle and setLeftDrawable change
 * the title text and the back image.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.base.R;

public class TopToolBarLayout extends LinearLayout {

    private LinearLayout ll_topToolbar_back;
    private String title;
    private ImageView iv_topToolbar_Back;
    private TextView tv_topToolbar_title;
    private TextView tv_topToolbar_rightTitle;
    private String rightTitle;
    private boolean isShowBack;
    private boolean isLineView;
    private boolean isShowRightTitle;
    private Drawable backgroundDrawable;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private Drawable leftBackDrawable;
    private ColorDrawable rightColorDrawable;
    private ColorDrawable titleColorDrawable;
    private View vLine;
    /**
     * Public so callers can change or hide the right icon directly after construction.
     */
    public ImageView iv_rightFun;

    /**
     * Read at click time, so it can be set at any point after construction; while it is null,
     * clicks are ignored.
     */
    private IClickListener mListener;

    public IClickListener getmListener() {
        return mListener;
    }

    public void setmListener(IClickListener mListener) {
        this.mListener = mListener;
    }

    public TopToolBarLayout(Context context) {
        this(context, null);
    }

    public TopToolBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TopToolBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        rightColorDrawable = new ColorDrawable(Color.parseColor("#333333"));
        titleColorDrawable = new ColorDrawable(Color.parseColor("#000000"));
        // Every value read below is stored in a field and applied later by initView; the
        // TypedArray is recycled once they are all read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.topToolBar);
        title = ta.getString(R.styleable.topToolBar_top_toolBar_title);
        rightTitle = ta.getString(R.styleable.topToolBar_top_toolBar_rightTilte);
        // The three flags default to false, so the back area, divider and right title stay hidden
        // unless the XML turns them on.
        isShowBack = ta.getBoolean(R.styleable.topToolBar_top_toolBar_showBack, false);
        isLineView = ta.getBoolean(R.styleable.topToolBar_top_toolBar_showLine, false);
        isShowRightTitle = ta.getBoolean(R.styleable.topToolBar_top_toolBar_showRightTitle, false);

        backgroundDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolbar_background);
        rightDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolbar_rightFun);
        leftBackDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolBar_leftResBack);
        // leftBackDrawable and leftDrawable both go to the same back image; leftDrawable is
        // applied later in initView, so it wins when both are set.
        leftDrawable = ta.getDrawable(R.styleable.topToolBar_top_toolbar_leftArrow);

        // These attributes are read as colors; a color selector gives its default color.
        // An unset attribute keeps the defaults above.
        rightColorDrawable = new ColorDrawable(ta.getColor(R.styleable.topToolBar_top_toolBar_rightTitle_color, rightColorDrawable.getColor()));
        titleColorDrawable = new ColorDrawable(ta.getColor(R.styleable.topToolBar_top_toolBar_title_color, titleColorDrawable.getColor()));
        ta.recycle();
    }

    public void initView(Context context) {
        View view = View.inflate(context, R.layout.base_view_custom_toolbar, this);
        ll_topToolbar_back = view.findViewById(R.id.base_ll_topToolbar_Back);
        iv_topToolbar_Back = view.findViewById(R.id.base_iv_topToolbar_Back);
        tv_topToolbar_title = view.findViewById(R.id.base_tb_title);
        tv_topToolbar_rightTitle = view.findViewById(R.id.base_tb_RightTitle);
        vLine = view.findViewById(R.id.base_v_toolbar);
        iv_rightFun = view.findViewById(R.id.base_iv_rightFun);


        if (backgroundDrawable != null) {
            setBackground(backgroundDrawable);
        }

        if (!TextUtils.isEmpty(title)) {
            tv_topToolbar_title.setText(title);
        }
        // Visibility of the right title depends only on showRightTitle; a rightTitle text without
        // that flag is set but stays hidden.
        if (isShowRightTitle) {
            tv_topToolbar_rightTitle.setVisibility(VISIBLE);
        } else {
            tv_topToolbar_rightTitle.setVisibility(GONE);
        }

        if (isShowBack) {
            ll_topToolbar_back.setVisibility(VISIBLE);
        } else {
            ll_topToolbar_back.setVisibility(GONE);
        }
        if (leftBackDrawable != null) {
            iv_topToolbar_Back.setImageDrawable(leftBackDrawable);
        }

        if (isLineView) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(rightTitle)) {
            tv_topToolbar_rightTitle.setText(rightTitle);
            // initAttrs always assigns both color drawables, so the right title colour is applied
            // whenever it has text, and the title colour below is always applied.
            if (rightColorDrawable != null) {
                tv_topToolbar_rightTitle.setTextColor(rightColorDrawable.getColor());
            }
        }
        if (titleColorDrawable != null) {
            tv_topToolbar_title.setTextColor(titleColorDrawable.getColor());
        }

        // Without a right icon attribute the icon is GONE, so it takes no space and gets no
        // clicks.
        if (rightDrawable != null) {
            iv_rightFun.setVisibility(VISIBLE);
            iv_rightFun.setImageDrawable(rightDrawable);
        } else {
            iv_rightFun.setVisibility(GONE);
        }
        if (leftDrawable != null) {
            iv_topToolbar_Back.setImageDrawable(leftDrawable);
        }

        ll_topToolbar_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickBack();
                }
            }
        });
        iv_rightFun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickRightIcon(v);
                }
            }
        });


        // The right title reports through the same callback as the right icon; the listener tells
        // them apart by the view passed in.
        tv_topToolbar_rightTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickRightIcon(v);
                }
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Stores the title too, so getTitle returns the latest value and not only the XML
        // attribute.
        if (tv_topToolbar_title != null) {
            tv_topToolbar_title.setText(title);
        }
    }

    /**
     * Replaces whatever back image the XML attributes set; only the image changes, not whether the
     * back area is visible.
     */
    public void setLeftDrawable(Drawable drawable) {
        iv_topToolbar_Back.setImageDrawable(drawable);
    }

    /**
     * Callbacks for toolbar clicks; clickRightIcon receives either the right icon view or the
     * right title view.
     */
    public interface IClickListener {
        void clickBack();

        void clickRightIcon(View v);
    }
}

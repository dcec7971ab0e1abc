/*
 * Bottom bar with three tabs that paints a white, shadowed background with a raised curve at the
 * centre and keeps a ViewPager on the selected tab. init inflates the tab layout and registers
 * this view as click listener. Clicks, setmCurrentPosition, setUpWithViewPager and
 * OnclickTabEventListener all update mCurrentPosition and then call resetTab, which resizes the
 * icons, marks the selected tab and moves the pager. A ViewPager must be attached before any of
 * these paths runs, since resetTab uses it without a check. Tabs other than the first are opened
 * only when LoginInstantUtil reports a login.
 */
package com.dalriza.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dalriza.base.R;
import com.dalriza.base.utils.LoginInstantUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    /**
     * Index into ll_tabs and iv_tabs, so only 0 to 2 are valid.
     */
    private int mCurrentPosition=0;
    private ViewPager viewPager;
    private Context mContext;
    private LinearLayout base_tab_ll_home;
    private LinearLayout base_tab_ll_record;
    private LinearLayout base_tab_ll_me;
    private ImageView base_tab_iv_home;
    private ImageView base_tab_iv_recode;
    private ImageView base_tab_iv_shopping;
    private ImageView base_tab_iv_me;
    public BottomNavigationBar(Context context) {
        this(context,null);
    }
    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public void setmCurrentPosition(int mCurrentPosition){
          this.mCurrentPosition=mCurrentPosition;
          resetTab();
    }
    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        resetTab();
    }
    /**
     * Filled in the same order as iv_tabs, so one index selects a tab's layout and its icon
     * together.
     */
    private List<LinearLayout> ll_tabs=new ArrayList<>();
    private List<ImageView> iv_tabs=new ArrayList<>();
    private String [] navigationNames;
    private void init(Context context){
        mContext=context;
        navigationNames =mContext.getResources().getStringArray(R.array.bottom_navigation_titles);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path= new Path();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);//设置画笔颜色
        View maintab= LayoutInflater.from(context).inflate(R.layout.base_layout_bottom_navigation,this);
        base_tab_ll_home= maintab.findViewById(R.id.base_tab_ll_home);
        base_tab_ll_record=maintab.findViewById(R.id.base_tab_ll_record);
        base_tab_ll_me=maintab.findViewById(R.id.base_tab_ll_me);
        base_tab_iv_home= maintab.findViewById(R.id.base_tab_iv_home);
        base_tab_iv_recode=maintab.findViewById(R.id.base_tab_iv_record);
        base_tab_iv_shopping= maintab.findViewById(R.id.base_tab_iv_shopping);
        base_tab_iv_me=maintab.findViewById(R.id.base_tab_iv_me);
        ll_tabs.add(base_tab_ll_home);
        ll_tabs.add(base_tab_ll_record);
        ll_tabs.add(base_tab_ll_me);

        iv_tabs.add(base_tab_iv_home);
        iv_tabs.add(base_tab_iv_recode);
        iv_tabs.add(base_tab_iv_me);

        base_tab_ll_home.setOnClickListener(this);
        base_tab_ll_record.setOnClickListener(this);
        base_tab_ll_me.setOnClickListener(this);
        // ViewGroups skip onDraw by default; without this the curved background would not be
        // painted.
        setWillNotDraw(false);
        // Read once from the display, so the drawing and the selected icon width follow the screen
        // width, not the bar's measured width.
        screentWidth = getResources().getDisplayMetrics().widthPixels;
    }
    private void resetTab(){
        for(LinearLayout layout:ll_tabs){
            layout.setSelected(false);
        }
        ll_tabs.get(mCurrentPosition).setSelected(true);
        for (ImageView img:iv_tabs){
            // Unselected icons become 22dp squares; the selected one is then widened to a quarter
            // of the screen and 35dp tall.
            img.setLayoutParams(new LayoutParams(dip2px(22),dip2px(22)));
        }
        iv_tabs.get(mCurrentPosition).setLayoutParams(new LayoutParams((int)(screentWidth/4),dip2px(35)));
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(mCurrentPosition,false);
    }

    private float screentWidth;//屏幕宽度
    private Paint paint;
    private Path path;
    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        //重新绘制路径
        paint.setColor(getResources().getColor(R.color.white));//设置画笔颜色
        // Shadow of radius 30 px shifted 20 px down, drawn under the filled path.
        paint.setShadowLayer(30, 0,20 , Color.BLACK);
        path.moveTo(0,dip2px(28));
        path.lineTo(dip2px(150), dip2px(28));
        path.quadTo(screentWidth / 2 - dip2px(30), dip2px(28), screentWidth / 2 - dip2px(25), dip2px(18));
        // The control point at y = -45 px lies above the view's top and pulls the centre into a
        // bump above the flat 28dp edge; the flat parts run 150dp in from each side.
        path.quadTo(screentWidth / 2, -45, screentWidth / 2 + dip2px(25), dip2px(18));
        path.quadTo(screentWidth / 2 + dip2px(30), dip2px(28), screentWidth - dip2px(150), dip2px(28));
        path.lineTo(screentWidth, dip2px(28));
        path.lineTo(screentWidth, dip2px(71));
        path.lineTo(0, dip2px(71));
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
    /**
     * 根据手机的分辨率将 dp 的单位转成为 px
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 so truncation rounds to nearest: at density 2.75, 22dp is 60.5, plus 0.5 gives
        // 61.
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.base_tab_ll_home){
            mCurrentPosition=0;
        }else if(v.getId()==R.id.base_tab_ll_record){
            mCurrentPosition=1;
        }else if(v.getId()==R.id.base_tab_ll_shopping){
            mCurrentPosition=2;
        }else if(v.getId()==R.id.base_tab_ll_me){
            mCurrentPosition=2;
        }
        // Home is always allowed. Any other tab while logged out resets the index to 0 and opens
        // login without calling resetTab, so the visible selection is left as it was.
        if(LoginInstantUtil.getInstant().isLogin()||mCurrentPosition==0){
            resetTab();
        }else {
            mCurrentPosition=0;
            LoginInstantUtil.getInstant().skipToLogin();
        }
    }
    /**
     * Lets callers select a tab by position rather than by click; the index is updated only when a
     * pager is attached, but resetTab always runs.
     */
    public class OnclickTabEventListener {
        /**
         * 点击位置
         */
        public void onClickPosition(View v, int position) {
            if(viewPager!=null){
                mCurrentPosition=position;

            }
            resetTab();
        }

    }
}

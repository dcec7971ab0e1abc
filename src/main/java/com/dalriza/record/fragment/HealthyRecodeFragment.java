/*
 * Hosts the health-record home screen: a ViewPager of RecodeClassifyFragment pages, one per string
 * in R.array.record_main_tabs, bound to a TabLayout with custom tab views, plus a filter popup and
 * a floating robot button. On first visibility initView() creates the popup, builds the pages and
 * tabs, and then the view model initializes. Child pages report scrolling through a shared
 * IScorllMoveListener, which slides the robot button out or back in. The popup collects radio
 * choices into a key/value map that its confirm button passes to the page at mCurrentPosition,
 * which the page-change listener keeps current. The robot button opens an AIRecommendPatientUtil
 * dialog created on first use.
 */
package com.dalriza.record.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.adapter.FragmentPageAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.utils.RotateAnimUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.Unit;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordSetupArchiveActivity;
import com.dalriza.record.databinding.RecordFragmentMainBinding;
import com.dalriza.record.dialog.AIRecommendPatientUtil;
import com.dalriza.record.mvvmview.IRecordMainView;
import com.dalriza.record.mvvmviewmodel.RecordMainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康档案 首页
 */


public class HealthyRecodeFragment extends MvvmLazyFragment<RecordFragmentMainBinding, RecordMainViewModel> implements IRecordMainView {

    /**
     * Pages in tab order; index i is the page for tabs[i], and the filter confirm casts the entry
     * at mCurrentPosition to RecodeClassifyFragment.
     */
    private List<Fragment> mFragments;
    private FragmentPageAdapter adapter;
    private String[] tabs;
    /**
     * Index of the selected page, starting at 0 and updated in onPageSelected.
     */
    private int mCurrentPosition=0;


    /**
     * Created on the first robot-button tap and reused afterwards, so the dialog and its list
     * persist between openings.
     */
    private AIRecommendPatientUtil mRobotRecommendUtil;
    /**
     * Set by the hide animation's end callback and cleared when a hide starts; showShareImage()
     * reads it to decide whether to delay.
     */
    private boolean isAnimatorEnd=false;
    /**
     * Passed to RotateAnimUtil.rotateArrow and then flipped on each filter tap, so successive taps
     * alternate the value given to it.
     */
    public boolean isArrowDirection=false;
    private IScorllMoveListener mMoveListener;
    private FilterPopupWindow mFillterPopup;


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initView() runs before viewModel.initModel(), so the pages and popup exist before any
        // model work starts.
        initView();
        viewModel.initModel();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        tabs = getResources().getStringArray(R.array.record_main_tabs);
        //加载过滤窗口
        int fillterViewHeight=viewDataBinding.recordFragmentLlFillter.getHeight();
        // The popup is sized from the filter bar's current height and screen position, read once
        // here; the FilterPopupWindow constructor does the calculation.
        mFillterPopup = new FilterPopupWindow(getContext(),fillterViewHeight);
        mFillterPopup.setFocusable(true);
        // Any dismissal, including the one after confirm, unchecks every radio button and empties
        // the filter map, so each opening starts with no conditions.
        mFillterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            //当pop消失的时候重置全部选项
                mFillterPopup.resetAllRadioGroup();
            }
        });
        // initDatas() binds the pager to the tab layout, which creates the tabs that the loops
        // below look up with getTabAt.
        initDatas();
        //开始初始化Tab
        for (int i = 0; i < tabs.length; i++) {
            // Binding the pager made one tab for each page; each gets the custom layout, and the
            // next loop reads its views back by the same index.
            viewDataBinding.recordFragmentTabContainer.getTabAt(i).setCustomView(R.layout.record_fragment_main_item_tab);
        }
        // Fills each custom tab: the title comes from tabs[i] and the count text is the index
        // itself, so the third tab shows "2".
        for (int i=0;i<tabs.length;i++){
            TextView mCustomTab=viewDataBinding.recordFragmentTabContainer.getTabAt(i).getCustomView().findViewById(R.id.record_main_item_tv_Tab);
            TextView mCustomMessageTab=viewDataBinding.recordFragmentTabContainer.getTabAt(i).getCustomView().findViewById(R.id.record_main_item_tv_TabMessageCount);
            mCustomTab.setText(tabs[i]);
            mCustomMessageTab.setText(String.valueOf(i));
        }

    }

    /**
     * Slides the robot button back to translationX 0 over 300 ms. If the last hide has not reached
     * its end callback, or no hide has run yet, isAnimatorEnd is false and the start waits an
     * extra 300 ms.
     */
    private void showShareImage() {
        float translationX = viewDataBinding.recordFragmentFabRobot.getTranslationX();
        ObjectAnimator showRobotAnimator = ObjectAnimator.ofFloat(viewDataBinding.recordFragmentFabRobot, "translationX", 0);
        showRobotAnimator.setDuration(300);
        if (!isAnimatorEnd){
            showRobotAnimator.setStartDelay(300);
        }
        showRobotAnimator.start();
    }

    /**
     * Slides the robot button 47 dp to the right over 300 ms; isAnimatorEnd is reset at the start
     * and set true only when the animation ends.
     */
    private void hideShareImage() {
        isAnimatorEnd=false;
        float translationX = viewDataBinding.recordFragmentFabRobot.getTranslationX();
        ObjectAnimator hideRobotAnimator = ObjectAnimator.ofFloat(viewDataBinding.recordFragmentFabRobot, "translationX", Unit.dp2px(getContext(),47));
        hideRobotAnimator.setDuration(300);
        hideRobotAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimatorEnd=true;
            }
            @Override
            public void onAnimationCancel(Animator animation) {  }
            @Override
            public void onAnimationRepeat(Animator animation) {  }
        });
        hideRobotAnimator.start();
    }

    /**
     * fragment的加载与数据源的填充
     */
    private void initDatas() {
        mFragments=new ArrayList<>();
        //初始化滑动监听
        mMoveListener = new IScorllMoveListener() {
            @Override
            public void relatvieFlatRobotView(boolean needShow) {
                if (needShow){
                    //显示浮动窗口
                    showShareImage();
                }else {
                    //隐藏浮动窗口
                    hideShareImage();
                }
            }
        };
        // Each page gets its index and the same listener, so scrolling in any page can show or
        // hide the one shared robot button.
        for (int i=0;i<tabs.length;i++) {
            mFragments.add(RecodeClassifyFragment.getInstance(i, mMoveListener));
        }
        // The adapter gets the tab titles first, and the fragments after setAdapter and
        // setCurrentItem; setupWithViewPager then builds the tabs from the pager's adapter.
        adapter = new FragmentPageAdapter(getChildFragmentManager(), 0,Arrays.asList(tabs));
        viewDataBinding.recordVpContainer.setAdapter(adapter);
        viewDataBinding.recordVpContainer.setCurrentItem(mCurrentPosition);
        //viewpager放入数据源
        adapter.setData(mFragments);
        //绑定tablayout和viewpager
        viewDataBinding.recordFragmentTabContainer.setupWithViewPager(viewDataBinding.recordVpContainer);

        // Keeps mCurrentPosition in step with swipes and tab taps, so the filter confirm targets
        // the visible page.
        viewDataBinding.recordVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition=position;//设置当前的选择位置
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_main;
    }

    @Override
    public int getBindingVariable() {
        // Attaches the click handler object that the layout's bindings call; the returned 0 is the
        // binding variable id reported to the base class.
        viewDataBinding.setClickListener(new ClickEventListener());
        return 0;
    }

    @Override
    protected RecordMainViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordMainViewModel.class);
    }
    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel result) {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

    /**
     * Methods here are called from the layout through data binding; each one receives the clicked
     * View.
     */
    public class ClickEventListener {

        //添加档案点击事件
        public void clickAddPersonLibrary(View view) {
            //立即进入到对应的窗口
            Intent mIntent = new Intent(getContext(), RecordSetupArchiveActivity.class);
            startActivity(mIntent);
        }


        //切换fillter的pop展开还是关闭
        public void switchPopupFilter(View view){
            // Opens the popup under the filter bar with no offset, or dismisses it if it is
            // already open; the dismiss listener then resets all choices.
            if (!mFillterPopup.isShowing()){
                //显示Pop
                PopupWindowCompat.showAsDropDown(mFillterPopup, viewDataBinding.recordFragmentLlFillter, 0,0,Gravity.BOTTOM);
            }else {
                //关闭Pop
                mFillterPopup.dismiss();
            }
            // The arrow rotates using the flag's current value, and the flag is flipped
            // afterwards, so the first tap passes false.
            RotateAnimUtil.rotateArrow(viewDataBinding.recordFragmentIvFillterDirection,isArrowDirection);
            isArrowDirection=!isArrowDirection;
        }

        //弹出智能推荐
        public void popupAiRecommend(View view) {
            // Cancelable by back and by touching outside; the instance is kept, so later taps only
            // call show(), which ignores a dialog that is already visible.
            if (mRobotRecommendUtil==null)
                mRobotRecommendUtil = new AIRecommendPatientUtil(getContext(),true,true);
            mRobotRecommendUtil.show();
        }

        //pop of translate fail
        public void popupTranslateFail(View view) {

        }

    }

  /**
   * Full-width popup of five radio groups whose selections become entries in fillterMap; the map
   * starts empty and each group adds at most one key.
   */
  public class FilterPopupWindow extends PopupWindow{
        View mView;
        TextView record_main_popup_tv_reset,record_main_popup_tv_confirm;
        String beginAge="";
        String endAge="";
        /**
         * Code strings sent as filter values; the radio listeners pick entries by index, so
         * reordering an array changes which code a button sends.
         */
        String[] transferStatus={"ING","END","NONE"};
        String[] diseaseTypes={"HIGH_BLOOD","DIABETES"};
        String[] diseaseLevel={"HEALTH","SLIGHT","MEDIUM","SERIOUS"};
        String[] userStatus={"HEALTH","SLIGHT","SERIOUS"};
        String[] gendars={"MALE","FEMALE"};

        RadioGroup record_main_popup_rg_transferStatus,
                record_main_popup_rg_diseaseType,
                record_main_popup_rg_level,
                record_main_popup_rg_userStaus,
                record_main_popup_rg_gendar;

       /**
        * Keys used are status, diseaseType, diseaseStatus, healthStatus and genderType; checking
        * another button in a group overwrites that group's key.
        */
       Map<String, String > fillterMap = new HashMap<>();

        public FilterPopupWindow(Context context,int fillterHeight) {
            int[] fillterPos = new int[2];
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // fillterPos receives the filter bar's on-screen x and y. The height runs from the
            // bar's top to the screen bottom plus half the bar: a 2000 px screen, a bar top at 300
            // px and a bar height of 100 give 2000 - 300 + 50 = 1750.
            viewDataBinding.recordFragmentLlFillter.getLocationOnScreen(fillterPos);

            //设置了边界的高度
            setHeight(DisplayHelperUtil.getScreenHeight(context)-fillterPos[1]+fillterHeight/2);
            // Outside touches do not dismiss it, so the popup closes through the filter toggle,
            // through confirm, or through back, since initView makes it focusable.
            setOutsideTouchable(false);
            setBackgroundDrawable(new BitmapDrawable(null, ""));
            mView = LayoutInflater.from(context).inflate(R.layout.record_popup_main_fillter, null,false);
            setContentView(mView);
            initChildView();
        }

        /**
         * Every child of the five groups is cast to RadioButton, so each group may hold only radio
         * buttons. The map is cleared after the loops, so it ends empty whatever the change
         * listeners wrote while buttons were being unchecked.
         */
        public void resetAllRadioGroup(){
            for (int i=0;i<record_main_popup_rg_transferStatus.getChildCount();i++){
                RadioButton child= (RadioButton) record_main_popup_rg_transferStatus.getChildAt(i);
                child.setChecked(false);
            }
            for (int i=0;i<record_main_popup_rg_diseaseType.getChildCount();i++){
                RadioButton child= (RadioButton) record_main_popup_rg_diseaseType.getChildAt(i);
                child.setChecked(false);
            }
            for (int i=0;i<record_main_popup_rg_level.getChildCount();i++){
                RadioButton child= (RadioButton) record_main_popup_rg_level.getChildAt(i);
                child.setChecked(false);
            }
            for (int i=0;i<record_main_popup_rg_userStaus.getChildCount();i++){
                RadioButton child= (RadioButton) record_main_popup_rg_userStaus.getChildAt(i);
                child.setChecked(false);
            }
            for (int i=0;i<record_main_popup_rg_gendar.getChildCount();i++){
                RadioButton child= (RadioButton) record_main_popup_rg_gendar.getChildAt(i);
                child.setChecked(false);
            }

            fillterMap.clear();
        }

        private void initChildView() {
            record_main_popup_rg_transferStatus= mView.findViewById(R.id.record_main_popup_rg_transferStatus);
            record_main_popup_rg_diseaseType= mView.findViewById(R.id.record_main_popup_rg_diseaseType);
            record_main_popup_rg_level= mView.findViewById(R.id.record_main_popup_rg_level);
            record_main_popup_rg_userStaus= mView.findViewById(R.id.record_main_popup_rg_userStaus);
            record_main_popup_rg_gendar= mView.findViewById(R.id.record_main_popup_rg_gendar);
            record_main_popup_tv_reset= mView.findViewById(R.id.record_main_popup_tv_reset);
            record_main_popup_tv_confirm= mView.findViewById(R.id.record_main_popup_tv_confirm);
            // Each listener maps the checked button id to one code; an id outside its branches,
            // such as the -1 a group reports when cleared, leaves the map unchanged.
            record_main_popup_rg_transferStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId==R.id.record_main_popup_rb_transferIng){
                        fillterMap.put("status",transferStatus[0]);
                    }else if (checkedId==R.id.record_main_popup_rb_transferEnd){
                        fillterMap.put("status",transferStatus[1]);
                    }else if (checkedId==R.id.record_main_popup_rb_transferNone){
                        fillterMap.put("status",transferStatus[2]);
                    }
                }
            });

            record_main_popup_rg_diseaseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Diabetes maps to index 1 and hypertension to index 0, matching the order in
                    // diseaseTypes.
                    if (checkedId== R.id.record_main_popup_rb_diabetes){
                        fillterMap.put("diseaseType",diseaseTypes[1]);
                    }else if (checkedId==R.id.record_main_popup_rb_hypertension){
                        fillterMap.put("diseaseType",diseaseTypes[0]);
                    }
                }
            });

            record_main_popup_rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId==R.id.record_main_popup_rb_diseaseHealthy){
                        fillterMap.put("diseaseStatus",diseaseLevel[0]);
                    }else if (checkedId==R.id.record_main_popup_rb_diseaseSlight){
                        fillterMap.put("diseaseStatus",diseaseLevel[1]);
                    }else if (checkedId==R.id.record_main_popup_rb_diseaseMiddle){
                        fillterMap.put("diseaseStatus",diseaseLevel[2]);
                    }else if (checkedId==R.id.record_main_popup_rb_diseaseSerious){
                        fillterMap.put("diseaseStatus",diseaseLevel[3]);
                    }
                }
            });
            record_main_popup_rg_userStaus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId==R.id.record_main_popup_rb_userHealthy){
                        fillterMap.put("healthStatus",userStatus[0]);
                    }else if (checkedId==R.id.record_main_popup_rb_userSlight){
                        fillterMap.put("healthStatus",userStatus[1]);
                    }else if (checkedId==R.id.record_main_popup_rb_userSerious){
                        fillterMap.put("healthStatus",userStatus[2]);
                    }
                }
            });
            record_main_popup_rg_gendar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId==R.id.record_main_popup_rb_male){
                        fillterMap.put("genderType",gendars[0]);
                    }else if (checkedId==R.id.record_main_popup_rb_female){
                        fillterMap.put("genderType",gendars[1]);
                    }
                }
            });
            // Reset clears the choices and the map but leaves the popup open.
            record_main_popup_tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAllRadioGroup();
                }
            });

            record_main_popup_tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty map only shows a toast and keeps the popup open.
                    if (fillterMap.size()<=0){
                        ToastUtil.showToast("请选择过滤条件");
                    }else {
                        //在fragment的数据集合中查找当前显示的fragment
                        ((RecodeClassifyFragment)mFragments.get(mCurrentPosition)).filterCaseData(fillterMap);
                        // The page receives this popup's own map object; dismiss() then fires the
                        // dismiss listener that clears it, after filterCaseData has returned.
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Implemented in initDatas() and handed to every page, which calls it to show or hide the
     * robot button.
     */
    public interface IScorllMoveListener{
        void relatvieFlatRobotView(boolean direction);//true:显示浮动按钮，false:隐藏

    }

}

/*
 * Second step of building an archive: shows eight habit rows in a list, fills them from the
 * archive held by the host activity, and returns the entered values as request parameters. When
 * the fragment first becomes visible, initView creates the adapter, then initData fills it and
 * initClick attaches listeners, so the steps must stay in that order. Rows for mentality and
 * compliance are edited through a single-choice dialog. fetchValidParams reads the adapter's
 * current rows back, so it can only be called after that first visible pass.
 */
package com.dalriza.record.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.type.AdjustMentality;
import com.dalriza.base.type.Compliance;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.adapter.RecordBuildArchiveHabitAdapter;
import com.dalriza.record.bean.RecordFilingAdjustMentalityItemBean;
import com.dalriza.record.bean.RecordFilingComplianceItemBean;
import com.dalriza.record.bean.RecordFilingDayDrinkItemBean;
import com.dalriza.record.bean.RecordFilingDayFoodItemBean;
import com.dalriza.record.bean.RecordFilingDaySaltItemBean;
import com.dalriza.record.bean.RecordFilingDaySmokingItemBean;
import com.dalriza.record.bean.RecordFilingMintureMovementItemBean;
import com.dalriza.record.bean.RecordFilingWeekMovementItemBean;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupTwoBinding;
import com.dalriza.record.mvvmviewmodel.RecordMainClassifyViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 建立档案:第二步
 *
 */
public class RecodeSetupArchiveTwoFragment extends
        MvvmLazyFragment<RecordFragmentArchiveSetupTwoBinding, IMvvmBaseViewModel> implements View.OnClickListener {

    private Context mContext;
    private RecordBuildArchiveHabitAdapter mAdapter ;
    /**
     * Row models in the order they are added in initData; the same list is handed to the adapter,
     * so this order is both the display order and the key order of fetchValidParams.
     */
    private List<BaseCustomViewModel> mBaseInfos = new ArrayList<>();

    /**
     * Creates the fragment with the given position stored in its arguments under "type".
     */
    public static RecodeSetupArchiveTwoFragment getInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("type",position);
        RecodeSetupArchiveTwoFragment fragment = new RecodeSetupArchiveTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs setup only once, the first time the lazy fragment is shown, instead of at view
     * creation.
     */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mContext = getContext();
        initView();
        initData();
        initClick();
    }

    private void initClick(){
        viewDataBinding.recordBtnStepNext.setOnClickListener(this);
        viewDataBinding.recordTvPervious.setOnClickListener(this);
        // Only mentality and compliance rows react to a tap here; each opens a dialog filled from
        // its own value map, and any other row type gets no dialog.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseCustomViewModel item = mAdapter.getData().get(position);
            if (item instanceof RecordFilingAdjustMentalityItemBean) {
                initSingleDialog(position, AdjustMentality.getTransferMapDialogList());
            } else if (item instanceof RecordFilingComplianceItemBean) {
                initSingleDialog(position, Compliance.getTransferMapDialogList());
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_archive_setup_two;
    }


    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * The view model is scoped to this fragment, not shared with the host activity.
     */
    @Override
    protected RecordMainClassifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordMainClassifyViewModel.class);
    }


    private void initData() {
        RecordFilingDayDrinkItemBean mDayDrink =new RecordFilingDayDrinkItemBean();
        RecordFilingDaySmokingItemBean mDaySmoking =new RecordFilingDaySmokingItemBean();
        RecordFilingWeekMovementItemBean mWeekMovement =new RecordFilingWeekMovementItemBean();
        RecordFilingMintureMovementItemBean mMintureMovement =new RecordFilingMintureMovementItemBean();
        RecordFilingDayFoodItemBean mDayFood =new RecordFilingDayFoodItemBean();
        RecordFilingDaySaltItemBean mDaySalt =new RecordFilingDaySaltItemBean();
        RecordFilingAdjustMentalityItemBean mAdjustMentality =new RecordFilingAdjustMentalityItemBean();
        RecordFilingComplianceItemBean mCompliance =new RecordFilingComplianceItemBean();

        // These module keys become the parameter names in fetchValidParams, so changing one
        // changes what is sent.
        mDayDrink.setModuleKey("dayDrink");
        mDaySmoking.setModuleKey("daySmoking");
        mWeekMovement.setModuleKey( "weekMovement");
        mMintureMovement.setModuleKey( "minuteMovement");
        mDayFood.setModuleKey( "dayFood");
        mDaySalt.setModuleKey("daySalt");
        mAdjustMentality.setModuleKey("adjustMentality");
        mCompliance.setModuleKey("compliance");


         // Prefill happens only when the host activity already holds an archive; the cast requires
         // this fragment to live in RecordFilingActivity.
         if( ((RecordFilingActivity)getActivity()).mArchivesMango!=null){

             ArchivesMongoDTO archivesMangoDTO =  ((RecordFilingActivity)getActivity()).mArchivesMango ;

           // Null and zero are treated alike and leave the row empty; for example a stored
           // dayDrink of 0 shows nothing, and fetchValidParams then omits dayDrink altogether.
           if(archivesMangoDTO.getDayDrink()!=null&&archivesMangoDTO.getDayDrink()!=0){
               mDayDrink.setModuleValue(String.valueOf(archivesMangoDTO.getDayDrink()));
           }

           if(archivesMangoDTO.getDaySmoking()!=null&&archivesMangoDTO.getDaySmoking()!=0){
               mDaySmoking.setModuleValue(String.valueOf(archivesMangoDTO.getDaySmoking()));
           }
           if(archivesMangoDTO.getWeekMovement()!=null&&archivesMangoDTO.getWeekMovement()!=0){
               mWeekMovement.setModuleValue(String.valueOf(archivesMangoDTO.getWeekMovement()));
           }

           if(archivesMangoDTO.getMinuteMovement()!=null&&archivesMangoDTO.getMinuteMovement()!=0){
               mMintureMovement.setModuleValue(String.valueOf(archivesMangoDTO.getMinuteMovement()));
           }

             if(archivesMangoDTO.getDayFood()!=null&&archivesMangoDTO.getDayFood()!=0){
                 mDayFood.setModuleValue(String.valueOf(archivesMangoDTO.getDayFood()));
             }

           if(archivesMangoDTO.getDaySalt()!=null&&archivesMangoDTO.getDaySalt()!=0){
               mDaySalt.setModuleValue(String.valueOf(archivesMangoDTO.getDaySalt()));
           }
             // These two have no zero check; the stored value is converted to display text with
             // getTransferCN, and fetchValidParams turns it back with getTransferEN.
             if(archivesMangoDTO.getAdjustMentality()!=null){
                 mAdjustMentality.setModuleValue(AdjustMentality.getTransferCN(archivesMangoDTO.getAdjustMentality()));
             }
              if(archivesMangoDTO.getCompliance()!=null){
                  mCompliance.setModuleValue(Compliance.getTransferCN(archivesMangoDTO.getCompliance()));
              }

         }

        mBaseInfos.add(mDayDrink);
        mBaseInfos.add(mDaySmoking);
        mBaseInfos.add(mWeekMovement);
        mBaseInfos.add(mMintureMovement);
        mBaseInfos.add(mDayFood);
        mBaseInfos.add(mDaySalt);
        mBaseInfos.add(mAdjustMentality);
        mBaseInfos.add(mCompliance);

        // The adapter works on the list built above, so later edits to row values are visible to
        // fetchValidParams through getData.
        mAdapter.setNewData(mBaseInfos);
    }

    private void initView() {
        viewDataBinding.recordBuildArchiveRlvStepTwo.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new RecordBuildArchiveHabitAdapter();
        viewDataBinding.recordBuildArchiveRlvStepTwo.setAdapter(mAdapter);
        // Adds a vertical divider line between rows.
        viewDataBinding.recordBuildArchiveRlvStepTwo.addItemDecoration( new LineDividerItemDecoration(mContext, RecyclerView.VERTICAL, false));
        }


    /**
     * Opens a single-choice dialog over singleMap; position is captured at tap time, which holds
     * because this class never adds, removes or reorders rows after initData.
     */
    private void initSingleDialog(int position,Map<String,String> singleMap) {
        ListSingleCnDialogMethodUtil listSingleDialogMethod = new ListSingleCnDialogMethodUtil(getContext(),true,true);
        listSingleDialogMethod.syncMehtodList(singleMap);
        listSingleDialogMethod.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String content) {
                // The chosen text is stored as the row's value, and only that row is redrawn.
                BaseCustomViewModel recordAddLimitANdFamilyActivityItemBean =  ((BaseCustomViewModel)mAdapter.getData().get(position));
                recordAddLimitANdFamilyActivityItemBean.setModuleValue(content);
                mAdapter.notifyItemChanged(position);
            }
        });
        listSingleDialogMethod.show();
    }

    /**
     * Collects non-empty row values into a map keyed by module key, keeping row order through
     * LinkedHashMap.
     */
    public  Map<String,Object> fetchValidParams() {
          Map<String,Object> paramMap = new LinkedHashMap<>();
         for(BaseCustomViewModel baseCustomViewModel : mAdapter.getData()){
             if(baseCustomViewModel instanceof RecordFilingAdjustMentalityItemBean) {
                 // Rows whose value is null or turns into an empty string are skipped, so
                 // unanswered items are left out of the map.
                 if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                     // Mentality is stored as display text in the row, so it is mapped back with
                     // getTransferEN before being put in the map.
                     paramMap.put(baseCustomViewModel.getModuleKey(), AdjustMentality.getTransferEN( String.valueOf(baseCustomViewModel.getModuleValue())));
                 }
             }else if(baseCustomViewModel instanceof RecordFilingComplianceItemBean){
                 if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                     paramMap.put(baseCustomViewModel.getModuleKey(), Compliance.getTransferEN(String.valueOf(baseCustomViewModel.getModuleValue())));
                  }
             }else{
                 // Every other row is passed through as the string form of its value; a dayDrink
                 // row holding 3 yields dayDrink mapped to "3".
                 if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                     paramMap.put(baseCustomViewModel.getModuleKey(),String.valueOf(baseCustomViewModel.getModuleValue()));
                 }
             }
         }
        return paramMap;
    }


    /**
     * Navigation only: the previous button moves the host pager to index 0 and the next button to
     * index 2, and neither one collects parameters here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_tv_pervious) {
            ((RecordFilingActivity)getActivity()).switchViewPager(0);
        } else if (v.getId() == R.id.record_btn_stepNext) {
           ((RecordFilingActivity)getActivity()).switchViewPager(2);
        }
    }
}

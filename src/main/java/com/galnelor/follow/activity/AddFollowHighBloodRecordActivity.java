/*
 * Shows an editable follow-up form for a high blood pressure record as a vertical RecyclerView of
 * twenty-two item beans, each tagged with a module key, and saves the entered values locally.
 * ARouter injection during initImmersionBar fills queryFollowHighBloodJson from the intent.
 * initView then builds the list, and initData pre-fills each bean from that JSON when it is
 * present. The two dialog helpers write a chosen value back into the bean at a given adapter
 * position and refresh that row. Tapping the add button checks that both pressure readings are
 * set, collects every non-null key/value pair into a map and stores it as JSON in MMKV before
 * closing.
 */
package com.galnelor.follow.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.galnelor.follow.bean.FollowDiabetesMedicationStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesReferralReasonStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.galnelor.follow.databinding.FollowActivityAddHightBloodRecordBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.FollowBloodMongo;
import com.dalriza.base.dialog.ListMultipleEnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleEnDialogMethodUtil;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.record.bean.FollowDiabetesCompanyNameItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugDosageItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugNameItemBean;
import com.dalriza.record.bean.FollowDiabetesGiveDrugModeItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherComplicationTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherReferralReasonStatusItemBean;
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralAgencyItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralDepartmentItemBean;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the form's entries in the adapter's data list rather than in a view model, and reads them
 * back from there in onClick.
 */
public class AddFollowHighBloodRecordActivity extends MvvmBaseActivity<FollowActivityAddHightBloodRecordBinding, IMvvmBaseViewModel> implements View.OnClickListener{

    /**
     * Holds the JSON of an existing record, which ARouter sets from the intent extra with the same
     * name; null or empty means the form opens blank. It is package-private so the injector class
     * in this package can assign it directly.
     */
    String queryFollowHighBloodJson;

    /**
     * Its data list is the form itself. Positions are fixed by the add order in initData, and both
     * the dialog callbacks and onClick index into or iterate over it.
     */
    private FollowAddDiabetesAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.follow_activity_add_hight_blood_record;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model is created. All form state lives in mAdapter, and the save goes straight
        // to MMKV in onClick.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initImmersionBar() {
        // Injects queryFollowHighBloodJson from the intent here. initData reads that field, so
        // this has to run before initView builds the list, otherwise an existing record would open
        // as an empty form.
        ARouter.getInstance().inject(this);
        // Uses a light status bar with dark icons, and keyboardEnable so the soft keyboard does
        // not cover the lower form rows.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        // initWidget must run before any tap reaches onClick or a dialog, since both use mAdapter,
        // which it creates.
        initTopBar();
        initWidget();
        initClick();
    }

    private void initClick(){
        // The add button is the only view wired to this activity's onClick, so onClick does not
        // check which view was tapped.
        viewDataBinding.recordBtnAdd.setOnClickListener(this);
    }

    /**
     * 多选弹框
     */
    private void initMultipleDialog(int position,Map<String,String> map){
        // Fills the dialog with the given options map and shows it. The result arrives later
        // through the listener, so the captured position must still point at the same bean when
        // the user confirms.
        ListMultipleEnChoiceDialogMethodUtil listMultipleEnChoiceDialogMethodUtil = new ListMultipleEnChoiceDialogMethodUtil(this,true,true);
        listMultipleEnChoiceDialogMethodUtil.syncMehtodList(map);
        listMultipleEnChoiceDialogMethodUtil.show();
        listMultipleEnChoiceDialogMethodUtil.setListener(new ListMultipleEnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> content, boolean isChange) {
                // When isChange is true, the picked list replaces the bean's value. Otherwise the
                // choice is treated as none: for the four multi-select rows the value is cleared
                // and the displayed text is set to 无, and at any other position nothing changes
                // but the row still refreshes.
                if (isChange){
                    mAdapter.getData().get(position).setModuleValue(content);
                }else {
                    // Worked case: position 6 is the complicationType bean, so the cast holds. Its
                    // value is cleared to null, and onClick will then leave complicationType out
                    // of the saved map.
                    if (position == 0){
                        FollowDiabetesSymptomTypeItemBean followDiabetesSymptomTypeItemBean = (FollowDiabetesSymptomTypeItemBean) mAdapter.getData().get(position);
                        mAdapter.getData().get(position).setModuleValue(null);
                        followDiabetesSymptomTypeItemBean.setSelectText("无");
                    }else if (position == 6){
                        FollowDiabetesComplicationTypeItemBean followDiabetesComplicationTypeItemBean = (FollowDiabetesComplicationTypeItemBean) mAdapter.getData().get(position);
                        mAdapter.getData().get(position).setModuleValue(null);
                        followDiabetesComplicationTypeItemBean.setSelectText("无");
                    }else if (position == 8){
                        FollowDiabetesReferralReasonStatusItemBean followDiabetesReferralReasonStatusItemBean = (FollowDiabetesReferralReasonStatusItemBean) mAdapter.getData().get(position);
                        mAdapter.getData().get(position).setModuleValue(null);
                        followDiabetesReferralReasonStatusItemBean.setSelectText("无");
                    }else if (position == 20){
                        FollowDiabetesHealthyEducationTypesItemBean followDiabetesHealthyEducationTypesItemBean = (FollowDiabetesHealthyEducationTypesItemBean) mAdapter.getData().get(position);
                        mAdapter.getData().get(position).setModuleValue(null);
                        followDiabetesHealthyEducationTypesItemBean.setSelectText("无");
                    }
                }
                // Refreshes only the touched row so its new value or text is redrawn.
                mAdapter.notifyItemChanged(position);

            }
        });

    }

    /**
     * 单选弹框
     */
    private void initSingleDialog(int position, Map<String,String> map){
        // Single-choice variant that takes the same options map, but its callback delivers one
        // string.
        ListSingleEnDialogMethodUtil listSingleEnDialogMethodUtil = new ListSingleEnDialogMethodUtil(this,true,true);
        listSingleEnDialogMethodUtil.syncMehtodList(map);
        listSingleEnDialogMethodUtil.setListener(new ListSingleEnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String content) {
                // Stores the chosen string as the bean's value, replacing any earlier one; onClick
                // later saves it under that bean's module key.
                mAdapter.getData().get(position).setModuleValue(content);
                mAdapter.notifyItemChanged(position);

            }
        });
        listSingleEnDialogMethodUtil.show();
    }

    private void initWidget(){
        initRecyclerView();
    }

    // 初始化列表
    private void initRecyclerView(){
        // The adapter is created before initData hands it the bean list. The vertical layout
        // manager and the divider give one row per field.
        mAdapter = new FollowAddDiabetesAdapter();
        viewDataBinding.followRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        viewDataBinding.followRlvSwipe.setAdapter(mAdapter);
        initData();
    }

    private void initData(){
        // Builds one bean per form field, keys each one, optionally pre-fills them from the JSON
        // record, then adds them in a fixed order. The multi-select dialog relies on that order.
        List<BaseCustomViewModel> baseCustomViewModels = new ArrayList<>();
        FollowDiabetesSymptomTypeItemBean followDiabetesSymptomTypeItemBean = new FollowDiabetesSymptomTypeItemBean();
        FollowDiabetesSymptomOtherTypeItemBean followDiabetesSymptomOtherTypeItemBean = new FollowDiabetesSymptomOtherTypeItemBean();
        FollowDiabetesShrinkHighPressureItemBean followDiabetesShrinkHighPressureItemBean = new FollowDiabetesShrinkHighPressureItemBean();
        FollowDiabetesDiastoleLowPressureItemBean followDiabetesDiastoleLowPressureItemBean = new FollowDiabetesDiastoleLowPressureItemBean();

        FollowDiabetesPhysicalSignsOtherItemBean followDiabetesPhysicalSignsOtherItemBean = new FollowDiabetesPhysicalSignsOtherItemBean();
        FollowDiabetesOtherInspectionItemBean followDiabetesOtherInspectionItemBean = new FollowDiabetesOtherInspectionItemBean();
        FollowDiabetesComplicationTypeItemBean followDiabetesComplicationTypeItemBean = new FollowDiabetesComplicationTypeItemBean();
        FollowDiabetesOtherComplicationTypeItemBean followDiabetesOtherComplicationTypeItemBean = new FollowDiabetesOtherComplicationTypeItemBean();

        FollowDiabetesReferralReasonStatusItemBean followDiabetesReferralReasonStatusItemBean = new FollowDiabetesReferralReasonStatusItemBean();
        FollowDiabetesOtherReferralReasonStatusItemBean followDiabetesOtherReferralReasonStatusItemBean = new FollowDiabetesOtherReferralReasonStatusItemBean();
        FollowDiabetesReferralAgencyItemBean followDiabetesReferralAgencyItemBean = new FollowDiabetesReferralAgencyItemBean();
        FollowDiabetesReferralDepartmentItemBean followDiabetesReferralDepartmentItemBean = new FollowDiabetesReferralDepartmentItemBean();

        FollowDiabetesDrugNameItemBean followDiabetesDrugNameItemBean = new FollowDiabetesDrugNameItemBean();
        FollowDiabetesDrugDosageItemBean followDiabetesDrugDosageItemBean = new FollowDiabetesDrugDosageItemBean();
        FollowDiabetesCompanyNameItemBean followDiabetesCompanyNameItemBean = new FollowDiabetesCompanyNameItemBean();
        FollowDiabetesUsingItemBean followDiabetesUsingItemBean = new FollowDiabetesUsingItemBean();

        FollowDiabetesGiveDrugModeItemBean followDiabetesGiveDrugModeItemBean = new FollowDiabetesGiveDrugModeItemBean();
        FollowDiabetesMedicationStatusItemBean followDiabetesMedicationStatusItemBean = new FollowDiabetesMedicationStatusItemBean();
        FollowDiabetesDrugReactionItemBean followDiabetesDrugReactionItemBean = new FollowDiabetesDrugReactionItemBean();
        FollowDiabetesReactionRemarkItemBean followDiabetesReactionRemarkItemBean = new FollowDiabetesReactionRemarkItemBean();

        FollowDiabetesHealthyEducationTypesItemBean followDiabetesHealthyEducationTypesItemBean = new FollowDiabetesHealthyEducationTypesItemBean();
        FollowDiabetesOtherHealthyEducationItemBean followDiabetesOtherHealthyEducationItemBean = new FollowDiabetesOtherHealthyEducationItemBean();

        // Each module key becomes the map key in the JSON that onClick saves. onClick also finds
        // the two pressure rows by the keys shrinkHighPressure and diastoleLowPressure, so
        // renaming a key changes both the stored data and the validation.
        followDiabetesSymptomTypeItemBean.setModuleKey("symptomTypes");
        followDiabetesSymptomOtherTypeItemBean.setModuleKey("symptomOther");
        followDiabetesShrinkHighPressureItemBean.setModuleKey("shrinkHighPressure");
        followDiabetesDiastoleLowPressureItemBean.setModuleKey("diastoleLowPressure");

        followDiabetesPhysicalSignsOtherItemBean.setModuleKey("physicalSignsOther");
        followDiabetesOtherInspectionItemBean.setModuleKey("otherInspection");
        followDiabetesComplicationTypeItemBean.setModuleKey("complicationType");
        followDiabetesOtherComplicationTypeItemBean.setModuleKey("otherComplication");

        followDiabetesReferralReasonStatusItemBean.setModuleKey("referralReasonStatuses");
        followDiabetesOtherReferralReasonStatusItemBean.setModuleKey("otherReferralReason");
        followDiabetesReferralAgencyItemBean.setModuleKey("referralAgency");
        followDiabetesReferralDepartmentItemBean.setModuleKey("referralDepartment");

        followDiabetesDrugNameItemBean.setModuleKey("drugName");
        followDiabetesDrugDosageItemBean.setModuleKey("drugDosage");
        followDiabetesCompanyNameItemBean.setModuleKey("companyName");
        followDiabetesUsingItemBean.setModuleKey("using");

        followDiabetesGiveDrugModeItemBean.setModuleKey("giveDrugMode");
        followDiabetesMedicationStatusItemBean.setModuleKey("medicationStatus");
        followDiabetesDrugReactionItemBean.setModuleKey("drugReaction");
        followDiabetesReactionRemarkItemBean.setModuleKey("reactionRemark");

        followDiabetesHealthyEducationTypesItemBean.setModuleKey("healthEducationTypes");
        followDiabetesOtherHealthyEducationItemBean.setModuleKey("otherHealthEducation");


        // Only a non-empty JSON string pre-fills the form. Without it, every bean keeps its unset
        // value and the user starts from a blank record.
        if (queryFollowHighBloodJson!=null&&!TextUtils.isEmpty(queryFollowHighBloodJson)
        ){
            // Parses the whole record at once. Each field below is copied into its bean only when
            // present, so fields missing from the JSON stay unset rather than being overwritten
            // with null.
            FollowBloodMongo followBloodMongo = JsonUtils.deserialize(queryFollowHighBloodJson, FollowBloodMongo.class);

            // Example: a record with a systolic reading but no symptomTypes fills the
            // shrinkHighPressure bean and leaves the symptomTypes bean empty. That row then adds
            // nothing to the saved map unless the user fills it.
            if (followBloodMongo.getSymptomTypes()!=null){
                followDiabetesSymptomTypeItemBean.setModuleValue(followBloodMongo.getSymptomTypes());
            }

            if (followBloodMongo.getSymptomOther()!=null){
                followDiabetesSymptomOtherTypeItemBean.setModuleValue(followBloodMongo.getSymptomOther());
            }

            if (followBloodMongo.getShrinkHighPressure()!=null){
                followDiabetesShrinkHighPressureItemBean.setModuleValue(followBloodMongo.getShrinkHighPressure());
            }

            if (followBloodMongo.getDiastoleLowPressure()!=null){
                followDiabetesDiastoleLowPressureItemBean.setModuleValue(followBloodMongo.getDiastoleLowPressure());
            }

            if (followBloodMongo.getPhysicalSignsOther()!=null){
                followDiabetesPhysicalSignsOtherItemBean.setModuleValue(followBloodMongo.getPhysicalSignsOther());
            }

            if (followBloodMongo.getOtherInspection()!=null){
                followDiabetesOtherInspectionItemBean.setModuleValue(followBloodMongo.getOtherInspection());
            }

            if (followBloodMongo.getComplicationType()!=null){
                followDiabetesComplicationTypeItemBean.setModuleValue(followBloodMongo.getComplicationType());
            }

            if (followBloodMongo.getOtherComplication()!=null){
                followDiabetesOtherComplicationTypeItemBean.setModuleValue(followBloodMongo.getOtherComplication());
            }

            if (followBloodMongo.getReferralReasonStatuses()!=null){
                followDiabetesReferralReasonStatusItemBean.setModuleValue(followBloodMongo.getReferralReasonStatuses());
            }

            if (followBloodMongo.getOtherReferralReason()!=null){
                followDiabetesOtherReferralReasonStatusItemBean.setModuleValue(followBloodMongo.getOtherReferralReason());
            }

            if (followBloodMongo.getReferralAgency()!=null){
                followDiabetesReferralAgencyItemBean.setModuleValue(followBloodMongo.getReferralAgency());
            }

            if (followBloodMongo.getReferralDepartment()!=null){
                followDiabetesReferralDepartmentItemBean.setModuleValue(followBloodMongo.getReferralDepartment());
            }

            if (followBloodMongo.getDrugName()!=null){
                followDiabetesDrugNameItemBean.setModuleValue(followBloodMongo.getDrugName());
            }

            if (followBloodMongo.getDrugDosage()!=null){
                followDiabetesDrugDosageItemBean.setModuleValue(followBloodMongo.getDrugDosage());
            }

            if (followBloodMongo.getCompanyName()!=null){
                followDiabetesCompanyNameItemBean.setModuleValue(followBloodMongo.getCompanyName());
            }

            if (followBloodMongo.getUsing()!=null){
                followDiabetesUsingItemBean.setModuleValue(followBloodMongo.getUsing());
            }

            if (followBloodMongo.getGiveDrugMode()!=null){
                followDiabetesGiveDrugModeItemBean.setModuleValue(followBloodMongo.getGiveDrugMode());
            }

            if (followBloodMongo.getMedicationStatus()!=null){
                followDiabetesMedicationStatusItemBean.setModuleValue(followBloodMongo.getMedicationStatus());
            }

            if (followBloodMongo.getDrugReaction()!=null){
                followDiabetesDrugReactionItemBean.setModuleValue(followBloodMongo.getDrugReaction());
            }

            if (followBloodMongo.getReactionRemark()!=null){
                followDiabetesReactionRemarkItemBean.setModuleValue(followBloodMongo.getReactionRemark());
            }

            if (followBloodMongo.getHealthEducationTypes()!=null){
                followDiabetesHealthyEducationTypesItemBean.setModuleValue(followBloodMongo.getHealthEducationTypes());
            }

            if (followBloodMongo.getOtherHealthEducation()!=null){
                followDiabetesOtherHealthyEducationItemBean.setModuleValue(followBloodMongo.getOtherHealthEducation());
            }

        }

        // The add order fixes each row's adapter position: symptomTypes 0, complicationType 6,
        // referralReasonStatuses 8, healthEducationTypes 20. Inserting or moving a row here shifts
        // these positions and breaks the casts in initMultipleDialog.
        baseCustomViewModels.add(followDiabetesSymptomTypeItemBean);
        baseCustomViewModels.add(followDiabetesSymptomOtherTypeItemBean);
        baseCustomViewModels.add(followDiabetesShrinkHighPressureItemBean);
        baseCustomViewModels.add(followDiabetesDiastoleLowPressureItemBean);

        baseCustomViewModels.add(followDiabetesPhysicalSignsOtherItemBean);
        baseCustomViewModels.add(followDiabetesOtherInspectionItemBean);
        baseCustomViewModels.add(followDiabetesComplicationTypeItemBean);
        baseCustomViewModels.add(followDiabetesOtherComplicationTypeItemBean);

        baseCustomViewModels.add(followDiabetesReferralReasonStatusItemBean);
        baseCustomViewModels.add(followDiabetesOtherReferralReasonStatusItemBean);
        baseCustomViewModels.add(followDiabetesReferralAgencyItemBean);
        baseCustomViewModels.add(followDiabetesReferralDepartmentItemBean);

        baseCustomViewModels.add(followDiabetesDrugNameItemBean);
        baseCustomViewModels.add(followDiabetesDrugDosageItemBean);
        baseCustomViewModels.add(followDiabetesCompanyNameItemBean);
        baseCustomViewModels.add(followDiabetesUsingItemBean);

        baseCustomViewModels.add(followDiabetesGiveDrugModeItemBean);
        baseCustomViewModels.add(followDiabetesMedicationStatusItemBean);
        baseCustomViewModels.add(followDiabetesDrugReactionItemBean);
        baseCustomViewModels.add(followDiabetesReactionRemarkItemBean);

        baseCustomViewModels.add(followDiabetesHealthyEducationTypesItemBean);
        baseCustomViewModels.add(followDiabetesOtherHealthyEducationItemBean);
        // Hands the list to the adapter. From here on, the beans in mAdapter.getData() are the
        // form state that the dialogs edit and onClick reads.
        mAdapter.setNewData(baseCustomViewModels);
    }




    private void initTopBar(){
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Back simply closes the screen; nothing entered is saved to MMKV on this path.
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Walks the rows in adapter order and fails fast: the first missing pressure reading shows
        // a prompt and returns before anything is stored.
        List<BaseCustomViewModel> baseCustomViewModels = mAdapter.getData();
        Map<String,Object> values = new HashMap<>();
        for (BaseCustomViewModel baseCustomViewModel : baseCustomViewModels
             ) {
            // Systolic pressure is required; a null value shows 请输入收缩压 (enter systolic pressure)
            // and aborts the save.
            if (baseCustomViewModel.getModuleKey().equals("shrinkHighPressure")){
                if (baseCustomViewModel.getModuleValue()==null){
                    ToastUtil.showToast("请输入收缩压");
                    return;
                }
            }

            // Diastolic pressure is checked the same way. Because rows are visited in order, a
            // form missing both readings only shows the systolic prompt.
            if (baseCustomViewModel.getModuleKey().equals("diastoleLowPressure")){
                if (baseCustomViewModel.getModuleValue()==null){
                    ToastUtil.showToast("请输入舒张压");
                    return;
                }
            }
                // Rows with no value are skipped, so the map holds only filled fields. For
                // example, with symptomTypes cleared to null and pressures 140 and 90 entered, the
                // map has shrinkHighPressure and diastoleLowPressure but no symptomTypes key.
                if (baseCustomViewModel.getModuleKey()!=null&&baseCustomViewModel.getModuleValue()!=null){
                    values.put(baseCustomViewModel.getModuleKey(),baseCustomViewModel.getModuleValue());
                }

        }

        // The result is not returned through an intent. It is written as one JSON object under the
        // MMKV key add_follow_highBlood, which replaces any previous entry under that key, and
        // then the screen closes.
        MmkvHelper.getInstance().getMmkv().encode("add_follow_highBlood", JsonUtils.serialize(values));
        ToastUtil.showToast("添加成功");
        finish();
    }
}

/*
 * Builds a form of thirty-two rows for a diabetes follow-up and saves the filled rows locally.
 * initImmersionBar injects the intent extra. initView then sets up the toolbar and the list, and
 * initData creates one bean per row, gives each its JSON key, copies in any value found in the
 * injected JSON, and passes the rows to the adapter. onClick reads the rows back from the adapter.
 * It stops at the first required row that is still empty; otherwise it writes the collected map
 * and closes the screen. The screen has no view model: all of its state lives in the row beans.
 */
package com.galnelor.follow.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesBloodGlucoseRandomItemBean;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesDorsalArteryStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesFastingBloodGlucoseItemBean;
import com.galnelor.follow.bean.FollowDiabetesGlycosyLatedHemoglobinItemBean;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.galnelor.follow.bean.FollowDiabetesHypoglycemiaReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesInsulinUsingsItemBean;
import com.galnelor.follow.bean.FollowDiabetesInsulinVarietiesTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesMedicationStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesReferralReasonStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.galnelor.follow.databinding.FollowActivityAddDiabetesRecordBinding;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.FollowDiabetesMongo;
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
import com.dalriza.record.bean.FollowDiabetesInsulinDosageBeforeSleepItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageMorningItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNightItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNoonItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherComplicationTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherReferralReasonStatusItemBean;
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
 * Form screen for a diabetes follow-up entry, written as its hypertension twin
 * (AddFollowHighBloodRecordActivity). It shows a fixed list of rows, which can be prefilled from
 * JSON (FollowDiabetesMongo). When the add button is pressed, the non-null values are stored locally
 * as one JSON map under "add_follow_diabetes", which the follow-up record's save sends as
 * followDiabetesDTO.
 */
public class AddFollowDiabetesRecordActivity extends MvvmBaseActivity<FollowActivityAddDiabetesRecordBinding, IMvvmBaseViewModel> implements View.OnClickListener {

    /**
     * JSON of an existing diabetes sub-record, injected by ARouter from the intent extra of the same
     * name. When it is null or empty, the form starts blank.
     */
    String queryFollowDiabetesJson;

    /**
     * Holds the row beans. onClick reads the current values back through this adapter rather than
     * from separate state.
     */
    private FollowAddDiabetesAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // The layout's binding provides the toolbar, followRlvSwipe and recordBtnAdd used below.
        return R.layout.follow_activity_add_diabetes_record;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model is created. Everything the screen shows or stores goes through the adapter
        // rows and MMKV.
        return null;
    }

    /**
     * Left empty: the screen loads nothing remote that could be retried.
     */
    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected void initImmersionBar() {
        // Fills queryFollowDiabetesJson, which initData reads, so it runs before initView.
        ARouter.getInstance().inject(this);
        // keyboardEnable(true) lets ImmersionBar deal with the soft keyboard, which matters on a
        // screen made of input rows. The dark font and icons suit a light status bar and
        // navigation bar.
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
        // The toolbar is set up first, then the list. The button listener is attached last, after
        // initRecyclerView has created mAdapter, so onClick never finds mAdapter null.
        initTopBar();
        initRecyclerView();
        viewDataBinding.recordBtnAdd.setOnClickListener(this);
    }

    private void initRecyclerView() {
        mAdapter = new FollowAddDiabetesAdapter();
        // A vertical LinearLayoutManager shows the rows top to bottom in the order initData adds
        // them.
        viewDataBinding.followRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.followRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        viewDataBinding.followRlvSwipe.setAdapter(mAdapter);
        // Called after setAdapter, so setNewData fills the adapter that is already on the list.
        initData();
    }

    /**
     * Works in four steps: create one bean per row, set each bean's key, overwrite a bean's value
     * from the JSON when that field is present, then add every bean in display order. A new field
     * needs all four steps. If the final add is missing, the row is not shown and its value is
     * never saved.
     */
    private void initData() {
        List<BaseCustomViewModel> baseCustomViewModels = new ArrayList<>();
        // One bean per row. The bean classes come from both the follow and the record bean
        // packages, and this method treats them all alike.
        FollowDiabetesSymptomTypeItemBean followDiabetesSymptomTypeItemBean = new FollowDiabetesSymptomTypeItemBean();
        FollowDiabetesSymptomOtherTypeItemBean followDiabetesSymptomOtherTypeItemBean = new FollowDiabetesSymptomOtherTypeItemBean();
        FollowDiabetesShrinkHighPressureItemBean followDiabetesShrinkHighPressureItemBean = new FollowDiabetesShrinkHighPressureItemBean();
        FollowDiabetesDiastoleLowPressureItemBean followDiabetesDiastoleLowPressureItemBean = new FollowDiabetesDiastoleLowPressureItemBean();
        FollowDiabetesDorsalArteryStatusItemBean followDiabetesDorsalArteryStatusItemBean = new FollowDiabetesDorsalArteryStatusItemBean();
        FollowDiabetesFastingBloodGlucoseItemBean followDiabetesFastingBloodGlucoseItemBean = new FollowDiabetesFastingBloodGlucoseItemBean();
        FollowDiabetesBloodGlucoseRandomItemBean followDiabetesBloodGlucoseRandomItemBean = new FollowDiabetesBloodGlucoseRandomItemBean();
        FollowDiabetesGlycosyLatedHemoglobinItemBean followDiabetesGlycosyLatedHemoglobinItemBean = new FollowDiabetesGlycosyLatedHemoglobinItemBean();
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
        FollowDiabetesInsulinVarietiesTypeItemBean followDiabetesInsulinVarietiesTypeItemBean = new FollowDiabetesInsulinVarietiesTypeItemBean();
        FollowDiabetesInsulinUsingsItemBean followDiabetesInsulinUsingsItemBean = new FollowDiabetesInsulinUsingsItemBean();
        FollowDiabetesInsulinDosageMorningItemBean followDiabetesInsulinDosageMorningItemBean = new FollowDiabetesInsulinDosageMorningItemBean();
        FollowDiabetesInsulinDosageNoonItemBean followDiabetesInsulinDosageNoonItemBean = new FollowDiabetesInsulinDosageNoonItemBean();
        FollowDiabetesInsulinDosageNightItemBean followDiabetesInsulinDosageNightItemBean = new FollowDiabetesInsulinDosageNightItemBean();
        FollowDiabetesInsulinDosageBeforeSleepItemBean followDiabetesInsulinDosageBeforeSleepItemBean = new FollowDiabetesInsulinDosageBeforeSleepItemBean();
        FollowDiabetesMedicationStatusItemBean followDiabetesMedicationStatusItemBean = new FollowDiabetesMedicationStatusItemBean();
        FollowDiabetesDrugReactionItemBean followDiabetesDrugReactionItemBean = new FollowDiabetesDrugReactionItemBean();
        FollowDiabetesReactionRemarkItemBean followDiabetesReactionRemarkItemBean = new FollowDiabetesReactionRemarkItemBean();
        FollowDiabetesHypoglycemiaReactionItemBean followDiabetesHypoglycemiaReactionItemBean = new FollowDiabetesHypoglycemiaReactionItemBean();
        FollowDiabetesHealthyEducationTypesItemBean followDiabetesHealthyEducationTypesItemBean = new FollowDiabetesHealthyEducationTypesItemBean();
        FollowDiabetesOtherHealthyEducationItemBean followDiabetesOtherHealthyEducationItemBean = new FollowDiabetesOtherHealthyEducationItemBean();

        // The module keys are the JSON keys of the stored map, FollowDiabetesMongo's field names.
        followDiabetesSymptomTypeItemBean.setModuleKey("symptomTypes");
        followDiabetesSymptomOtherTypeItemBean.setModuleKey("symptomOther");
        // onClick checks the required rows by comparing against this exact key and the keys of the
        // diastolic and fasting glucose rows. Renaming one of them means changing it in both
        // places.
        followDiabetesShrinkHighPressureItemBean.setModuleKey("shrinkHighPressure");
        followDiabetesDiastoleLowPressureItemBean.setModuleKey("diastoleLowPressure");
        followDiabetesDorsalArteryStatusItemBean.setModuleKey("dorsalArteryStatus");
        followDiabetesFastingBloodGlucoseItemBean.setModuleKey("fastingBloodGlucose");
        followDiabetesBloodGlucoseRandomItemBean.setModuleKey("bloodGlucoseRandom");
        // The key must match FollowDiabetesMongo's field, spelled glycosylatedHemoglobin. The bean
        // class's spelling does not matter.
        followDiabetesGlycosyLatedHemoglobinItemBean.setModuleKey("glycosylatedHemoglobin");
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
        followDiabetesInsulinVarietiesTypeItemBean.setModuleKey("insulinVarietiesType");
        followDiabetesInsulinUsingsItemBean.setModuleKey("insulinUsings");
        followDiabetesInsulinDosageMorningItemBean.setModuleKey("insulinDosageMorning");
        followDiabetesInsulinDosageNoonItemBean.setModuleKey("insulinDosageNoon");
        followDiabetesInsulinDosageNightItemBean.setModuleKey("insulinDosageNight");
        followDiabetesInsulinDosageBeforeSleepItemBean.setModuleKey("insulinDosageBeforeSleep");
        followDiabetesMedicationStatusItemBean.setModuleKey("medicationStatus");
        followDiabetesDrugReactionItemBean.setModuleKey("drugReaction");
        followDiabetesReactionRemarkItemBean.setModuleKey("reactionRemark");
        followDiabetesHypoglycemiaReactionItemBean.setModuleKey("hypoglycemiaReaction");
        // The key uses "health" while the bean class uses "Healthy". The key, not the class name,
        // must match the JSON.
        followDiabetesHealthyEducationTypesItemBean.setModuleKey("healthEducationTypes");
        followDiabetesOtherHealthyEducationItemBean.setModuleKey("otherHealthEducation");

        // TextUtils.isEmpty is true for both null and "", so neither value reaches the parser and
        // the form starts blank.
        if (!TextUtils.isEmpty(queryFollowDiabetesJson)) {
            // The whole JSON is parsed once. Each getter below matches the key set above, for
            // example getShrinkHighPressure feeds the shrinkHighPressure row.
            FollowDiabetesMongo followDiabetesMongo = JsonUtils.deserialize(queryFollowDiabetesJson, FollowDiabetesMongo.class);
            // A missing field leaves its row at the bean default.
            if (followDiabetesMongo.getSymptomTypes() != null) {
                // Only null is skipped. A field that arrives as an empty string still overwrites
                // the row.
                followDiabetesSymptomTypeItemBean.setModuleValue(followDiabetesMongo.getSymptomTypes());
            }
            if (followDiabetesMongo.getSymptomOther() != null) {
                followDiabetesSymptomOtherTypeItemBean.setModuleValue(followDiabetesMongo.getSymptomOther());
            }
            if (followDiabetesMongo.getShrinkHighPressure() != null) {
                // A prefilled pressure counts as entered, so the required check in onClick passes
                // without the user touching this row.
                followDiabetesShrinkHighPressureItemBean.setModuleValue(followDiabetesMongo.getShrinkHighPressure());
            }
            if (followDiabetesMongo.getDiastoleLowPressure() != null) {
                followDiabetesDiastoleLowPressureItemBean.setModuleValue(followDiabetesMongo.getDiastoleLowPressure());
            }
            if (followDiabetesMongo.getDorsalArteryStatus() != null) {
                followDiabetesDorsalArteryStatusItemBean.setModuleValue(followDiabetesMongo.getDorsalArteryStatus());
            }
            if (followDiabetesMongo.getFastingBloodGlucose() != null) {
                // The same holds for fasting glucose: a value from the JSON satisfies its required
                // check.
                followDiabetesFastingBloodGlucoseItemBean.setModuleValue(followDiabetesMongo.getFastingBloodGlucose());
            }
            if (followDiabetesMongo.getBloodGlucoseRandom() != null) {
                followDiabetesBloodGlucoseRandomItemBean.setModuleValue(followDiabetesMongo.getBloodGlucoseRandom());
            }
            if (followDiabetesMongo.getGlycosylatedHemoglobin() != null) {
                followDiabetesGlycosyLatedHemoglobinItemBean.setModuleValue(followDiabetesMongo.getGlycosylatedHemoglobin());
            }
            if (followDiabetesMongo.getOtherInspection() != null) {
                followDiabetesOtherInspectionItemBean.setModuleValue(followDiabetesMongo.getOtherInspection());
            }
            if (followDiabetesMongo.getComplicationType() != null) {
                followDiabetesComplicationTypeItemBean.setModuleValue(followDiabetesMongo.getComplicationType());
            }
            if (followDiabetesMongo.getOtherComplication() != null) {
                followDiabetesOtherComplicationTypeItemBean.setModuleValue(followDiabetesMongo.getOtherComplication());
            }
            if (followDiabetesMongo.getReferralReasonStatuses() != null) {
                followDiabetesReferralReasonStatusItemBean.setModuleValue(followDiabetesMongo.getReferralReasonStatuses());
            }
            if (followDiabetesMongo.getOtherReferralReason() != null) {
                followDiabetesOtherReferralReasonStatusItemBean.setModuleValue(followDiabetesMongo.getOtherReferralReason());
            }
            if (followDiabetesMongo.getReferralAgency() != null) {
                followDiabetesReferralAgencyItemBean.setModuleValue(followDiabetesMongo.getReferralAgency());
            }
            if (followDiabetesMongo.getReferralDepartment() != null) {
                followDiabetesReferralDepartmentItemBean.setModuleValue(followDiabetesMongo.getReferralDepartment());
            }
            if (followDiabetesMongo.getDrugName() != null) {
                followDiabetesDrugNameItemBean.setModuleValue(followDiabetesMongo.getDrugName());
            }
            if (followDiabetesMongo.getDrugDosage() != null) {
                followDiabetesDrugDosageItemBean.setModuleValue(followDiabetesMongo.getDrugDosage());
            }
            if (followDiabetesMongo.getCompanyName() != null) {
                followDiabetesCompanyNameItemBean.setModuleValue(followDiabetesMongo.getCompanyName());
            }
            if (followDiabetesMongo.getUsing() != null) {
                followDiabetesUsingItemBean.setModuleValue(followDiabetesMongo.getUsing());
            }
            if (followDiabetesMongo.getGiveDrugMode() != null) {
                followDiabetesGiveDrugModeItemBean.setModuleValue(followDiabetesMongo.getGiveDrugMode());
            }
            if (followDiabetesMongo.getInsulinVarietiesType() != null) {
                followDiabetesInsulinVarietiesTypeItemBean.setModuleValue(followDiabetesMongo.getInsulinVarietiesType());
            }
            if (followDiabetesMongo.getInsulinUsings() != null) {
                followDiabetesInsulinUsingsItemBean.setModuleValue(followDiabetesMongo.getInsulinUsings());
            }
            if (followDiabetesMongo.getInsulinDosageMorning() != null) {
                followDiabetesInsulinDosageMorningItemBean.setModuleValue(followDiabetesMongo.getInsulinDosageMorning());
            }
            if (followDiabetesMongo.getInsulinDosageNoon() != null) {
                followDiabetesInsulinDosageNoonItemBean.setModuleValue(followDiabetesMongo.getInsulinDosageNoon());
            }
            if (followDiabetesMongo.getInsulinDosageNight() != null) {
                followDiabetesInsulinDosageNightItemBean.setModuleValue(followDiabetesMongo.getInsulinDosageNight());
            }
            if (followDiabetesMongo.getInsulinDosageBeforeSleep() != null) {
                followDiabetesInsulinDosageBeforeSleepItemBean.setModuleValue(followDiabetesMongo.getInsulinDosageBeforeSleep());
            }
            if (followDiabetesMongo.getMedicationStatus() != null) {
                followDiabetesMedicationStatusItemBean.setModuleValue(followDiabetesMongo.getMedicationStatus());
            }
            if (followDiabetesMongo.getDrugReaction() != null) {
                followDiabetesDrugReactionItemBean.setModuleValue(followDiabetesMongo.getDrugReaction());
            }
            if (followDiabetesMongo.getReactionRemark() != null) {
                followDiabetesReactionRemarkItemBean.setModuleValue(followDiabetesMongo.getReactionRemark());
            }
            if (followDiabetesMongo.getHypoglycemiaReaction() != null) {
                followDiabetesHypoglycemiaReactionItemBean.setModuleValue(followDiabetesMongo.getHypoglycemiaReaction());
            }
            if (followDiabetesMongo.getHealthEducationTypes() != null) {
                followDiabetesHealthyEducationTypesItemBean.setModuleValue(followDiabetesMongo.getHealthEducationTypes());
            }
            if (followDiabetesMongo.getOtherHealthEducation() != null) {
                followDiabetesOtherHealthyEducationItemBean.setModuleValue(followDiabetesMongo.getOtherHealthEducation());
            }
        }

        baseCustomViewModels.add(followDiabetesSymptomTypeItemBean);
        baseCustomViewModels.add(followDiabetesSymptomOtherTypeItemBean);
        // Display order also sets which required row is reported first. With all three empty, the
        // toast asks for systolic pressure, because that row is third in the list, ahead of
        // diastolic (fourth) and fasting glucose (sixth).
        baseCustomViewModels.add(followDiabetesShrinkHighPressureItemBean);
        baseCustomViewModels.add(followDiabetesDiastoleLowPressureItemBean);
        baseCustomViewModels.add(followDiabetesDorsalArteryStatusItemBean);
        baseCustomViewModels.add(followDiabetesFastingBloodGlucoseItemBean);
        baseCustomViewModels.add(followDiabetesBloodGlucoseRandomItemBean);
        baseCustomViewModels.add(followDiabetesGlycosyLatedHemoglobinItemBean);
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
        baseCustomViewModels.add(followDiabetesInsulinVarietiesTypeItemBean);
        baseCustomViewModels.add(followDiabetesInsulinUsingsItemBean);
        baseCustomViewModels.add(followDiabetesInsulinDosageMorningItemBean);
        baseCustomViewModels.add(followDiabetesInsulinDosageNoonItemBean);
        baseCustomViewModels.add(followDiabetesInsulinDosageNightItemBean);
        baseCustomViewModels.add(followDiabetesInsulinDosageBeforeSleepItemBean);
        baseCustomViewModels.add(followDiabetesMedicationStatusItemBean);
        baseCustomViewModels.add(followDiabetesDrugReactionItemBean);
        baseCustomViewModels.add(followDiabetesReactionRemarkItemBean);
        baseCustomViewModels.add(followDiabetesHypoglycemiaReactionItemBean);
        baseCustomViewModels.add(followDiabetesHealthyEducationTypesItemBean);
        baseCustomViewModels.add(followDiabetesOtherHealthyEducationItemBean);
        // Gives all thirty-two rows to the adapter. onClick later reads them back through getData
        // in this same order.
        mAdapter.setNewData(baseCustomViewModels);
    }

    private void initTopBar() {
        // Only the back action does anything on this toolbar.
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                // Going back closes the form without saving anything.
                finish();
            }

            // The right icon has no action on this screen.
            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * Only recordBtnAdd is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        // The rows come back in display order, carrying whatever values they hold now.
        List<BaseCustomViewModel> baseCustomViewModels = mAdapter.getData();
        // Each key appears once, because initData gives every row a different key. The map has no
        // order, so the saved JSON keys come out in any order.
        Map<String, Object> values = new HashMap<>();
        // getModuleKey().equals is called on every row, so each row needs a key. initData gives
        // one to each of the thirty-two.
        for (BaseCustomViewModel baseCustomViewModel : baseCustomViewModels) {
            // The starred rows are required, checked in list order, so only the first missing one
            // is reported.
            if (baseCustomViewModel.getModuleKey().equals("shrinkHighPressure") && baseCustomViewModel.getModuleValue() == null) {
                // Returns without saving or closing, so the form keeps everything already entered.
                ToastUtil.showToast("请输入收缩压");
                return;
            }
            // Only null counts as missing here. A row holding an empty string passes this check
            // and is saved.
            if (baseCustomViewModel.getModuleKey().equals("diastoleLowPressure") && baseCustomViewModel.getModuleValue() == null) {
                ToastUtil.showToast("请输入舒张压");
                return;
            }
            if (baseCustomViewModel.getModuleKey().equals("fastingBloodGlucose") && baseCustomViewModel.getModuleValue() == null) {
                // Asks for the fasting blood glucose and returns, again without saving.
                ToastUtil.showToast("请输入空腹血糖");
                return;
            }
            // Rows whose value is null are left out instead of being saved as null. For example,
            // with only the three required rows filled, the map has exactly three entries.
            if (baseCustomViewModel.getModuleKey() != null && baseCustomViewModel.getModuleValue() != null) {
                values.put(baseCustomViewModel.getModuleKey(), baseCustomViewModel.getModuleValue());
            }
        }

        // Replaces any earlier entry under this key, so only the latest sub-record is kept.
        MmkvHelper.getInstance().getMmkv().encode("add_follow_diabetes", JsonUtils.serialize(values));
        // No result is set on the activity. The stored MMKV entry is the screen's only output, and
        // finish closes the form.
        ToastUtil.showToast("添加成功");
        finish();
    }
}

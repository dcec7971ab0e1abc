/*
 * Builds the list adapter for the diabetes follow-up section of the form. The constructor
 * registers thirty-three row providers, and getItemType maps each row bean to a type code from 1
 * to 33 through instanceof checks. Those checks run in the same order as the registration.
 * onRowClick opens a single-choice or multiple-choice dialog for ten row kinds, with options built
 * from an enum's values, names and indexes. Every other row gets no tap handling here.
 * onNoneChosen writes the text "无" into the five row kinds that open a multiple-choice dialog, and
 * each of the three methods overrides a hook of FollowFormAdapter.
 */
package com.galnelor.follow.adapter;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.ComplicationType;
import com.dalriza.base.type.DorsalArteryStatus;
import com.dalriza.base.type.DrugReaction;
import com.dalriza.base.type.HealthEducationType;
import com.dalriza.base.type.HypoglycemiaReaction;
import com.dalriza.base.type.InsulinUsing;
import com.dalriza.base.type.InsulinVarietiesType;
import com.dalriza.base.type.MedicationStatus;
import com.dalriza.base.type.ReferralReasonStatus;
import com.dalriza.base.type.SymptomType;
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
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralAgencyItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralDepartmentItemBean;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesBloodGlucoseRandomProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesCompanyNameProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesComplicationTypeProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDiastoleLowPressureProver;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDorsalArteryStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDrugDosageProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDrugNameProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDrugReactionProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesFastingBloodGlucoseProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesGiveDrugModeProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesGlycosyLatedHemoglobinProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesHealthyEducationTypesProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesHypoglycemiaReactionProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageBeforeSleepProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageMorningProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageNightProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageNoonProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinUsingsProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinVarietiesProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesMedicationStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherComplicationProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherHealthyEducationProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherInspectionProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherPhysicalSignsProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherReferralReasonStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReactionRemarkProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReferralAgencyProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReferralDepartmentProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReferralReasonStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesShrinkHighPressureProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesSymptomOtherProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesSymptomTypeProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesUsingProvider;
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

import java.util.List;

/**
 * The disease sub-forms' rows (hypertension: AddFollowHighBloodRecordActivity; diabetes:
 * AddFollowDiabetesRecordActivity): symptoms, pressures, glucose, examinations, complications,
 * referral, drugs, insulin, compliance, reactions and health education, each drawn by the provider
 * of its bean's type. The choice rows open the single or multiple choice dialog of their codes; the
 * others are typed.
 */
public class FollowAddDiabetesAdapter extends FollowFormAdapter {

    /**
     * Providers are registered in the same order as the codes getItemType returns, so the nth call
     * here lines up with code n. A new row kind needs a provider here and a branch there, because
     * a bean with no branch gets -1.
     */
    public FollowAddDiabetesAdapter() {
        super();
        // Codes 1 and 2 are the symptom choice row and its free-text "other" companion.
        addItemProvider(new FollowDiabetesSymptomTypeProvider());
        addItemProvider(new FollowDiabetesSymptomOtherProvider());
        // Code 3 is the dorsal artery row, a single choice; codes 4 and 5 are the two typed
        // pressure values.
        addItemProvider(new FollowDiabetesDorsalArteryStatusProvider());
        addItemProvider(new FollowDiabetesShrinkHighPressureProvider());
        addItemProvider(new FollowDiabetesDiastoleLowPressureProver());
        // Codes 6 to 9 cover fasting glucose, random glucose, glycosylated hemoglobin and other
        // inspection, all typed rows with no tap branch.
        addItemProvider(new FollowDiabetesFastingBloodGlucoseProvider());
        addItemProvider(new FollowDiabetesBloodGlucoseRandomProvider());
        addItemProvider(new FollowDiabetesGlycosyLatedHemoglobinProvider());
        addItemProvider(new FollowDiabetesOtherInspectionProvider());
        // Code 10 is the complication row, a multiple choice.
        addItemProvider(new FollowDiabetesComplicationTypeProvider());
        // Codes 11 to 14 cover referral: the multiple-choice reason row, its free-text "other"
        // row, then the agency and department.
        addItemProvider(new FollowDiabetesReferralReasonStatusProvider());
        addItemProvider(new FollowDiabetesOtherReferralReasonStatusProvider());
        addItemProvider(new FollowDiabetesReferralAgencyProvider());
        addItemProvider(new FollowDiabetesReferralDepartmentProvider());
        // Codes 15 to 19 cover one drug: name, dosage, company, usage and mode of giving, none of
        // which opens a dialog here.
        addItemProvider(new FollowDiabetesDrugNameProvider());
        addItemProvider(new FollowDiabetesDrugDosageProvider());
        addItemProvider(new FollowDiabetesCompanyNameProvider());
        addItemProvider(new FollowDiabetesUsingProvider());
        addItemProvider(new FollowDiabetesGiveDrugModeProvider());
        // Codes 20 to 25 cover insulin. Variety is a single choice, usage is a multiple choice,
        // and the four dose rows (morning, noon, night, before sleep) are typed.
        addItemProvider(new FollowDiabetesInsulinVarietiesProvider());
        addItemProvider(new FollowDiabetesInsulinUsingsProvider());
        addItemProvider(new FollowDiabetesInsulinDosageMorningProvider());
        addItemProvider(new FollowDiabetesInsulinDosageNoonProvider());
        addItemProvider(new FollowDiabetesInsulinDosageNightProvider());
        addItemProvider(new FollowDiabetesInsulinDosageBeforeSleepProvider());
        // Codes 26 to 29 cover compliance, drug reaction, a reaction remark and hypoglycemia
        // reaction; all of them except the remark are single choices.
        addItemProvider(new FollowDiabetesMedicationStatusProvider());
        addItemProvider(new FollowDiabetesDrugReactionProvider());
        addItemProvider(new FollowDiabetesReactionRemarkProvider());
        addItemProvider(new FollowDiabetesHypoglycemiaReactionProvider());
        // Codes 30 and 31 are the health education multiple choice and its free-text "other" row.
        addItemProvider(new FollowDiabetesHealthyEducationTypesProvider());
        addItemProvider(new FollowDiabetesOtherHealthyEducationProvider());
        // The physical-signs and complication "other" rows are registered last, so they get codes
        // 32 and 33 even though their topics come earlier in the form.
        addItemProvider(new FollowDiabetesOtherPhysicalSignsProvider());
        addItemProvider(new FollowDiabetesOtherComplicationProvider());
    }

    /**
     * Finds a row's view type by testing its bean class along a fixed chain. The first match wins,
     * and a bean outside the chain gets -1. For example, a
     * FollowDiabetesGlycosyLatedHemoglobinItemBean at any position yields 8, the same number as
     * the eighth provider registered in the constructor.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // position must be a valid index into data, since List.get throws
        // IndexOutOfBoundsException for an index out of range.
        BaseCustomViewModel item = data.get(position);
        // Each branch's number matches the provider's place in the constructor, so reordering
        // either list without the other shifts the codes.
        if (item instanceof FollowDiabetesSymptomTypeItemBean) {
            return 1;
        } else if (item instanceof FollowDiabetesSymptomOtherTypeItemBean) {
            return 2;
        } else if (item instanceof FollowDiabetesDorsalArteryStatusItemBean) {
            return 3;
        } else if (item instanceof FollowDiabetesShrinkHighPressureItemBean) {
            return 4;
        } else if (item instanceof FollowDiabetesDiastoleLowPressureItemBean) {
            return 5;
        } else if (item instanceof FollowDiabetesFastingBloodGlucoseItemBean) {
            return 6;
        } else if (item instanceof FollowDiabetesBloodGlucoseRandomItemBean) {
            return 7;
        } else if (item instanceof FollowDiabetesGlycosyLatedHemoglobinItemBean) {
            return 8;
        } else if (item instanceof FollowDiabetesOtherInspectionItemBean) {
            return 9;
        } else if (item instanceof FollowDiabetesComplicationTypeItemBean) {
            return 10;
        } else if (item instanceof FollowDiabetesReferralReasonStatusItemBean) {
            return 11;
        } else if (item instanceof FollowDiabetesOtherReferralReasonStatusItemBean) {
            return 12;
        } else if (item instanceof FollowDiabetesReferralAgencyItemBean) {
            return 13;
        } else if (item instanceof FollowDiabetesReferralDepartmentItemBean) {
            return 14;
        } else if (item instanceof FollowDiabetesDrugNameItemBean) {
            return 15;
        } else if (item instanceof FollowDiabetesDrugDosageItemBean) {
            return 16;
        } else if (item instanceof FollowDiabetesCompanyNameItemBean) {
            return 17;
        } else if (item instanceof FollowDiabetesUsingItemBean) {
            return 18;
        } else if (item instanceof FollowDiabetesGiveDrugModeItemBean) {
            return 19;
        } else if (item instanceof FollowDiabetesInsulinVarietiesTypeItemBean) {
            return 20;
        } else if (item instanceof FollowDiabetesInsulinUsingsItemBean) {
            return 21;
        } else if (item instanceof FollowDiabetesInsulinDosageMorningItemBean) {
            return 22;
        } else if (item instanceof FollowDiabetesInsulinDosageNoonItemBean) {
            return 23;
        } else if (item instanceof FollowDiabetesInsulinDosageNightItemBean) {
            return 24;
        } else if (item instanceof FollowDiabetesInsulinDosageBeforeSleepItemBean) {
            return 25;
        } else if (item instanceof FollowDiabetesMedicationStatusItemBean) {
            return 26;
        } else if (item instanceof FollowDiabetesDrugReactionItemBean) {
            return 27;
        } else if (item instanceof FollowDiabetesReactionRemarkItemBean) {
            return 28;
        } else if (item instanceof FollowDiabetesHypoglycemiaReactionItemBean) {
            return 29;
        } else if (item instanceof FollowDiabetesHealthyEducationTypesItemBean) {
            return 30;
        } else if (item instanceof FollowDiabetesOtherHealthyEducationItemBean) {
            // Codes 32 and 33 follow registration order, not topic: physical signs and other
            // complications sit at the end of both lists.
            return 31;
        } else if (item instanceof FollowDiabetesPhysicalSignsOtherItemBean) {
            return 32;
        } else if (item instanceof FollowDiabetesOtherComplicationTypeItemBean) {
            return 33;
        }
        // This value marks a bean that none of the checks above match.
        return -1;
    }

    /**
     * Each choice row builds its options from every constant of one enum, with getName as the
     * label and getIndex as the code, and passes the row position on with them. Rows without a
     * branch here do nothing on tap. These include the pressures, glucose values, drug fields,
     * insulin doses and every free-text "other" row.
     */
    @Override
    protected void onRowClick(BaseCustomViewModel item, int position) {
        if (item instanceof FollowDiabetesSymptomTypeItemBean) {
            // Symptoms allow several picks at once, so the multiple dialog is used.
            showMultipleDialog(position, choices(SymptomType.values(), SymptomType::getName, SymptomType::getIndex));
        } else if (item instanceof FollowDiabetesDorsalArteryStatusItemBean) {
            // The dorsal artery status takes exactly one value, so the single dialog is used.
            showSingleDialog(position, choices(DorsalArteryStatus.values(), DorsalArteryStatus::getName, DorsalArteryStatus::getIndex));
        } else if (item instanceof FollowDiabetesComplicationTypeItemBean) {
            // Complications may be several at once.
            showMultipleDialog(position, choices(ComplicationType.values(), ComplicationType::getName, ComplicationType::getIndex));
        } else if (item instanceof FollowDiabetesReferralReasonStatusItemBean) {
            // Referral may have several reasons.
            showMultipleDialog(position, choices(ReferralReasonStatus.values(), ReferralReasonStatus::getName, ReferralReasonStatus::getIndex));
        } else if (item instanceof FollowDiabetesInsulinVarietiesTypeItemBean) {
            // Only one insulin variety is recorded per row.
            showSingleDialog(position, choices(InsulinVarietiesType.values(), InsulinVarietiesType::getName, InsulinVarietiesType::getIndex));
        } else if (item instanceof FollowDiabetesInsulinUsingsItemBean) {
            // Insulin usage allows several picks, which makes it one of the five rows onNoneChosen
            // handles.
            showMultipleDialog(position, choices(InsulinUsing.values(), InsulinUsing::getName, InsulinUsing::getIndex));
        } else if (item instanceof FollowDiabetesMedicationStatusItemBean) {
            // Medication status, drug reaction and hypoglycemia reaction each take one value.
            showSingleDialog(position, choices(MedicationStatus.values(), MedicationStatus::getName, MedicationStatus::getIndex));
        } else if (item instanceof FollowDiabetesDrugReactionItemBean) {
            showSingleDialog(position, choices(DrugReaction.values(), DrugReaction::getName, DrugReaction::getIndex));
        } else if (item instanceof FollowDiabetesHypoglycemiaReactionItemBean) {
            showSingleDialog(position, choices(HypoglycemiaReaction.values(), HypoglycemiaReaction::getName, HypoglycemiaReaction::getIndex));
        } else if (item instanceof FollowDiabetesHealthyEducationTypesItemBean) {
            // Health education types allow several picks.
            showMultipleDialog(position, choices(HealthEducationType.values(), HealthEducationType::getName, HealthEducationType::getIndex));
        }
    }

    /**
     * Handles only the five rows that open a multiple dialog in onRowClick: symptoms,
     * complications, referral reasons, insulin usage and health education. Each one gets the text
     * "无" through a cast to its own bean class. Any other bean, including the single-choice rows,
     * is left unchanged.
     */
    @Override
    protected void onNoneChosen(BaseCustomViewModel item) {
        // A new multiple-choice row added to onRowClick needs its own branch here as well, or it
        // is left untouched.
        if (item instanceof FollowDiabetesSymptomTypeItemBean) {
            ((FollowDiabetesSymptomTypeItemBean) item).setSelectText("无");
        } else if (item instanceof FollowDiabetesComplicationTypeItemBean) {
            ((FollowDiabetesComplicationTypeItemBean) item).setSelectText("无");
        } else if (item instanceof FollowDiabetesReferralReasonStatusItemBean) {
            ((FollowDiabetesReferralReasonStatusItemBean) item).setSelectText("无");
        } else if (item instanceof FollowDiabetesInsulinUsingsItemBean) {
            ((FollowDiabetesInsulinUsingsItemBean) item).setSelectText("无");
        } else if (item instanceof FollowDiabetesHealthyEducationTypesItemBean) {
            ((FollowDiabetesHealthyEducationTypesItemBean) item).setSelectText("无");
        }
    }
}

/*
 * Builds the third step of an archive-filing form as a RecyclerView that starts with twelve health
 * rows, each a BaseCustomViewModel holding a module key and a module value. On first visibility
 * the rows are created in a fixed order and, when the hosting RecordFilingActivity holds an
 * existing archive, prefilled from it through the type helpers' CN conversions. Each resume
 * refreshes the family and past-history rows from JSON stored in MMKV. Tapping a choice row opens
 * a dialog whose callback writes the chosen labels back and may insert or remove the dependent row
 * right after it. fetchValidParams turns the rows back into a request map with EN conversions, and
 * onLoadingFinish closes the activity once the view model reports a simple result.
 */
package com.dalriza.record.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.bean.ArchivesFamily;
import com.dalriza.base.bean.ArchivesMongoDTO;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.base.bean.PastHistoriesItemsBean;
import com.dalriza.base.dialog.ListMultipleCnChoiceDialogMethodUtil;
import com.dalriza.base.dialog.ListSingleCnDialogMethodUtil;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.AllergyType;
import com.dalriza.base.type.DisabilityType;
import com.dalriza.base.type.ExposureType;
import com.dalriza.base.type.HaveType;
import com.dalriza.base.type.PastHistoryType;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordFilingActivity;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordBuildSimpleResultBean;
import com.dalriza.record.bean.RecordFilingAllerayNameltemBean;
import com.dalriza.record.bean.RecordFilingAllerayTypesltemBean;
import com.dalriza.record.bean.RecordFilingArchivesFamilyltemBean;
import com.dalriza.record.bean.RecordFilingBloodGlucoseltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityOtherltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityTypesltemBean;
import com.dalriza.record.bean.RecordFilingDistoleLowPressureltemBean;
import com.dalriza.record.bean.RecordFilingExposureTypesltemBean;
import com.dalriza.record.bean.RecordFilingGeneticHistoryltemBean;
import com.dalriza.record.bean.RecordFilingOtherGreneticHistoryItemBean;
import com.dalriza.record.bean.RecordFilingPastHistorieltemBean;
import com.dalriza.record.bean.RecordFilingShrinkinghPressureltemBean;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupThreeBinding;
import com.dalriza.record.mvvmview.IRecordBuildSimpleArchiveView;
import com.dalriza.record.mvvmviewmodel.RecordBuildSimpleArchiveViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazy MVVM fragment that also acts as the view interface of its view model, which is how submit
 * results reach onLoadingFinish; it assumes its host activity is a RecordFilingActivity and casts
 * to it.
 */
public class RecodeSetupArchiveThreeFragment
    extends MvvmLazyFragment<RecordFragmentArchiveSetupThreeBinding, RecordBuildSimpleArchiveViewModel>
    implements View.OnClickListener, IRecordBuildSimpleArchiveView {

    /**
     * Owns the live row list; dialog callbacks and fetchValidParams index into it, and rows are
     * inserted or removed at runtime, so a row's position can shift.
     */
    private RecordBuildArchiveHealthyInfoAdapter mAdapter;
    /**
     * Set on first visibility and used by initView for the layout manager and divider; it is null
     * until then.
     */
    private Context mContext;

    /**
     * Packs the given type into the argument bundle under the key "type" before the fragment is
     * attached.
     */
    public static RecodeSetupArchiveThreeFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RecodeSetupArchiveThreeFragment fragment = new RecodeSetupArchiveThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Order matters: initView creates mAdapter, initData fills it, and initClick attaches the
        // item listener to it, so both later calls need initView to run first.
        mContext = getContext();
        initView();
        initData();
        initClick();
        viewModel.initModel();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        String pastHistoryJson = MmkvHelper.getInstance().getMmkv().decodeString("pastHistory");
        String familyJson = MmkvHelper.getInstance().getMmkv().decodeString("ArchivesFamily");
        if (!TextUtils.isEmpty(familyJson)) {
            ArchivesFamily family = JsonUtils.deserialize(familyJson, ArchivesFamily.class);
            if (family!=null){
                // Linear search by module key; only the first matching row is updated and
                // refreshed, then the loop stops.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getModuleKey().equals("archivesFamily")) {
                        mAdapter.getData().get(i).setModuleValue(family);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(pastHistoryJson)) {
            PastHistoriesItemsBean itemsBean = JsonUtils.deserialize(pastHistoryJson, PastHistoriesItemsBean.class);
            // Only a non-empty data list replaces the row value; otherwise the past-history row
            // keeps whatever it had.
            if (DataUtil.idNotNull(itemsBean.getDatas())){
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getModuleKey().equals("pastHistories")) {
                        for (PastHistoriesItemBean pastHistoryBean : itemsBean.getDatas()) {
                            // Each entry's type is passed through PastHistoryType.getTransferEN
                            // before the list is stored, and fetchValidParams later sends this
                            // list unchanged.
                            pastHistoryBean.setPastHistoryType(PastHistoryType.getTransferEN(pastHistoryBean.getPastHistoryType()));
                        }
                        mAdapter.getData().get(i).setModuleValue(itemsBean.getDatas());
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates one row object per field, tags each with its module key, optionally prefills values,
     * then hands the whole list to the adapter in one call.
     */
    private void initData() {
        List<BaseCustomViewModel> list = new ArrayList<>();
        RecordFilingBloodGlucoseltemBean bloodBean = new RecordFilingBloodGlucoseltemBean();
        //收缩压
        RecordFilingShrinkinghPressureltemBean shrinkingPressurlBean = new RecordFilingShrinkinghPressureltemBean();
        //舒张压
        RecordFilingDistoleLowPressureltemBean pressureltemBean = new RecordFilingDistoleLowPressureltemBean();
        //过敏类型
        RecordFilingAllerayTypesltemBean allerayTypesBean = new RecordFilingAllerayTypesltemBean();
        //过敏原
        RecordFilingAllerayNameltemBean allerayNameBean = new RecordFilingAllerayNameltemBean();
        //既往病史
        RecordFilingPastHistorieltemBean pastHistorieltemBean = new RecordFilingPastHistorieltemBean();
        //暴露史
        RecordFilingExposureTypesltemBean exposureTypesltemBean = new RecordFilingExposureTypesltemBean();
        //家庭成员
        RecordFilingArchivesFamilyltemBean familyltemBean = new RecordFilingArchivesFamilyltemBean();
        //遗传史
        RecordFilingGeneticHistoryltemBean geneticHistoryltemBean = new RecordFilingGeneticHistoryltemBean();
        //其他遗传史
        RecordFilingOtherGreneticHistoryItemBean otherGreneticHistoryItemBean =
            new RecordFilingOtherGreneticHistoryItemBean();
        //残疾类型
        RecordFilingDisabilityTypesltemBean disabilityTypesltemBean = new RecordFilingDisabilityTypesltemBean();
        //其他残疾
        RecordFilingDisabilityOtherltemBean disabilityOtherltemBean = new RecordFilingDisabilityOtherltemBean();

        // These key strings are the request keys in fetchValidParams and the lookup keys in
        // onFragmentResume and the dialog callbacks, so all of them must match exactly.
        bloodBean.setModuleKey("fastingBloodGlucose");
        shrinkingPressurlBean.setModuleKey("shrinkHighPressure");
        pressureltemBean.setModuleKey("diastoleLowPressure");
        allerayTypesBean.setModuleKey("allergyTypes");
        allerayNameBean.setModuleKey("allergyName");
        pastHistorieltemBean.setModuleKey("pastHistories");
        exposureTypesltemBean.setModuleKey("exposureTypes");
        familyltemBean.setModuleKey("archivesFamily");
        geneticHistoryltemBean.setModuleKey("geneticHistory");
        otherGreneticHistoryItemBean.setModuleKey("otherGeneticHistory");
        disabilityTypesltemBean.setModuleKey("disabilityTypes");
        disabilityOtherltemBean.setModuleKey("disabilityOther");

        // Prefill happens only when the activity already holds an archive; otherwise every row
        // starts empty.
        if (((RecordFilingActivity)getActivity()).mArchivesMango!=null){
            ArchivesMongoDTO archivesMongoDTO = ((RecordFilingActivity)getActivity()).mArchivesMango;
            //空腹血糖
            if (archivesMongoDTO.getFastingBloodGlucose()!=null&&
                archivesMongoDTO.getFastingBloodGlucose().intValue()!=0){
                // Because the check uses intValue, any value whose integer part is 0 counts as
                // absent and the row stays empty; the same rule applies to both pressure fields
                // below.
                bloodBean.setModuleValue(archivesMongoDTO.getFastingBloodGlucose());
            }
            //高压
            if (archivesMongoDTO.getShrinkHighPressure()!=null&&
                archivesMongoDTO.getShrinkHighPressure().intValue()!=0){
                shrinkingPressurlBean.setModuleValue(archivesMongoDTO.getShrinkHighPressure());
            }
            //低压
            if (archivesMongoDTO.getDiastoleLowPressure()!=null&&
                archivesMongoDTO.getDiastoleLowPressure().intValue()!=0){
                pressureltemBean.setModuleValue(archivesMongoDTO.getDiastoleLowPressure());
            }
            //过敏类型
            if (DataUtil.idNotNull(archivesMongoDTO.getAllergyTypes())){
                List<String> allergyTypes = archivesMongoDTO.getAllergyTypes();
                // Stored lists are converted with filterCnRecoverList for display;
                // fetchValidParams reverses this with filterEnAllergyList on submit, and the
                // exposure and disability lists follow the same pattern.
                allerayTypesBean.setModuleValue(AllergyType.filterCnRecoverList(allergyTypes));
            }
            //过敏原
            if (!TextUtils.isEmpty(archivesMongoDTO.getAllergyName())){
                allerayNameBean.setModuleValue(archivesMongoDTO.getAllergyName());
            }
            //既往病史
            if (DataUtil.idNotNull(archivesMongoDTO.getPastHistories())){
                // The past-history list is stored here without the type conversion that
                // onFragmentResume applies.
                pastHistorieltemBean.setModuleValue(archivesMongoDTO.getPastHistories());
            }
            //暴露史
            if (DataUtil.idNotNull(archivesMongoDTO.getExposureTypes())){
                List<String> exposureTypes = archivesMongoDTO.getExposureTypes();
                exposureTypesltemBean.setModuleValue(ExposureType.filterCnRecoverList(exposureTypes));
            }
            //家庭成员
            if (archivesMongoDTO.getArchivesFamily()!=null){
                // The family object goes in as is; fetchValidParams sends it only while the row
                // value is still an ArchivesFamily.
                familyltemBean.setModuleValue(archivesMongoDTO.getArchivesFamily());
            }
            //遗传史
            if (!TextUtils.isEmpty(archivesMongoDTO.getGeneticHistory())){
                // Converted with HaveType.getTransferCN so it matches the labels the single-choice
                // dialog writes; fetchValidParams turns it back with getTransferEN.
                geneticHistoryltemBean.setModuleValue(HaveType.getTransferCN(archivesMongoDTO.getGeneticHistory()));
            }
            //其他遗传史
            if (!TextUtils.isEmpty(archivesMongoDTO.getOtherGeneticHistory())){
                otherGreneticHistoryItemBean.setModuleValue(archivesMongoDTO.getOtherGeneticHistory());
            }
            //残疾类型
            if (DataUtil.idNotNull(archivesMongoDTO.getDisabilityTypes())){
                List<String> disabilityTypes = archivesMongoDTO.getDisabilityTypes();
                disabilityTypesltemBean.setModuleValue(DisabilityType.filterCnRecoverList(disabilityTypes));
            }
            //其他残疾
            if (!TextUtils.isEmpty(archivesMongoDTO.getDisabilityOther())){
                disabilityOtherltemBean.setModuleValue(archivesMongoDTO.getDisabilityOther());
            }
        }
        // This order fixes the starting indices 0 to 11, and the dialog callbacks depend on it:
        // allergyName right after allergyTypes, otherGeneticHistory right after geneticHistory,
        // and disabilityOther last, right after disabilityTypes.
        list.add(bloodBean);
        list.add(shrinkingPressurlBean);
        list.add(pressureltemBean);
        list.add(allerayTypesBean);
        list.add(allerayNameBean);
        list.add(pastHistorieltemBean);
        list.add(exposureTypesltemBean);
        list.add(familyltemBean);
        list.add(geneticHistoryltemBean);
        list.add(otherGreneticHistoryItemBean);
        list.add(disabilityTypesltemBean);
        list.add(disabilityOtherltemBean);

        // Replaces any earlier data in the adapter with this fresh list.
        mAdapter.setNewData(list);

    }

    private void initView() {
        viewDataBinding.recordBuildArchiveRlvStepThree.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecordBuildArchiveHealthyInfoAdapter();
        viewDataBinding.recordBuildArchiveRlvStepThree.setAdapter(mAdapter);
        viewDataBinding.recordBuildArchiveRlvStepThree
            .addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, false));
        // The submit button title follows the activity's archiveMode of 0, 1 or 2; any other value
        // keeps the title set by the layout.
        if (((RecordFilingActivity)getActivity()).archiveMode == 0) {
            viewDataBinding.recordBtnStepNext.setTitle("签约建档");
        } else if (((RecordFilingActivity)getActivity()).archiveMode == 1) {
            viewDataBinding.recordBtnStepNext.setTitle("确认修改");
        } else if (((RecordFilingActivity)getActivity()).archiveMode == 2) {
            viewDataBinding.recordBtnStepNext.setTitle("重新签约");
        }
    }

    /**
     * Shows a single-choice dialog filled from the given map; the callback writes the chosen label
     * into the row at positon and keeps the otherGeneticHistory row in step with that choice.
     */
    private void initSingleDialog(int positon,Map<String,String> map){
        ListSingleCnDialogMethodUtil dialog = new ListSingleCnDialogMethodUtil(getContext(), true,true);
        dialog.syncMehtodList(map);
        dialog.setListener(new ListSingleCnDialogMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(String typeCN) {
                mAdapter.getData().get(positon).setModuleValue(typeCN);
                mAdapter.notifyItemChanged(positon);
                // Scrolls one row past the edited row so that the follow-up field comes into view.
                viewDataBinding.recordBuildArchiveRlvStepThree.scrollToPosition(positon+1);
                if (String.valueOf(mAdapter.getData().get(positon).getModuleKey()).equals("geneticHistory")){
                    // With the starting layout, geneticHistory is at 8 and otherGeneticHistory at
                    // 9: choosing "无" (none) removes row 9 so the disability rows move up to 9 and
                    // 10, while any other choice inserts a row at 9 only when one is not already
                    // there.
                    if (typeCN.equals("无")){
                        if (String.valueOf(mAdapter.getData().get(positon+1).getModuleKey()).equals("otherGeneticHistory")){
                            mAdapter.remove(positon+1);
                        }
                    }else {
                        if (!String.valueOf(mAdapter.getData().get(positon+1).getModuleKey()).equals("otherGeneticHistory")){
                            RecordFilingOtherGreneticHistoryItemBean otherGreneticHistoryItemBean =
                                new RecordFilingOtherGreneticHistoryItemBean();
                            otherGreneticHistoryItemBean.setModuleKey("otherGeneticHistory");
                            // The inserted row carries only its key, so text typed before an
                            // earlier removal is not restored.
                            mAdapter.addData(positon+1,otherGreneticHistoryItemBean);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Multi-choice dialog over the CN allergy labels; the callback stores the selected list and
     * uses the isAdd flag from the dialog to decide whether the allergyName row after position
     * should exist.
     */
    private void initAllerayDialog(int position){
        ListMultipleCnChoiceDialogMethodUtil dialog = new ListMultipleCnChoiceDialogMethodUtil(getContext(), true,true);
        dialog.syncMehtodList(AllergyType.getTransferCNList());
        dialog.show();
        dialog.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> itemList,boolean isAdd) {
                mAdapter.getData().get(position).setModuleValue(itemList);
                mAdapter.notifyItemChanged(position);
                if (isAdd){
                    // Starting at allergyTypes index 3, isAdd inserts allergyName at 4 only if it
                    // is missing, while a false flag removes row 4 when it is allergyName,
                    // shifting every later row up by one.
                    if (!String.valueOf(mAdapter.getData().get(position+1).getModuleKey()).equals("allergyName")){
                        RecordFilingAllerayNameltemBean recordFilingAllerayNameltemBean = new RecordFilingAllerayNameltemBean();
                        recordFilingAllerayNameltemBean.setModuleKey("allergyName");
                        mAdapter.addData(position+1,recordFilingAllerayNameltemBean);
                    }
                }else {
                    if (String.valueOf(mAdapter.getData().get(position+1).getModuleKey()).equals("allergyName")){
                        mAdapter.remove(position+1);
                    }
                }
            }
        });
    }

    /**
     * Same dialog pattern for exposure types, but the callback ignores isAdd and only stores the
     * list, refreshes the row and scrolls to the next one.
     */
    private void initExposureType(int position){
        ListMultipleCnChoiceDialogMethodUtil dialog = new ListMultipleCnChoiceDialogMethodUtil(getContext(), true,true);
        dialog.syncMehtodList(ExposureType.getTransferCNList());
        dialog.show();
        dialog.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> itemList,boolean isAdd) {
                mAdapter.getData().get(position).setModuleValue(itemList);
                mAdapter.notifyItemChanged(position);
                viewDataBinding.recordBuildArchiveRlvStepThree.scrollToPosition(position+1);
            }
        });
    }

    /**
     * Disability types work like the allergy dialog, except that the dependent disabilityOther row
     * is appended at the end rather than inserted after position.
     */
    private void initDisability(int position){
        ListMultipleCnChoiceDialogMethodUtil dialog = new ListMultipleCnChoiceDialogMethodUtil(getContext(), true,true);
        dialog.syncMehtodList(DisabilityType.getTransferCNList());
        dialog.show();
        dialog.setListener(new ListMultipleCnChoiceDialogMethodUtil.ICallBackListener() {
            @Override
            public void choiceListData(List<String> itemList,boolean isAdd) {
                // Any exception raised during this update is caught and ignored, so the remaining
                // steps are skipped without any message.
                try {
                    mAdapter.getData().get(position).setModuleValue(itemList);
                    mAdapter.notifyItemChanged(position);
                    viewDataBinding.recordBuildArchiveRlvStepThree.scrollToPosition(position);
                    if (isAdd){
                        // Appends only when disabilityTypes is currently the last row: with all
                        // twelve rows it sits at 10 and disabilityOther at 11, so nothing is
                        // added, but after a removal it sits at 10 with size 11.
                        if (position==mAdapter.getData().size()-1){
                            RecordFilingDisabilityOtherltemBean disabilityOtherltemBean = new RecordFilingDisabilityOtherltemBean();
                            disabilityOtherltemBean.setModuleKey("disabilityOther");
                            mAdapter.addData(disabilityOtherltemBean);
                        }
                    }else {
                        if (String.valueOf(mAdapter.getData().get(position+1).getModuleKey())
                            .equals("disabilityOther")){
                            mAdapter.remove(position+1);
                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * The previous and next buttons, and the rows that open a choice dialog.
     */
    private void initClick() {
        this.viewDataBinding.recordBtnStepNext.setOnClickListener(this);
        this.viewDataBinding.recordTvPervious.setOnClickListener(this);
        // Dispatches by the row's class, not its key, using the current adapter position; rows of
        // other classes open no dialog from this listener.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseCustomViewModel item = mAdapter.getData().get(position);
            if (item instanceof RecordFilingGeneticHistoryltemBean) {
                initSingleDialog(position, HaveType.getTransferMapDialogList());
            } else if (item instanceof RecordFilingAllerayTypesltemBean) {
                initAllerayDialog(position);
            } else if (item instanceof RecordFilingExposureTypesltemBean) {
                initExposureType(position);
            } else if (item instanceof RecordFilingDisabilityTypesltemBean) {
                initDisability(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status bar to dark icons and text for this fragment.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_fragment_archive_setup_three;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected RecordBuildSimpleArchiveViewModel getViewModel() {
        // The view model is scoped to this fragment, so it is not shared with the activity or the
        // other steps.
        return ViewModelProviders.of(this).get(RecordBuildSimpleArchiveViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * Walks the rows in adapter order into a LinkedHashMap, so keys keep row order, converting
     * each row by its class and leaving out rows with no usable value, so that field's key is
     * absent from the map.
     */
    public Map<String, Object> fetchValidParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (BaseCustomViewModel baseCustomViewModel : mAdapter.getData()) {
            if (baseCustomViewModel instanceof RecordFilingGeneticHistoryltemBean) {
                // The value is read as a string label and mapped back with HaveType.getTransferEN.
                if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))){
                    params.put(baseCustomViewModel.getModuleKey(), HaveType.getTransferEN(String.valueOf(baseCustomViewModel.getModuleValue())));
                }
            }else if (baseCustomViewModel instanceof RecordFilingAllerayTypesltemBean) {
                // A null value fails instanceof, so untouched list rows are skipped; an empty list
                // is still converted and sent.
                if (baseCustomViewModel.getModuleValue() instanceof List){
                    params.put(baseCustomViewModel.getModuleKey(), AllergyType.filterEnAllergyList((List<String>) baseCustomViewModel.getModuleValue()));
                }
            }else if (baseCustomViewModel instanceof RecordFilingExposureTypesltemBean) {
                if (baseCustomViewModel.getModuleValue() instanceof List){
                    params.put(baseCustomViewModel.getModuleKey(), ExposureType.filterEnAllergyList((List<String>) baseCustomViewModel.getModuleValue()));
                }
            }else if (baseCustomViewModel instanceof RecordFilingArchivesFamilyltemBean) {
                if (baseCustomViewModel.getModuleValue() instanceof ArchivesFamily){
                    params.put(baseCustomViewModel.getModuleKey(), baseCustomViewModel.getModuleValue());
                }
            }else if (baseCustomViewModel instanceof RecordFilingDisabilityTypesltemBean) {
                if (baseCustomViewModel.getModuleValue() instanceof List){
                    params.put(baseCustomViewModel.getModuleKey(), DisabilityType.filterEnAllergyList((List<String>) baseCustomViewModel.getModuleValue()));
                }
            }else if (baseCustomViewModel instanceof  RecordFilingPastHistorieltemBean){
                if (baseCustomViewModel.getModuleValue() instanceof List){
                    // Past histories are sent as the stored list objects with no further
                    // conversion.
                    params.put(baseCustomViewModel.getModuleKey(), baseCustomViewModel.getModuleValue());
                }
            }else {
                // Covers the remaining rows: glucose, both pressures, allergy name, other genetic
                // history and other disability. For example, a stored number 120 is sent as the
                // string "120", and a null or empty value leaves the key out.
                if (baseCustomViewModel.getModuleValue() != null && !TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                    params.put(baseCustomViewModel.getModuleKey(), String.valueOf(baseCustomViewModel.getModuleValue()));
                }
            }
        }
        return params;
    }

    @Override
    public void onClick(View v) {
        // "Previous" switches the activity's pager to page 1, while "next" hands submission to the
        // activity's createOrModifyArchive.
        if (v.getId() == R.id.record_tv_pervious) {
            ((RecordFilingActivity)getActivity()).switchViewPager(1);
        } else if (v.getId() == R.id.record_btn_stepNext) {
            ((RecordFilingActivity)getActivity()).createOrModifyArchive();
        }
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel value) {
        // Only a RecordBuildSimpleResultBean counts as success: it shows the "建档成功" toast and
        // finishes the host activity, and any other value is ignored.
        if (value instanceof RecordBuildSimpleResultBean) {
            ToastUtil.showToast("建档成功");
            getActivity().finish();
        }

    }
}

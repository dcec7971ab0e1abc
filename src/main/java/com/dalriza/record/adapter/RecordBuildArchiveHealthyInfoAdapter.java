/*
 * Lays out the third filing step, one row per health field. The constructor registers thirteen
 * providers, and getItemType maps each bean class to a number from 1 to 13; the library draws each
 * row with the provider reporting that number. Because the number depends on the class and not the
 * position, rows inserted or removed in the middle leave the other rows' kinds unchanged.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingAllerayNameProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingAllerayTypesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingArchivesFamilyProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingBloodGlucoseProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingDisabilityOtherItemProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingDisabilityTypesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingDistoleLowPressureProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingExposureTypesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingGeneticHistoryItemProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingHearRateProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingOtherGeneticHistoryItemProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingPastHistorieProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingShrinkhighPressureProvider;
import com.dalriza.record.bean.RecordFilingAllerayNameltemBean;
import com.dalriza.record.bean.RecordFilingAllerayTypesltemBean;
import com.dalriza.record.bean.RecordFilingArchivesFamilyltemBean;
import com.dalriza.record.bean.RecordFilingBloodGlucoseltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityOtherltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityTypesltemBean;
import com.dalriza.record.bean.RecordFilingDistoleLowPressureltemBean;
import com.dalriza.record.bean.RecordFilingExposureTypesltemBean;
import com.dalriza.record.bean.RecordFilingGeneticHistoryltemBean;
import com.dalriza.record.bean.RecordFilingHeartRateltemBean;
import com.dalriza.record.bean.RecordFilingOtherGreneticHistoryItemBean;
import com.dalriza.record.bean.RecordFilingPastHistorieltemBean;
import com.dalriza.record.bean.RecordFilingShrinkinghPressureltemBean;

import java.util.List;

/**
 * 建档第三步：健康信息. One row per health field, each drawn by the provider of its bean's type.
 * Rows that depend on an answer (allergy name, other genetic history, other disability) are added
 * and removed by the step-three fragment.
 */
public class RecordBuildArchiveHealthyInfoAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The rows that come and go still have their providers registered up front, so they can be
     * drawn whenever they are inserted.
     */
    public RecordBuildArchiveHealthyInfoAdapter() {
        super();
        addItemProvider(new RecordFilingBloodGlucoseProvider());
        addItemProvider(new RecordFilingHearRateProvider());
        addItemProvider(new RecordFilingShrinkhighPressureProvider());
        addItemProvider(new RecordFilingDistoleLowPressureProvider());
        addItemProvider(new RecordFilingAllerayTypesProvider());
        addItemProvider(new RecordFilingAllerayNameProvider());
        addItemProvider(new RecordFilingPastHistorieProvider());
        addItemProvider(new RecordFilingExposureTypesProvider());
        addItemProvider(new RecordFilingArchivesFamilyProvider());
        addItemProvider(new RecordFilingGeneticHistoryItemProvider());
        addItemProvider(new RecordFilingOtherGeneticHistoryItemProvider());
        addItemProvider(new RecordFilingDisabilityTypesProvider());
        addItemProvider(new RecordFilingDisabilityOtherItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // position must be inside data, or get throws.
        BaseCustomViewModel item = data.get(position);
        // For example, with an allergy-name row inserted after the allergy-types row, that row
        // gives 6 and the past-history row after it still gives 7.
        if (item instanceof RecordFilingBloodGlucoseltemBean) {
            return 1;
        } else if (item instanceof RecordFilingHeartRateltemBean) {
            return 2;
        } else if (item instanceof RecordFilingShrinkinghPressureltemBean) {
            return 3;
        } else if (item instanceof RecordFilingDistoleLowPressureltemBean) {
            return 4;
        } else if (item instanceof RecordFilingAllerayTypesltemBean) {
            // Allergy types (5) and the allergy-name row (6) are separate kinds, so the name row
            // can be inserted or removed next to the types row without changing it.
            return 5;
        } else if (item instanceof RecordFilingAllerayNameltemBean) {
            return 6;
        } else if (item instanceof RecordFilingPastHistorieltemBean) {
            return 7;
        } else if (item instanceof RecordFilingExposureTypesltemBean) {
            return 8;
        } else if (item instanceof RecordFilingArchivesFamilyltemBean) {
            return 9;
        } else if (item instanceof RecordFilingGeneticHistoryltemBean) {
            // RecordFilingGeneticHistoryltemBean and RecordFilingOtherGreneticHistoryItemBean are
            // separate kinds, 10 and 11.
            return 10;
        } else if (item instanceof RecordFilingOtherGreneticHistoryItemBean) {
            return 11;
        } else if (item instanceof RecordFilingDisabilityTypesltemBean) {
            return 12;
        } else if (item instanceof RecordFilingDisabilityOtherltemBean) {
            // 13 is the last kind; a new health row needs a provider in the constructor and a
            // branch here.
            return 13;
        }
        // Any other bean, or null, gets -1, which no branch here returns.
        return -1;
    }
}

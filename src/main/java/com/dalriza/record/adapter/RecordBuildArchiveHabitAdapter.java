/*
 * Lays out the second filing step, one row per habit. The constructor registers eight providers,
 * and getItemType gives each position the number from 1 to 8 fixed by its bean's class. The
 * library uses that number to pick the provider reporting the same number.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.adapter.provider.habit.RecordFilingAdjustMentalityProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingComplianceProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDayDrinkProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDayFoodProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDaySaltProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingDaySmokingProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingMintureMovementProvider;
import com.dalriza.record.adapter.provider.habit.RecordFilingWeekMovementProvider;
import com.dalriza.record.bean.RecordFilingAdjustMentalityItemBean;
import com.dalriza.record.bean.RecordFilingComplianceItemBean;
import com.dalriza.record.bean.RecordFilingDayDrinkItemBean;
import com.dalriza.record.bean.RecordFilingDayFoodItemBean;
import com.dalriza.record.bean.RecordFilingDaySaltItemBean;
import com.dalriza.record.bean.RecordFilingDaySmokingItemBean;
import com.dalriza.record.bean.RecordFilingMintureMovementItemBean;
import com.dalriza.record.bean.RecordFilingWeekMovementItemBean;

import java.util.List;

/**
 * 建档第二步：生活习惯. One row per habit, each drawn by the provider of its bean's type.
 */
public class RecordBuildArchiveHabitAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The number each provider reports, not the order in which providers are added, links a bean
     * to its provider.
     */
    public RecordBuildArchiveHabitAdapter() {
        super();
        addItemProvider(new RecordFilingDayDrinkProvider());
        addItemProvider(new RecordFilingDaySmokingProvider());
        addItemProvider(new RecordFilingWeekMovementProvider());
        addItemProvider(new RecordFilingMintureMovementProvider());
        addItemProvider(new RecordFilingDayFoodProvider());
        addItemProvider(new RecordFilingDaySaltProvider());
        addItemProvider(new RecordFilingAdjustMentalityProvider());
        addItemProvider(new RecordFilingComplianceProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // position must be inside data, or get throws.
        BaseCustomViewModel item = data.get(position);
        // The kind comes from the class alone; for example, a RecordFilingDaySaltItemBean gives 6
        // wherever it sits in the list.
        if (item instanceof RecordFilingDayDrinkItemBean) {
            return 1;
        } else if (item instanceof RecordFilingDaySmokingItemBean) {
            return 2;
        } else if (item instanceof RecordFilingWeekMovementItemBean) {
            // RecordFilingWeekMovementItemBean and RecordFilingMintureMovementItemBean are
            // separate kinds, 3 and 4.
            return 3;
        } else if (item instanceof RecordFilingMintureMovementItemBean) {
            return 4;
        } else if (item instanceof RecordFilingDayFoodItemBean) {
            return 5;
        } else if (item instanceof RecordFilingDaySaltItemBean) {
            return 6;
        } else if (item instanceof RecordFilingAdjustMentalityItemBean) {
            return 7;
        } else if (item instanceof RecordFilingComplianceItemBean) {
            // 8 is the last kind; a new habit row needs a provider in the constructor and a branch
            // here.
            return 8;
        }
        // Any other bean, or null, gets -1, which no branch here returns.
        return -1;
    }
}

/*
 * Builds the behaviour section of the follow-up form as a list of row beans, where each bean class
 * has its own provider and its own item type. The constructor registers the fifteen providers.
 * getItemType gives each row the type number of its bean's class, and BaseProviderMultiAdapter
 * uses that number to choose the provider that draws the row. A tap reaches onRowClick through the
 * base class's item click listener. Only the four choice rows react: each passes its enum's
 * name-to-code map to showSingleDialog, which stores the picked code as the row's value and
 * redraws the row. Typed rows get their value from the base class's text watcher instead.
 */
package com.galnelor.follow.adapter;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.AdjustMentality;
import com.dalriza.base.type.Compliance;
import com.dalriza.base.type.FollowClasStatus;
import com.dalriza.base.type.HealthStatus;
import com.dalriza.record.bean.FollowDayDrinkAdviceItemBean;
import com.dalriza.record.bean.FollowDayDrinkItemBean;
import com.dalriza.record.bean.FollowDayFoodAdviceItemBean;
import com.dalriza.record.bean.FollowDayFoodItemBean;
import com.dalriza.record.bean.FollowDaySaltAdviceItemBean;
import com.dalriza.record.bean.FollowDaySaltItemBean;
import com.dalriza.record.bean.FollowDaySmokingAdviceItemBean;
import com.dalriza.record.bean.FollowDaySmokingItemBean;
import com.dalriza.record.bean.FollowMintureMovementItemBean;
import com.dalriza.record.bean.FollowWeekMovementItemBean;
import com.galnelor.follow.adapter.behavior.FollowAdjustMentalityProvider;
import com.galnelor.follow.adapter.behavior.FollowComplianceProvider;
import com.galnelor.follow.adapter.behavior.FollowDayDrinkAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDayDrinkProvider;
import com.galnelor.follow.adapter.behavior.FollowDayFoodAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDayFoodProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySaltAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySaltProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySmokingAdviceProvider;
import com.galnelor.follow.adapter.behavior.FollowDaySmokingProvider;
import com.galnelor.follow.adapter.behavior.FollowMintureMovementProvider;
import com.galnelor.follow.adapter.behavior.FollowRemarkProvider;
import com.galnelor.follow.adapter.behavior.FollowThisKindsProvider;
import com.galnelor.follow.adapter.behavior.FollowUserStatusProvider;
import com.galnelor.follow.adapter.behavior.FollowWeekMovementProvider;
import com.galnelor.follow.bean.FollowAdjustMentalityItemBean;
import com.galnelor.follow.bean.FollowComplianceItemBean;
import com.galnelor.follow.bean.FollowRemarkItemBean;
import com.galnelor.follow.bean.FollowThisKindsItemBean;
import com.galnelor.follow.bean.FollowUserStatusItemBean;

import java.util.List;

/**
 * 随访行为: smoking, drinking, exercise, staple food and salt with their advice (typed), mentality,
 * compliance, this follow-up's class and the user's status (each a choice of its codes), and the
 * remark (typed), each drawn by the provider of its bean's type.
 */
public class FollowBehaviorAdapter extends FollowFormAdapter {

    /**
     * Each provider must report the same item type that getItemType returns for its bean, or its
     * rows are drawn by no provider or by the wrong one.
     */
    public FollowBehaviorAdapter() {
        super();
        addItemProvider(new FollowDaySmokingProvider());
        addItemProvider(new FollowDaySmokingAdviceProvider());
        addItemProvider(new FollowDayDrinkProvider());
        addItemProvider(new FollowDayDrinkAdviceProvider());
        addItemProvider(new FollowWeekMovementProvider());
        addItemProvider(new FollowMintureMovementProvider());
        addItemProvider(new FollowDayFoodProvider());
        addItemProvider(new FollowDayFoodAdviceProvider());
        addItemProvider(new FollowDaySaltProvider());
        addItemProvider(new FollowDaySaltAdviceProvider());
        addItemProvider(new FollowAdjustMentalityProvider());
        addItemProvider(new FollowComplianceProvider());
        addItemProvider(new FollowThisKindsProvider());
        addItemProvider(new FollowUserStatusProvider());
        addItemProvider(new FollowRemarkProvider());
    }

    /**
     * The checks use instanceof and run from top to bottom, so a subclass of a listed bean gets
     * its parent's number. For example, a FollowDayFoodItemBean at any position gives 7.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        BaseCustomViewModel item = data.get(position);
        if (item instanceof FollowDaySmokingItemBean) {
            return 1;
        } else if (item instanceof FollowDaySmokingAdviceItemBean) {
            return 2;
        } else if (item instanceof FollowDayDrinkItemBean) {
            return 3;
        } else if (item instanceof FollowDayDrinkAdviceItemBean) {
            return 4;
        } else if (item instanceof FollowWeekMovementItemBean) {
            return 5;
        } else if (item instanceof FollowMintureMovementItemBean) {
            return 6;
        } else if (item instanceof FollowDayFoodItemBean) {
            return 7;
        } else if (item instanceof FollowDayFoodAdviceItemBean) {
            return 8;
        } else if (item instanceof FollowDaySaltItemBean) {
            return 9;
        } else if (item instanceof FollowDaySaltAdviceItemBean) {
            return 10;
        } else if (item instanceof FollowAdjustMentalityItemBean) {
            return 11;
        } else if (item instanceof FollowComplianceItemBean) {
            return 12;
        } else if (item instanceof FollowThisKindsItemBean) {
            return 13;
        } else if (item instanceof FollowUserStatusItemBean) {
            return 14;
        } else if (item instanceof FollowRemarkItemBean) {
            return 15;
        }
        // Any bean not listed above falls through to -1.
        return -1;
    }

    /**
     * The position is the data index passed in by the base class's click listener. The choice
     * dialog later uses it to write the chosen code back into the same item.
     */
    @Override
    protected void onRowClick(BaseCustomViewModel item, int position) {
        // Taps on the smoking, drinking, exercise, food, salt and remark rows do nothing here;
        // those rows are filled by typing.
        if (item instanceof FollowAdjustMentalityItemBean) {
            // choices keys the map by getName in values() order, so the dialog lists the names in
            // declaration order and returns the getIndex code. If two constants share a name, the
            // later one replaces the earlier.
            showSingleDialog(position, choices(AdjustMentality.values(), AdjustMentality::getName, AdjustMentality::getIndex));
        } else if (item instanceof FollowComplianceItemBean) {
            showSingleDialog(position, choices(Compliance.values(), Compliance::getName, Compliance::getIndex));
        } else if (item instanceof FollowThisKindsItemBean) {
            showSingleDialog(position, choices(FollowClasStatus.values(), FollowClasStatus::getName, FollowClasStatus::getIndex));
        } else if (item instanceof FollowUserStatusItemBean) {
            // This row's value is a HealthStatus code, the same kind of code that
            // FollowEditRecordBean.ElementBean keeps in healthStatus.
            showSingleDialog(position, choices(HealthStatus.values(), HealthStatus::getName, HealthStatus::getIndex));
        }
    }
}

/*
 * Lays out the first filing step as a list of mixed rows. The constructor registers eighteen
 * providers. For each position, getItemType maps the bean's class to a number from 1 to 18, and
 * the library draws that row with the provider that reports the same number.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.adapter.provider.RecordFilingAddressDetailItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingBloodTypeProvider;
import com.dalriza.record.adapter.provider.RecordFilingBmiItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingHeightItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingIdCardItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingMaritalStatusProvider;
import com.dalriza.record.adapter.provider.RecordFilingNameItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingNationProvider;
import com.dalriza.record.adapter.provider.RecordFilingPeopleNameItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingPermanentItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingPhoneItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingPlaneItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingProfessionProvider;
import com.dalriza.record.adapter.provider.RecordFilingSelectAddressItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingSelectPhotoItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingStandardCultureProvider;
import com.dalriza.record.adapter.provider.RecordFilingWeightItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingWorkUnitProvider;
import com.dalriza.record.bean.RecordFilingAddressDetailItemBean;
import com.dalriza.record.bean.RecordFilingBloodTypeItemBean;
import com.dalriza.record.bean.RecordFilingBmiItemBean;
import com.dalriza.record.bean.RecordFilingHeightItemBean;
import com.dalriza.record.bean.RecordFilingIdCardItemBean;
import com.dalriza.record.bean.RecordFilingMaritalItemBean;
import com.dalriza.record.bean.RecordFilingNameItemBean;
import com.dalriza.record.bean.RecordFilingNationItemBean;
import com.dalriza.record.bean.RecordFilingPeopleNameItemBean;
import com.dalriza.record.bean.RecordFilingPermanentItemBean;
import com.dalriza.record.bean.RecordFilingPhoneItemBean;
import com.dalriza.record.bean.RecordFilingPlaneItemBean;
import com.dalriza.record.bean.RecordFilingProfessionItemBean;
import com.dalriza.record.bean.RecordFilingSelectAddresstemBean;
import com.dalriza.record.bean.RecordFilingSelectPhotoItemBean;
import com.dalriza.record.bean.RecordFilingStandardCultureItemBean;
import com.dalriza.record.bean.RecordFilingWeightItemBean;
import com.dalriza.record.bean.RecordFilingWorkUnitItemBean;

import java.util.List;

/**
 * 建档第一步：基本信息. One row per field of step one, each drawn by the provider of its bean's
 * type (the numbers the providers return from getItemViewType).
 */
public class RecordBuildArchiveBaseInfoAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The number each provider reports, not the order in which providers are added, links a bean
     * to its provider. A provider and its bean share a name stem.
     */
    public RecordBuildArchiveBaseInfoAdapter() {
        super();
        addItemProvider(new RecordFilingNameItemProvider());
        addItemProvider(new RecordFilingSelectPhotoItemProvider());
        addItemProvider(new RecordFilingIdCardItemProvider());
        addItemProvider(new RecordFilingSelectAddressItemProvider());
        addItemProvider(new RecordFilingAddressDetailItemProvider());
        addItemProvider(new RecordFilingHeightItemProvider());
        addItemProvider(new RecordFilingWeightItemProvider());
        addItemProvider(new RecordFilingBmiItemProvider());
        addItemProvider(new RecordFilingPhoneItemProvider());
        addItemProvider(new RecordFilingPlaneItemProvider());
        addItemProvider(new RecordFilingPermanentItemProvider());
        addItemProvider(new RecordFilingNationProvider());
        addItemProvider(new RecordFilingBloodTypeProvider());
        addItemProvider(new RecordFilingStandardCultureProvider());
        addItemProvider(new RecordFilingProfessionProvider());
        addItemProvider(new RecordFilingMaritalStatusProvider());
        addItemProvider(new RecordFilingWorkUnitProvider());
        addItemProvider(new RecordFilingPeopleNameItemProvider());
    }

    /**
     * Only the item's class is checked, not its position or contents, so a row keeps its kind
     * wherever it sits. For example, a RecordFilingBmiItemBean at position 7 gives 8, and a
     * RecordFilingPhoneItemBean after it gives 9.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // position must be inside data, or get throws.
        BaseCustomViewModel item = data.get(position);
        // The chain stops at the first match, so if one bean class extended another, the subclass
        // would need an earlier branch.
        if (item instanceof RecordFilingNameItemBean) {
            return 1;
        } else if (item instanceof RecordFilingSelectPhotoItemBean) {
            return 2;
        } else if (item instanceof RecordFilingIdCardItemBean) {
            return 3;
        } else if (item instanceof RecordFilingSelectAddresstemBean) {
            // RecordFilingSelectAddresstemBean is matched under that exact name; the
            // select-address row and the address-detail row are separate kinds, 4 and 5.
            return 4;
        } else if (item instanceof RecordFilingAddressDetailItemBean) {
            return 5;
        } else if (item instanceof RecordFilingHeightItemBean) {
            return 6;
        } else if (item instanceof RecordFilingWeightItemBean) {
            return 7;
        } else if (item instanceof RecordFilingBmiItemBean) {
            // BMI has its own kind, 8, apart from height (6) and weight (7).
            return 8;
        } else if (item instanceof RecordFilingPhoneItemBean) {
            return 9;
        } else if (item instanceof RecordFilingPlaneItemBean) {
            return 10;
        } else if (item instanceof RecordFilingPermanentItemBean) {
            return 11;
        } else if (item instanceof RecordFilingNationItemBean) {
            return 12;
        } else if (item instanceof RecordFilingBloodTypeItemBean) {
            return 13;
        } else if (item instanceof RecordFilingStandardCultureItemBean) {
            return 14;
        } else if (item instanceof RecordFilingProfessionItemBean) {
            return 15;
        } else if (item instanceof RecordFilingMaritalItemBean) {
            return 16;
        } else if (item instanceof RecordFilingWorkUnitItemBean) {
            return 17;
        } else if (item instanceof RecordFilingPeopleNameItemBean) {
            // 18 is the last kind; a new row kind needs a provider in the constructor and a branch
            // here with its number.
            return 18;
        }
        // Any other bean, including null, gets -1, which none of the branches here returns.
        return -1;
    }
}

/*
 * Drives a mixed list of personal-file rows. The constructor registers six item providers, and
 * getItemType maps each bean class to a type number that BaseProviderMultiAdapter uses to choose
 * the provider that draws the row. Taps on a record_ll_lookForDetail view inside any row are
 * routed to the adapter's child-click listener.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseEducationPrescriptionBean;
import com.dalriza.base.bean.EquipmentBloodPressure;
import com.dalriza.base.bean.EquipmentGlucose;
import com.dalriza.base.bean.EquipmentHeartRate;
import com.dalriza.base.bean.RecordPersonFileFootFunsBean;
import com.dalriza.base.bean.RecordPersonFileHeadInfoBean;
import com.dalriza.record.R;
import com.dalriza.record.adapter.provider.RecordInspectionBloodPressureProvider;
import com.dalriza.record.adapter.provider.RecordInspectionGlucoseProvider;
import com.dalriza.record.adapter.provider.RecordInspectionHeartRateProvider;
import com.dalriza.record.adapter.provider.RecordPersonalFileFootProvider;
import com.dalriza.record.adapter.provider.RecordPersonalFileHeadProvider;
import com.dalriza.record.adapter.provider.RecordPersonalFileRecipeProvider;

import java.util.List;

public class RecordInspectionAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    public RecordInspectionAdapter() {
        super();

        addItemProvider(new RecordPersonalFileHeadProvider());
        addItemProvider(new RecordInspectionBloodPressureProvider());
        addItemProvider(new RecordInspectionGlucoseProvider());
        addItemProvider(new RecordInspectionHeartRateProvider());
        addItemProvider(new RecordPersonalFileRecipeProvider());
        addItemProvider(new RecordPersonalFileFootProvider());

        // Registering the id here lets the child-click listener set on this adapter receive taps
        // on that view.
        addChildClickViewIds(R.id.record_ll_lookForDetail);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Classes are tested in order and the first match wins. For example, an EquipmentGlucose
        // item gives 2, and a footer bean gives 5 even though it is checked before the
        // prescription bean, which gives 4.
        BaseCustomViewModel baseCustomViewModel = data.get(position);
        if (baseCustomViewModel instanceof RecordPersonFileHeadInfoBean) {
            return 0;
        } else if (baseCustomViewModel instanceof EquipmentBloodPressure) {
            return 1;
        } else if (baseCustomViewModel instanceof EquipmentGlucose) {
            return 2;
        } else if (baseCustomViewModel instanceof EquipmentHeartRate) {
            return 3;
        } else if (baseCustomViewModel instanceof RecordPersonFileFootFunsBean) {
            return 5;
        } else if (baseCustomViewModel instanceof BaseEducationPrescriptionBean) {
            return 4;
        }
        // Items of any other class get -1, a value none of the branches above produce.
        return -1;
    }

}

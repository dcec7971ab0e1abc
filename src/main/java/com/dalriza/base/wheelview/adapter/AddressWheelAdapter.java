package com.dalriza.base.wheelview.adapter;

import android.content.Context;

import com.dalriza.base.bean.AddressJsonBean;

import java.util.List;

/**
 * Address adapter for WheelView
 * The adapter uses list of items as data source
 * If item is an address district, its name is used as item's text,
 * else method {@link Object#toString()} will be called
 */
public class AddressWheelAdapter<T> extends AbstractWheelTextAdapter {

    /**
     * list
     */
    private List<T> items;

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public AddressWheelAdapter(Context context, List<T> items) {
        super(context);

        this.items = items;
    }


    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0 to size-1 returns null text instead of throwing.
        if (index >= 0 && index < items.size()) {
            Object item = items.get(index);
            // District and area-district items show their name, and any other item falls back to
            // toString().
            if (item instanceof AddressJsonBean.Districts) {
                return ((AddressJsonBean.Districts) item).getName();
            } else if (item instanceof AddressJsonBean.AreaDistricts) {
                return ((AddressJsonBean.AreaDistricts) item).getName();
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items, so the wheel shows nothing.
        return items == null ? 0 : items.size();
    }
}

package com.dalriza.base.wheelview.adapter;

import android.content.Context;

import java.util.List;

/**
 * The simplest adapter for WheelView
 * The adapter uses list of items as data source
 * If item is instance of {@link CharSequence}, it is used as item's text,
 * else method {@link Object#toString()} will be called
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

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
    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);

        this.items = items;
    }


    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0 to size-1 returns null text instead of throwing.
        if (index >= 0 && index < items.size()) {
            Object item = items.get(index);
            // A CharSequence item is returned as it is, so its spans and styling are kept. Other
            // items use toString().
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }
}

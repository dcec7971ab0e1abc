package com.dalriza.base.wheelview.adapter;

import android.content.Context;

/**
 * Base of the text adapters of WheelView. A subclass gives the number of items and the text of
 * each one; the wheel draws those texts itself.
 */
public abstract class AbstractWheelTextAdapter {

    /**
     * Current context
     */
    protected Context context;

    /**
     * Constructor
     *
     * @param context the current context
     */
    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns text for specified item
     *
     * @param index the item index
     * @return the text of specified items, or null for an index outside the items
     */
    public abstract CharSequence getItemText(int index);

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    public abstract int getItemsCount();
}

/*
 * Supplies the concrete binding for the follow-up record layout. sViewsWithIds maps twelve view
 * ids to slots 1 to 12. mapBindings fills thirteen slots, with the root LinearLayout in slot 0.
 * The constructor casts the slots in order and passes them to the parent. The layout has no
 * variables, so binding only sets and clears a dirty flag: -1 at start, 1 after invalidateAll, 0
 * after executeBindings.
 */
package com.galnelor.follow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no variables, so the binding only maps its views and tracks a dirty flag.
 */
public class FollowActivityAddFollowRecordBindingImpl extends FollowActivityAddFollowRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the order of the parent constructor's parameters. Moving a view
        // here without updating the casts below would put a view in the wrong field or fail the
        // cast.
        sViewsWithIds.put(com.galnelor.follow.R.id.toolbar, 1);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_provider_rl_expandBaseInfo, 2);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_provider_tv_expandBaseInfo, 3);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_provider_iv_expandBaseInfo, 4);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_rlv_expandBaseInfo, 5);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_provider_rl_expandBehavior, 6);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_provider_tv_expandBehavior, 7);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_provider_iv_expandBehavior, 8);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_rlv_expandBehavior, 9);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_iv_funHighBlood, 10);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_iv_funDiabetes, 11);
        sViewsWithIds.put(com.galnelor.follow.R.id.follow_btn_save, 12);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FollowActivityAddFollowRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is twelve id views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FollowActivityAddFollowRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Slot 0 is the layout's root LinearLayout, which has no id in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding object is stored on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, because the layout has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this method does, since no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
}

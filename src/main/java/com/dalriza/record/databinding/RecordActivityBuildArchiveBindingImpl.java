/*
 * Concrete binding for the build-archive layout, which has no variables or binding expressions.
 * mapBindings fills an array with the root at index 0 and four views at the indices listed in
 * sViewsWithIds, and the constructor passes those views to the base class. invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear one dirty flag under a lock.
 */
package com.dalriza.record.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordActivityBuildArchiveBindingImpl extends RecordActivityBuildArchiveBinding {

    /**
     * No included layouts, so there is nothing to map for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with its array slot. The order must agree with the indices read in the
        // private constructor, for example record_rlv_SearchPatient at 4 feeding the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalriza.record.R.id.toolbar, 1);
        sViewsWithIds.put(com.dalriza.record.R.id.record_search_dev_soul, 2);
        sViewsWithIds.put(com.dalriza.record.R.id.record_search_tv_search, 3);
        sViewsWithIds.put(com.dalriza.record.R.id.record_rlv_SearchPatient, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks everything dirty until the first invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public RecordActivityBuildArchiveBindingImpl(@Nullable
                                                         androidx.databinding.DataBindingComponent bindingComponent, @NonNull
                                                         View root) {
        // Array length 5 covers the root plus the four id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordActivityBuildArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked observable fields, consistent with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.dalriza.base.view.DelEditView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one dirty bit and asks the runtime to schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        // Every variable id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}

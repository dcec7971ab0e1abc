/*
 * Concrete binding for the add-plans layout, which binds no variables or expressions. mapBindings
 * walks the inflated tree and places the root and four id-bearing views into an array at the
 * indices given by sViewsWithIds. The constructor passes them to the base class. The dirty-flag
 * methods only record whether a rebind is pending, and executeBindings clears that flag because
 * there is nothing to apply.
 */
package com.dalriza.record.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordActivityAddPlansBindingImpl extends RecordActivityAddPlansBinding {

    /**
     * Null because no included layouts have to be resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots 1–4. Slot 0 is the root, so the base constructor can read
        // bindings[1] as the toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalriza.record.R.id.toolbar, 1);
        sViewsWithIds.put(com.dalriza.record.R.id.record_search_dev_soul, 2);
        sViewsWithIds.put(com.dalriza.record.R.id.record_search_tv_search, 3);
        sViewsWithIds.put(com.dalriza.record.R.id.record_rlv_SearchPatient, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RecordActivityAddPlansBindingImpl(@Nullable
                                                     androidx.databinding.DataBindingComponent bindingComponent, @NonNull
                                                     View root) {
        // 5 is the array size: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordActivityAddPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange just returns false.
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
            // A single dirty bit is enough. requestRebind then schedules executeBindings.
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
        // Stores nothing and reports every variable id as set.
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
            // Cleared under the same lock that hasPendingBindings reads, so it returns false once
            // this runs.
            mDirtyFlags = 0;
        }
    }
}

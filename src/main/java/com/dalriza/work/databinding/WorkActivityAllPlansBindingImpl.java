/*
 * Finds the toolbar, tab and pager views by id and passes them to the parent, keeping only the
 * dirty-flag state that a variable-free binding needs. After mapping, the constructor clears the
 * root's tag, tags the root with this binding and requests a first rebind. That rebind only clears
 * the flag.
 */
package com.dalriza.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no variables or expressions: the binding only maps the views with ids.
 */
public class WorkActivityAllPlansBindingImpl extends WorkActivityAllPlansBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so three ids need an array of 4. For example, work_vp_all_schemes
        // goes to slot 3 and becomes workVpAllSchemes.
        sViewsWithIds.put(com.dalriza.work.R.id.work_topToolbar, 1);
        sViewsWithIds.put(com.dalriza.work.R.id.work_tab_all_schemes, 2);
        sViewsWithIds.put(com.dalriza.work.R.id.work_vp_all_schemes, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at creation, so a pending rebind is reported until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public WorkActivityAllPlansBindingImpl(@Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WorkActivityAllPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used, so plain assignment is enough.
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
        // No variable exists here, so nothing is kept, and any id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has nothing to write, so it only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the activity_ecg views. mapBindings fills a seven-slot array from the view tree, and the
 * private constructor reorders those slots into the superclass fields. The constructor also holds
 * the untagged root LinearLayout and a FrameLayout itself. A dirty flag held under the object lock
 * tracks pending rebinds, and because the layout has no variables, executeBindings only resets
 * that flag.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.R;

public class ActivityEcgBindingImpl extends ActivityEcgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids take slots 2 to 6. Slots 0 and 1 hold the root LinearLayout and the
        // FrameLayout, which are found by their binding tags instead of by ids.
        sViewsWithIds.put(R.id.layout_clm_b_sleep, 2);
        sViewsWithIds.put(R.id.layout_ecg_b_status_sub, 3);
        sViewsWithIds.put(R.id.layout_doit_data, 4);
        sViewsWithIds.put(R.id.layout_ecg_across_upload, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityEcgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 covers indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEcgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order rather than slot order: 2 is layoutClmBSleep, 4 is
        // layoutDoitData, 5 is layoutEcgAcrossUpload, 3 is layoutEcgBStatusSub, and 6 is the
        // toolbar.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The FrameLayout in slot 1 is kept privately and has its tag cleared the same way as the
        // root.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This sets the dirty flag and requests a rebind, so one executeBindings pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single bit 0x1 is used. The all-ones starting value of the field is
                // replaced here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

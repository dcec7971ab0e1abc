/*
 * Binds the blood inspection result layout. mapBindings fills an eleven-slot array from the view
 * tree, and the private constructor casts seven of those slots into the superclass fields. The
 * root FrameLayout and three RoundLinearLayout containers without ids are kept privately in this
 * class. A dirty flag held under the object lock tracks pending rebinds. Because there are no
 * variables, executeBindings only clears it.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.R;

public class DeviceActivityBloodInspectResultBindingImpl extends DeviceActivityBloodInspectResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids fill slots 4 to 10. Slots 0 to 3 are the root and the three
        // RoundLinearLayouts, which are found by their binding tags.
        sViewsWithIds.put(R.id.device_tv_inspectResultHit, 4);
        sViewsWithIds.put(R.id.device_ll_bloodResultContainer, 5);
        sViewsWithIds.put(R.id.base_ll_bloodHighPressureProgress, 6);
        sViewsWithIds.put(R.id.base_ll_bloodLowPressureProgress, 7);
        sViewsWithIds.put(R.id.device_ll_glucoseResultContainer, 8);
        sViewsWithIds.put(R.id.base_ll_bloodGlucoseProgress, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.dalriza.base.view.RoundLinearLayout mboundView1;
    @NonNull
    private final com.dalriza.base.view.RoundLinearLayout mboundView2;
    @NonNull
    private final com.dalriza.base.view.RoundLinearLayout mboundView3;

    public DeviceActivityBloodInspectResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 covers indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeviceActivityBloodInspectResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in field order: 9 is the glucose gauge, 6 and 7 are the systolic
        // and diastolic gauges, 5 and 8 are the blood-pressure and glucose containers, 4 is the
        // hint text, and 10 is the toolbar.
        super(bindingComponent, root, 0
            , (com.dalriza.base.view.BloodCursorProgressView) bindings[9]
            , (com.dalriza.base.view.BloodShrinkPressureProgressView) bindings[6]
            , (com.dalriza.base.view.BloodLowPressureProgressView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each RoundLinearLayout is cast from its slot and has its tag cleared, just like the
        // root.
        this.mboundView1 = (com.dalriza.base.view.RoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalriza.base.view.RoundLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalriza.base.view.RoundLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The binding is stored on the root view so it can be found later from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x1 marks the whole binding dirty, replacing the field's all-ones
                // starting value.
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
        // The layout has no variables, so every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll and hasPendingBindings. No view
            // values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

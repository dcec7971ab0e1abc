/*
 * Concrete binding for the inspection layout: sViewsWithIds gives each of five view ids a slot,
 * mapBindings collects the views into an array starting from the root, and the constructor casts
 * the slots into the parent's fields. It stores no variables and watches no fields, so
 * invalidateAll only sets a dirty bit and executeBindings only clears it.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.R;

public class DeviceActivityInspectionBindingImpl extends DeviceActivityInspectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout, leaving slots 1 to 5 for these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recode_tb_inpection, 2);
        sViewsWithIds.put(R.id.device_vp_container, 3);
        sViewsWithIds.put(R.id.device_tv_lookPact, 4);
        sViewsWithIds.put(R.id.device_inspection_btn_addRecode, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceActivityInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceActivityInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches sViewsWithIds; for example, recode_tb_inpection at 2 becomes
        // recodeTbInpection, and changing one side without the other casts the wrong view.
        super(bindingComponent, root, 0
            , (com.dalriza.base.view.CustomMultipleButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass pending; invalidateAll replaces the field initializer's all-ones
        // value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass, because there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the exception-manager layout: a static table gives each view id a slot,
 * mapBindings fills an array with those views starting from the root, and the constructor casts
 * each slot into the matching parent field. This binding stores no variables and observes no
 * fields, so a binding pass does nothing but clear the dirty flag that invalidateAll sets.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.R;

public class DeviceActivityExceptionManagerBindingImpl extends DeviceActivityExceptionManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so the seven ids below take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.device_tv_clearEcgCache, 2);
        sViewsWithIds.put(R.id.device_ll_unbind, 3);
        sViewsWithIds.put(R.id.device_tv_bindSn, 4);
        sViewsWithIds.put(R.id.device_tv_autoFilter, 5);
        sViewsWithIds.put(R.id.del_inputDeviceSn, 6);
        sViewsWithIds.put(R.id.device_tv_unbind, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DeviceActivityExceptionManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeviceActivityExceptionManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must agree with sViewsWithIds; for example, del_inputDeviceSn was put at 6, so
        // bindings[6] becomes delInputDeviceSn, and changing one side alone would cast the wrong
        // view. The 0 means no observable fields are tracked, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.dalriza.base.view.DelEditView) bindings[6]
            , (com.dalriza.base.view.RoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // SetRootTag stores this binding on root so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here, and any nonzero value counts as pending.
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
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

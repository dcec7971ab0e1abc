/*
 * Concrete binding for user_activity_my_doctor. It maps each registered view id to a slot of an
 * array, hands those slots to the parent's fields, and tracks whether a rebind is pending in a
 * single dirty-flag word. No variables or observable fields are bound, so a rebind pass only
 * clears the flags.
 */
package com.dalriza.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.R;

public class UserActivityMyDoctorBindingImpl extends UserActivityMyDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root, so for example R.id.user_srl_swipe lands in bindings[1] and is passed on as
     * userSrlSwipe.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_srl_swipe, 1);
        sViewsWithIds.put(R.id.user_iv_hospital_wall, 2);
        sViewsWithIds.put(R.id.user_iv_doctorAvatar, 3);
        sViewsWithIds.put(R.id.user_tv_doctorName, 4);
        sViewsWithIds.put(R.id.user_iv_doctorHonor, 5);
        sViewsWithIds.put(R.id.user_tv_hosiptalLocation, 6);
        sViewsWithIds.put(R.id.user_ll_individualResume, 7);
        sViewsWithIds.put(R.id.user_tv_individualResume, 8);
        sViewsWithIds.put(R.id.user_ll_octorField, 9);
        sViewsWithIds.put(R.id.user_tv_doctorField, 10);
        sViewsWithIds.put(R.id.user_btn_goChat, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    /**
     * All bits are set until the constructor's invalidateAll overwrites this with 0x1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserActivityMyDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserActivityMyDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's argument order, not in slot order; for
        // example, bindings[12] becomes toolbar.
        super(bindingComponent, root, 0
            , (com.dalriza.base.view.TopToolBarLayout) bindings[12]
            , (com.dalriza.base.view.CustomMultipleButton) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.dalriza.base.view.RoundLinearLayout) bindings[7]
            , (com.dalriza.base.view.RoundLinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done, before setRootTag links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so reads and writes of
        // the flags do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass, which ends in executeBindings.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no variable or field feeds the views.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for user_layout_head_view. It maps the ten registered ids into array slots for
 * the parent's fields, tracks pending rebinds in one flag word, and accepts the doctorInfo
 * variable by its BR id. A rebind pass only clears the flags and does not read the stored bean, so
 * it changes no views.
 */
package com.dalriza.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserLayoutHeadViewBindingImpl extends UserLayoutHeadViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the LinearLayout root. For example, user_tv_msgCount at slot 2 is read back as
     * bindings[2] and stored as userTvMsgCount.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.user_tv_msgCount, 2);
        sViewsWithIds.put(R.id.user_iv_msg, 3);
        sViewsWithIds.put(R.id.user_head_iv_decor_bg, 4);
        sViewsWithIds.put(R.id.user_iv_avatar, 5);
        sViewsWithIds.put(R.id.user_tv_MasterName, 6);
        sViewsWithIds.put(R.id.user_tv_MasterPhone, 7);
        sViewsWithIds.put(R.id.user_iv_doctorHonor, 8);
        sViewsWithIds.put(R.id.user_tv_hosiptalLocation, 9);
        sViewsWithIds.put(R.id.user_rlv_me_function, 10);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserLayoutHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserLayoutHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 here rather than 0x1. hasPendingBindings only tests for nonzero, so
                // either value marks a rebind as pending.
                mDirtyFlags = 0x2L;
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
        // Only BR.doctorInfo is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the value was not used.
        if (BR.doctorInfo == variableId) {
            // A null passes the cast and clears the bean; an object of another type throws
            // ClassCastException.
            setDoctorInfo((com.dalriza.base.bean.BaseDoctorInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctorInfo(@Nullable com.dalriza.base.bean.BaseDoctorInfoBean DoctorInfo) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mDoctorInfo = DoctorInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

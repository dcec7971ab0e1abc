/*
 * Fills the login binding's seven view fields from an inflated tree and tracks one dirty bit,
 * since the layout binds no variables. mapBindings gathers the views into an eight-slot array by
 * the ids in sViewsWithIds. The private constructor casts each slot, tags the root and
 * invalidates, and each executeBindings afterwards only clears the bit.
 */
package com.dalriza.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.R;

/**
 * This layout has no variables or expressions. The class only exposes the id'd views and tracks
 * one dirty flag.
 */
public class UserActivityLoginBindingImpl extends UserActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seven ids plus the root at slot 0 give the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.user_iv_close, 1);
        sViewsWithIds.put(R.id.user_login_phone, 2);
        sViewsWithIds.put(R.id.user_login_sms_code, 3);
        sViewsWithIds.put(R.id.user_login_send, 4);
        sViewsWithIds.put(R.id.user_login_ll_login_container, 5);
        sViewsWithIds.put(R.id.cb_protocol, 6);
        sViewsWithIds.put(R.id.tv_login_protocol, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is one more than the highest slot, 7, so adding an id at slot 8 means
        // raising it to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table (1 close, 2 phone, 3 SMS code, 4 send, 5 container, 6
        // checkbox, 7 protocol text), but arguments follow field names, so the checkbox comes
        // first, from slot 6. Slots 2 and 3 are both DelEditView, so crossing them would cast
        // cleanly and swap the phone and code fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalriza.base.view.DelEditView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.dalriza.base.view.DelEditView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag and then calling setRootTag leaves this binding recorded
        // on the root, so later lookups on that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, replacing the all-ones start value.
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
        // With no variables, every id is ignored and true is returned.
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
            // Leaves the views untouched; the only visible effect is that hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the complaint layout's three views to their fields and tracks a single dirty bit, since
 * the layout holds no variables or expressions. mapBindings gathers the views into a four-slot
 * array, and the private constructor casts the slots into the superclass fields and schedules a
 * first pass. After that, executeBindings only resets the bit.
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
public class UserActivityComplaintBindingImpl extends UserActivityComplaintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three ids plus the root at slot 0 give the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.user_rlv_swipe, 2);
        sViewsWithIds.put(R.id.user_btn_post, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must be one more than the highest slot in sViewsWithIds, here 3, so
        // adding an id means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is toolbar, button, list, but the slots are 1 toolbar, 2 list, 3
        // button. So the button comes from bindings[3] and the list from bindings[2].
        super(bindingComponent, root, 0
            , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
            , (com.dalriza.base.view.CustomMultipleButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every access to mDirtyFlags holds this lock, so a call from a background thread
                // and executeBindings on the main thread see one consistent value.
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
        // No observable fields are registered, since the local field count is 0, so no change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

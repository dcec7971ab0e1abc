/*
 * Concrete binding for the personal-file layout, whose root is a CoordinatorLayout and which binds
 * no variables or expressions. mapBindings collects the root at index 0 and four id-bearing views
 * at the slots in sViewsWithIds, and the constructor passes those views to the base class. A
 * single dirty flag, read and written under a lock, records whether a rebind is pending, and
 * executeBindings only clears it.
 */
package com.dalriza.record.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecordActivityPersonalFileBindingImpl extends RecordActivityPersonalFileBinding {

    /**
     * No included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots follow the ids: the toolbar is 1, the refresh layout 2, the list 3 and the robot
        // image 4. The private constructor casts them back in the same positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalriza.record.R.id.toolbar, 1);
        sViewsWithIds.put(com.dalriza.record.R.id.record_personal_srl_swiper, 2);
        sViewsWithIds.put(com.dalriza.record.R.id.record_personal_rlv_swiper, 3);
        sViewsWithIds.put(com.dalriza.record.R.id.record_personal_iv_robot, 4);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits start set, so the binding reads as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RecordActivityPersonalFileBindingImpl(@Nullable
                                                         androidx.databinding.DataBindingComponent bindingComponent, @NonNull
                                                         View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordActivityPersonalFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the CoordinatorLayout root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit suffices. requestRebind schedules executeBindings.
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
        // Reports any variable id as set without storing it.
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
            // Cleared under the lock so hasPendingBindings returns false once the rebind has run.
            mDirtyFlags = 0;
        }
    }
}

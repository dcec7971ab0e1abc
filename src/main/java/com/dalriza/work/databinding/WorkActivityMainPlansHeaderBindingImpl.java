/*
 * Locates the header's five views by id, hands them to the parent, and then keeps only the
 * dirty-flag state a binding requires. The constructor maps the tree once, clears the root's tag,
 * tags the root with this binding and asks for a first rebind. That rebind only resets the flag,
 * because the binding writes nothing into these views.
 */
package com.dalriza.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * This layout has no variables or expressions: the binding only maps the views with ids.
 */
public class WorkActivityMainPlansHeaderBindingImpl extends WorkActivityMainPlansHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers differ from the parent's parameter order. For example, work_main_tv_week
        // sits in slot 3 and is passed third, as workMainTvWeek, while slot 1, the year-month
        // text, is passed last.
        sViewsWithIds.put(com.dalriza.work.R.id.work_main_tv_year_month, 1);
        sViewsWithIds.put(com.dalriza.work.R.id.work_main_tv_year, 2);
        sViewsWithIds.put(com.dalriza.work.R.id.work_main_tv_week, 3);
        sViewsWithIds.put(com.dalriza.work.R.id.work_main_pb_progress, 4);
        sViewsWithIds.put(com.dalriza.work.R.id.work_main_tv_task_process, 5);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at creation, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public WorkActivityMainPlansHeaderBindingImpl(@Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WorkActivityMainPlansHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag was cleared just above. This call records the binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used, so assignment suffices.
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
        // No variable exists here, so nothing is kept, and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no value to apply to the views, so a rebind only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

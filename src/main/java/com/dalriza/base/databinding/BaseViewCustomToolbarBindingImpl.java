/*
 * Binds the custom toolbar layout. It has no variables and exists to expose six child views. The
 * constructor asks mapBindings for seven slots, casts slots 1 to 6 to the types the parent fields
 * expect, hands them to the parent in slot order, and keeps slot 0 as the root. invalidateAll sets
 * dirty bit 0x1 and requests a rebind. executeBindings only clears that bit, so a rebind never
 * changes a toolbar view.
 */
package com.dalriza.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalriza.base.R;

/**
 * Toolbar binding. It has no variables; every child is located by id.
 */
public class BaseViewCustomToolbarBindingImpl extends BaseViewCustomToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must agree with its cast below: slots 1 and 2 are ImageViews, 3 a
        // LinearLayout, 4 and 5 TextViews, and 6 a plain View.
        sViewsWithIds.put(R.id.base_iv_rightFun, 1);
        sViewsWithIds.put(R.id.base_iv_topToolbar_Back, 2);
        sViewsWithIds.put(R.id.base_ll_topToolbar_Back, 3);
        sViewsWithIds.put(R.id.base_tb_RightTitle, 4);
        sViewsWithIds.put(R.id.base_tb_title, 5);
        sViewsWithIds.put(R.id.base_v_toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public BaseViewCustomToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root at slot 0 plus the six id slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseViewCustomToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The remaining arguments follow the parent
        // constructor's parameter order, which matches slots 1 to 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The id-located children carry no binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves bit 0x1 set until the first rebind pass, so hasPendingBindings returns true
        // right after construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With no expressions to evaluate, taking and zeroing the flags is all a pass does.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds the concrete create/edit page binding from an inflated view tree. The static id table
 * places each of the eight views with an id into a slot of the array that mapBindings fills. The
 * private constructor casts those slots into the base class fields and keeps slot 0 as the root. A
 * dirty flag marks a rebind as pending until executeBindings clears it. With no variables or
 * observed fields, that rebind only resets the flag.
 */
package com.galnelor.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no variables, so the binding only maps its views and tracks a dirty flag.
 */
public class NoteActivityAddTxtBindingImpl extends NoteActivityAddTxtBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the private constructor. Slot 0 is the root
        // layout and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galnelor.note.R.id.toobar, 1);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_et_note_title, 2);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_tv_create_time, 3);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_et_content, 4);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_tv_hint_limit, 5);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_tv_picture_count, 6);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_rlv_pictrues, 7);
        sViewsWithIds.put(com.galnelor.note.R.id.note_add_tv_create_note, 8);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a rebind is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NoteActivityAddTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NoteActivityAddTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The content field comes
        // from slot 4, the title from slot 2, the picture list from slot 7 and the toolbar from
        // slot 1.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (com.dalriza.base.view.DelEditView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.dalriza.base.view.CustomMultipleButton) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root, so a
        // later bind on the same view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // answer matches the last of those calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flag is the whole rebind, because the layout has nothing to bind.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Connects the update dialog's layout to one click listener. The constructor takes six views from
 * the inflated tree. It passes the three views found by id to the parent, keeps the root and the
 * two tagged text views, and marks everything dirty. setClickEvent stores the listener, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later reads and clears the bits under the
 * object's lock, wraps the listener in two reused click adapters and attaches them to the cancel
 * and update views. Every read or write of mDirtyFlags in these methods holds that lock.
 */
package com.dalriza.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalriza.base.BR;
import com.dalriza.base.R;

/**
 * Update dialog binding. The cancel (slot 1) and update (slot 2) texts are found through their
 * binding tags, the three info texts by id. Flag 0x1 marks a new clickEvent and flag 0x2 marks
 * a full invalidate.
 */
public class BaseDialogUpdateBindingImpl extends BaseDialogUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3, 4 and 5 of the bindings array. Slots 0 to 2 are the root and the two
        // tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_dialog_update_publish_code, 3);
        sViewsWithIds.put(R.id.base_dialog_update_attach_publish_time, 4);
        sViewsWithIds.put(R.id.base_dialog_update_content, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView cancelView;
    @NonNull
    private final android.widget.TextView updateView;
    // listeners
    private OnClickListenerImpl mClickEventOnClickCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickEventOnClickUpdateAndroidViewViewOnClickListener;

    public BaseDialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one more than the highest slot used below, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BaseDialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the slots in the order 4, 5, 3, matching its own parameter order. The 0
        // means no observable local fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.cancelView = (android.widget.TextView) bindings[1];
        this.cancelView.setTag(null);
        this.updateView = (android.widget.TextView) bindings[2];
        this.updateView.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first executeBindings pass run the listener block even if no
        // clickEvent was ever set, so both views start with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending 0x1 bit is replaced, which is harmless
                // because executeBindings tests both bits with the one mask 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickEvent is accepted. Any other id returns false and changes nothing. A value
        // of another type fails the cast with ClassCastException.
        if (BR.clickEvent == variableId) {
            setClickEvent((com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener ClickEvent) {
        // The field is written outside the lock. The dirty bit set next is what makes the coming
        // rebind read the new value.
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
        // requestRebind schedules the executeBindings pass that attaches the new listener.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setClickEvent that arrives
            // during the pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickEventOnClickCancelAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickEventOnClickUpdateAndroidViewViewOnClickListener = null;
        com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener clickEvent = mClickEvent;

        // The mask 0x3 covers both the clickEvent bit and the invalidate bit. Example: after only
        // setClickEvent, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null clickEvent leaves every listener null, so the views lose their handlers.
                if (clickEvent != null) {
                    // read clickEvent::onClickCancel
                    clickEventOnClickCancelAndroidViewViewOnClickListener = (((mClickEventOnClickCancelAndroidViewViewOnClickListener == null) ? (mClickEventOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnClickCancelAndroidViewViewOnClickListener).setValue(clickEvent));
                    // read clickEvent::onClickUpdate
                    clickEventOnClickUpdateAndroidViewViewOnClickListener = (((mClickEventOnClickUpdateAndroidViewViewOnClickListener == null) ? (mClickEventOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickEventOnClickUpdateAndroidViewViewOnClickListener).setValue(clickEvent));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.cancelView.setOnClickListener(clickEventOnClickCancelAndroidViewViewOnClickListener);
            // With a null clickEvent both locals are still null here, so this line removes any
            // earlier handler.
            this.updateView.setOnClickListener(clickEventOnClickUpdateAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener value;
        /**
         * Returns this for a non-null listener and null otherwise. That lets executeBindings pass
         * the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored listener's onClickCancel.
            this.value.onClickCancel(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener value;
        public OnClickListenerImpl1 setValue(com.dalriza.base.dialog.UpdateVersionUtil.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored listener's onClickUpdate.
            this.value.onClickUpdate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects the click listener variable to four header TextViews and maps three other views by id.
 * Setting the listener raises flag 0x1, notifies observers and schedules a rebind. executeBindings
 * then wraps the listener in four reused stub objects, one per button, and each stub forwards its
 * click to a different listener method. invalidateAll raises flag 0x2 instead, but both flags lead
 * to the same work, so either path reattaches all four handlers. The dirty word is read and
 * written only under the binding's own lock.
 */
package com.dalriza.work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalriza.work.BR;
import com.dalriza.work.R;
import com.dalriza.work.activity.WorkMainActivity;

/**
 * Indexes in the bindings array: 0 root, 1 to 4 the header buttons found by tag (back, calendar,
 * add, all), 5 to 7 found by id through sViewsWithIds.
 */
public class WorkActivityMainPlansBindingImpl extends WorkActivityMainPlansBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 have no entry here because mapBindings finds those views without an id. The
        // array size of 8 therefore covers the root, the four buttons and these three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_activity_main_srl_plans, 5);
        sViewsWithIds.put(R.id.work_activity_main_rlv_plans, 6);
        sViewsWithIds.put(R.id.work_main_ll_empty, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header button views in slots 1 to 4, kept only so that executeBindings can set their click
     * handlers.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickListenerIclikBackAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mClickListenerIclickCalendarAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mClickListenerIclickAddSchemeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener;

    public WorkActivityMainPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorkActivityMainPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order: 6 is the RecyclerView, 5 the refresh
        // layout and 7 the empty notice.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been found. setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Losing a pending 0x1 here is harmless because both bits
                // trigger the same full reapply.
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
        // Only the clickListener id is accepted, and any other id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((WorkMainActivity.WorkMainClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable WorkMainActivity.WorkMainClickEventListener ClickListener) {
        // The field is written before the flag and the rebind request, so the rebind that follows
        // reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORs in 0x1, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear about the change first. The scheduled rebind
        // then applies it to the buttons.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setClickListener arriving while views are
        // updated then raises a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkMainActivity.WorkMainClickEventListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerIclikBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickListenerIclickCalendarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickListenerIclickAddSchemeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener = null;

        // After setClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1; after invalidateAll they
        // are 0x2, and 0x2 & 0x3 = 0x2. Both results are nonzero, so only a pass with no flags
        // skips this block and the next.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the listener is null, the four locals stay null, so the buttons below receive
            // null handlers and stop reacting to clicks.
            if (clickListener != null) {
                // read clickListener::IclikBack(android.view.View)
                {
                    OnClickListenerImpl temp0 = mClickListenerIclikBackAndroidViewViewOnClickListener;
                    // Takes the cached stub, or creates and caches it on first use. setValue
                    // returns the stub itself because the listener is non-null here.
                    clickListenerIclikBackAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerIclikBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : temp0).setValue(clickListener);
                }
                // read clickListener::IclickCalendar(android.view.View)
                {
                    OnClickListenerImpl1 temp0 = mClickListenerIclickCalendarAndroidViewViewOnClickListener;
                    clickListenerIclickCalendarAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerIclickCalendarAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : temp0).setValue(clickListener);
                }
                // read clickListener::IclickAddScheme(android.view.View)
                {
                    OnClickListenerImpl2 temp0 = mClickListenerIclickAddSchemeAndroidViewViewOnClickListener;
                    clickListenerIclickAddSchemeAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerIclickAddSchemeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : temp0).setValue(clickListener);
                }
                // read clickListener::IClickQueryAllScheme(android.view.View)
                {
                    OnClickListenerImpl3 temp0 = mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener;
                    clickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : temp0).setValue(clickListener);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views 1 to 4 get the stubs for back, calendar, add and query-all in that order. Each
            // stub calls its matching listener method.
            this.mboundView1.setOnClickListener(clickListenerIclikBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickListenerIclickCalendarAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(clickListenerIclickAddSchemeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(clickListenerIClickQueryAllSchemeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WorkMainActivity.WorkMainClickEventListener value;
        public OnClickListenerImpl setValue(WorkMainActivity.WorkMainClickEventListener value) {
            this.value = value;
            // A null listener yields null rather than a stub whose onClick would throw a
            // NullPointerException.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.IclikBack(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to IclickCalendar.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WorkMainActivity.WorkMainClickEventListener value;
        public OnClickListenerImpl1 setValue(WorkMainActivity.WorkMainClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.IclickCalendar(arg0);
        }
    }
    /**
     * Same pattern, forwarding to IclickAddScheme.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private WorkMainActivity.WorkMainClickEventListener value;
        public OnClickListenerImpl2 setValue(WorkMainActivity.WorkMainClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.IclickAddScheme(arg0);
        }
    }
    /**
     * Same pattern, forwarding to IClickQueryAllScheme.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private WorkMainActivity.WorkMainClickEventListener value;
        public OnClickListenerImpl3 setValue(WorkMainActivity.WorkMainClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.IClickQueryAllScheme(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects the four clickable views of the archives home to the ClickEventListener in
 * mClickListener. setClickListener stores the value, ORs in bit 0x1 and asks for a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under synchronized(this).
 * When either bit is set, it wraps the current listener in four reusable stubs, one per listener
 * method, and installs them. When the listener is null, it installs null on all four views. Each
 * stub forwards onClick to a single method of the wrapped listener.
 */
package com.dalriza.record.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalriza.record.BR;
import com.dalriza.record.R;
import com.dalriza.record.fragment.HealthyRecodeFragment;

/**
 * Indexes in the bindings array: 0 root, 1 add text, 2 translate-fail text, 3 filter bar, 4 robot
 * button (all four found by tag), 5 to 7 found by id through sViewsWithIds.
 */
public class RecordFragmentMainBindingImpl extends RecordFragmentMainBinding  {

    /**
     * record_fragment_main includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_fragment_tab_container, 5);
        sViewsWithIds.put(R.id.record_fragment_iv_fillter_direction, 6);
        sViewsWithIds.put(R.id.record_vp_container, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickListenerClickAddPersonLibraryAndroidViewViewOnClickListener;
    /**
     * Cached stub for popupTranslateFail. Like the other three, it is created on the first pass
     * that has a non-null listener and reused on every pass after that.
     */
    @Nullable
    private OnClickListenerImpl1 mClickListenerPopupTranslateFailAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mClickListenerSwitchPopupFilterAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mClickListenerPopupAiRecommendAndroidViewViewOnClickListener;

    public RecordFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings fills the eight slots from tags and sViewsWithIds
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecordFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The slots go to the parent's fields in this order: 4 robot button,
        // 6 direction icon, 3 filter bar, 5 tabs, 7 pager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root and the tagged views below have their tags cleared; views found by id carry no
        // binding tag to clear.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The robot button and the filter bar are tagged views, so they are cleared here like the
        // two texts.
        this.recordFragmentFabRobot.setTag(null);
        this.recordFragmentLlFillter.setTag(null);
        // Stores this binding on the root so a later bind or lookup from that view returns this
        // instance.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which wires the clicks from whatever listener
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit is replaced by 0x2, which the 0x3 mask in
                // executeBindings treats the same way.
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

    /**
     * Returns false for any id except clickListener and leaves all state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((HealthyRecodeFragment.ClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable HealthyRecodeFragment.ClickEventListener ClickListener) {
        // The field changes at once, but the views change only when executeBindings runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both causes of a rebind survive until
            // the pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that clickListener changed.
        notifyPropertyChanged(BR.clickListener);
        // Schedules the pass; several setClickListener calls before it runs are folded into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setClickListener during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four stubs in this pass wrap the same listener.
        HealthyRecodeFragment.ClickEventListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerClickAddPersonLibraryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickListenerPopupTranslateFailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickListenerSwitchPopupFilterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickListenerPopupAiRecommendAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the listener bit and the invalidateAll bit. After construction the flags
        // are 0x2, so 0x2 & 0x3 = 2 and the first pass runs this block.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener, all four locals stay null, and the block below then removes
            // any click listeners from the views.
            if (clickListener != null) {
                // read ClickListener::clickAddPersonLibrary(android.view.View)
                {
                    OnClickListenerImpl temp0 = mClickListenerClickAddPersonLibraryAndroidViewViewOnClickListener;
                    // The stub is created lazily and kept in the field. setValue swaps the wrapped
                    // listener and returns the stub itself, because the listener is non-null here.
                    clickListenerClickAddPersonLibraryAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerClickAddPersonLibraryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : temp0).setValue(clickListener);
                }
                // read ClickListener::popupTranslateFail(android.view.View)
                {
                    OnClickListenerImpl1 temp0 = mClickListenerPopupTranslateFailAndroidViewViewOnClickListener;
                    clickListenerPopupTranslateFailAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerPopupTranslateFailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : temp0).setValue(clickListener);
                }
                // read ClickListener::switchPopupFilter(android.view.View)
                {
                    OnClickListenerImpl2 temp0 = mClickListenerSwitchPopupFilterAndroidViewViewOnClickListener;
                    clickListenerSwitchPopupFilterAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerSwitchPopupFilterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : temp0).setValue(clickListener);
                }
                // read ClickListener::popupAiRecommend(android.view.View)
                {
                    OnClickListenerImpl3 temp0 = mClickListenerPopupAiRecommendAndroidViewViewOnClickListener;
                    clickListenerPopupAiRecommendAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickListenerPopupAiRecommendAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : temp0).setValue(clickListener);
                }
            }
        }
        // Same mask as the block above, so either both blocks run or neither does.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing a non-null listener to View.setOnClickListener also makes the view
            // clickable.
            this.mboundView1.setOnClickListener(clickListenerClickAddPersonLibraryAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickListenerPopupTranslateFailAndroidViewViewOnClickListener);
            this.recordFragmentLlFillter.setOnClickListener(clickListenerSwitchPopupFilterAndroidViewViewOnClickListener);
            this.recordFragmentFabRobot.setOnClickListener(clickListenerPopupAiRecommendAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; rebinds replace it in place.
         */
        private HealthyRecodeFragment.ClickEventListener value;
        public OnClickListenerImpl setValue(HealthyRecodeFragment.ClickEventListener value) {
            this.value = value;
            // Returns null for a null value, so the result can go straight to setOnClickListener
            // and clear the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to clickAddPersonLibrary.
            this.value.clickAddPersonLibrary(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HealthyRecodeFragment.ClickEventListener value;
        public OnClickListenerImpl1 setValue(HealthyRecodeFragment.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to popupTranslateFail; the stub is installed only after
            // setValue received a non-null listener.
            this.value.popupTranslateFail(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HealthyRecodeFragment.ClickEventListener value;
        public OnClickListenerImpl2 setValue(HealthyRecodeFragment.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to switchPopupFilter on the filter bar's click.
            this.value.switchPopupFilter(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private HealthyRecodeFragment.ClickEventListener value;
        public OnClickListenerImpl3 setValue(HealthyRecodeFragment.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to popupAiRecommend on the robot button's click.
            this.value.popupAiRecommend(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

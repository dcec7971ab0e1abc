/*
 * Binds the home screen layout to a HomeFragment.ClickEventListener. Setting the listener marks a
 * dirty bit and requests a rebind; executeBindings later wraps the listener in two reusable
 * View.OnClickListener adapters and installs them on the search and scroll-up icons. The
 * constructor locates the views once with mapBindings and hands them to the base class. A long of
 * dirty bits, guarded by synchronizing on the binding, links the setter to executeBindings: 0x1
 * means the listener changed and 0x2 means everything must be rebound. The other six views are
 * only looked up by id and receive no bound values.
 */
package com.dalriza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalriza.home.BR;
import com.dalriza.home.R;
import com.dalriza.home.fragment.HomeFragment;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slots 1 and 2 are found by binding tag
        // instead, and slot 0 is the root, which makes the nine slots requested from mapBindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.home_iv_net_candle, 4);
        sViewsWithIds.put(R.id.home_ll_search, 5);
        sViewsWithIds.put(R.id.home_tv_msgCount, 6);
        sViewsWithIds.put(R.id.home_srl_swipe, 7);
        sViewsWithIds.put(R.id.home_rlv_news, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickEventListenerScrollTopAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mClickEventListenerStartToMessageAndroidViewViewOnClickListener;

    public HomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and places each bound view at its slot index, so the
        // private constructor can cast the views by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these two icons.
        this.homeIvNetSearch.setTag(null);
        this.homeIvScrollUp.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can return it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them, which also replaces the
                // all-ones starting value. 0x2 alone falls inside the 0x3 mask, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the clickEventListener id. Any other id returns false and the value is
        // ignored, while a value of the wrong type for this id fails the cast.
        if (BR.clickEventListener == variableId) {
            setClickEventListener((HomeFragment.ClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEventListener(@Nullable HomeFragment.ClickEventListener ClickEventListener) {
        this.mClickEventListener = ClickEventListener;
        synchronized(this) {
            // Example: before the first pass mDirtyFlags is 0x2, so this makes 0x3; after a pass
            // it is 0, so it becomes 0x1. Either result matches the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEventListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A setter that runs during this pass sets
            // a bit again and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both adapters in this pass wrap the same listener.
        HomeFragment.ClickEventListener clickEventListener = mClickEventListener;
        OnClickListenerImpl clickEventListenerScrollTopAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickEventListenerStartToMessageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener both locals stay null, so the click listeners on the views
            // below are removed.
            if (clickEventListener != null) {
                // read ClickEventListener::ScrollTop(android.view.View)
                {
                    OnClickListenerImpl temp0 = mClickEventListenerScrollTopAndroidViewViewOnClickListener;
                    // Reuses the cached adapter, creating it only on first use, and points it at
                    // the current listener. setValue returns the adapter itself here because the
                    // value is non-null.
                    clickEventListenerScrollTopAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickEventListenerScrollTopAndroidViewViewOnClickListener = new OnClickListenerImpl()) : temp0).setValue(clickEventListener);
                }
                // read ClickEventListener::startToMessage(android.view.View)
                {
                    OnClickListenerImpl1 temp0 = mClickEventListenerStartToMessageAndroidViewViewOnClickListener;
                    clickEventListenerStartToMessageAndroidViewViewOnClickListener = ((temp0 == null) ? (mClickEventListenerStartToMessageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : temp0).setValue(clickEventListener);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either dirty bit is set, so a full invalidation reinstalls the
            // adapters just as a listener change does.
            this.homeIvNetSearch.setOnClickListener(clickEventListenerStartToMessageAndroidViewViewOnClickListener);
            this.homeIvScrollUp.setOnClickListener(clickEventListenerScrollTopAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeFragment.ClickEventListener value;
        /**
         * Returns null for a null value, so the caller installs no handler rather than one that
         * would dereference null in onClick.
         */
        public OnClickListenerImpl setValue(HomeFragment.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this adapter is installed, because setValue returns the
            // adapter only in that case.
            this.value.ScrollTop(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HomeFragment.ClickEventListener value;
        public OnClickListenerImpl1 setValue(HomeFragment.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the search icon to startToMessage on the current listener.
            this.value.startToMessage(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEventListener
        flag 1 (0x2L): null
    flag mapping end*/
}

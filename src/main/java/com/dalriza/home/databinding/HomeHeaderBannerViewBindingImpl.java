/*
 * Binds a HomeBannerCardBean to the banner header layout. setViewModel stores the bean, sets a
 * dirty bit and requests a rebind; executeBindings then reads the bean's element list and passes
 * it, along with the banner pager, to HomeBannerAdapter.initBannerView. The constructor finds the
 * four bound views with mapBindings and triggers the first full pass. Dirty bits kept under a lock
 * on the binding connect the setter and executeBindings: 0x1 marks a new view model and 0x2 a full
 * refresh.
 */
package com.dalriza.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalriza.home.BR;
import com.dalriza.home.R;
import com.dalriza.home.bean.HomeBannerCardBean;

public class HomeHeaderBannerViewBindingImpl extends HomeHeaderBannerViewBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from view ids. Slot 1, the banner pager, is found by binding tag and
        // slot 0 is the root, which makes four slots in total.
        sViewsWithIds.put(R.id.home_rlv_worksFunction, 2);
        sViewsWithIds.put(R.id.home_viewFlipper, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeHeaderBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeHeaderBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ViewFlipper) bindings[3]
            );
        // Removes the binding tag that mapBindings used to find the banner pager.
        this.homeBvTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so the next pass rebinds the banner even if no
                // view model has been set.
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
        // Accepts only the viewModel id. Other ids return false, and a value of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((HomeBannerCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeBannerCardBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x2 before the first pass becomes 0x3, and 0 after a pass becomes 0x1.
            // Either way, the next executeBindings re-reads the elements.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the bean do not trigger a rebind;
        // only setViewModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setViewModel call during the
            // pass leaves a bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeBannerCardBean viewModel = mViewModel;
        java.util.List<com.dalriza.home.bean.HomeBannerCardBean.Element> viewModelElements = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the element list stays null, and it is still passed on below.
            if (viewModel != null) {
                // read viewModel.Elements
                viewModelElements = viewModel.getElements();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass that has a dirty bit, including the first, so the banner is set
            // up even before a view model arrives.
            com.dalriza.home.adapter.HomeBannerAdapter.initBannerView(this.homeBvTop, viewModelElements);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a PleaseChioceItemBean view model to a LinearLayout that holds two TextViews, which show
 * the bean's header title and hint choice content. Setting the view model or invalidating sets
 * dirty bits in mDirtyFlags under a lock and requests a rebind. executeBindings later takes a
 * snapshot of the flags, clears them, reads both strings from the bean and writes them into the
 * two text views. No bean fields are observed, so changes made inside the bean reach the views
 * only through another setViewModel or invalidateAll call.
 */
package com.dalriza.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalriza.base.BR;

public class BaseItemPleaseChoceBindingImpl extends BaseItemPleaseChoceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView headerTitleView;
    @NonNull
    private final android.widget.TextView hintChoiceView;

    public BaseItemPleaseChoceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array. With no includes and no id table, the views are
        // located by their binding tags, which the constructor clears afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseItemPleaseChoceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 holds the root layout, and slots 1 and 2 hold the header and hint text views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerTitleView = (android.widget.TextView) bindings[1];
        this.headerTitleView.setTag(null);
        this.hintChoiceView = (android.widget.TextView) bindings[2];
        this.hintChoiceView.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first binding pass writes both text views even before any view
        // model is set. They get null text in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits. 0x2 still falls inside
                // the 0x3 mask, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalriza.base.bean.PleaseChioceItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalriza.base.bean.PleaseChioceItemBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The notify call then informs observers of
            // the @Bindable property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A setViewModel that runs during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintChoiceContent = null;
        com.dalriza.base.bean.PleaseChioceItemBean viewModel = mViewModel;
        java.lang.String viewModelHeaderTitle = null;

        // The mask 0x3 covers both the view-model bit and the invalidate-all bit. For example,
        // after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getHeaderTitle();
                    // read viewModel.hintChoiceContent
                    viewModelHintChoiceContent = viewModel.getHintChoiceContent();
                }
        }
        // This uses the same mask as the read step, so text is written whenever it was read. With
        // a null view model both strings stay null and the views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleView, viewModelHeaderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintChoiceView, viewModelHintChoiceContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

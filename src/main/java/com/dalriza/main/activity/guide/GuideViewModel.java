package com.dalriza.main.activity.guide;

import com.dalriza.base.activity.IBaseView;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * View model of the guide. The guide loads nothing, so it only holds its page weakly.
 */
public class GuideViewModel implements IMvvmBaseViewModel<IBaseView> {
    private Reference<IBaseView> mUiRef;

    @Override
    public void attachUi(IBaseView view) {
        mUiRef = new WeakReference<>(view);
    }

    @Override
    public boolean isUiAttach() {
        return mUiRef != null && mUiRef.get() != null;
    }

    @Override
    public void detachUi() {
        if (mUiRef != null) {
            mUiRef.clear();
            mUiRef = null;
        }
    }
}

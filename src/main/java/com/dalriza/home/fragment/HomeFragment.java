package com.dalriza.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.router.RouterActivityPath;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeFragmentHomeBinding;
import com.dalriza.home.databinding.HomeFragmentHomeBindingImpl;

/**
 * 首页: tab 0 of MainActivity, served at "/home/Home". Its news list, banner and view model come
 * with the home part (issue D).
 */
public class HomeFragment extends MvvmLazyFragment<HomeFragmentHomeBinding, IMvvmBaseViewModel> {

    /**
     * Binds the layout through its binding class directly: home's DataBinderMapperImpl, which
     * maps home_fragment_home, is not in the build yet (it names bindings of the home part).
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = new HomeFragmentHomeBindingImpl(null, inflater.inflate(getLayoutId(), container, false));
        return viewDataBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home;
    }

    @Override
    public int getBindingVariable() {
        // Binds the click handler; the returned variable id is 0.
        viewDataBinding.setClickEventListener(new ClickEventListener());
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    public class ClickEventListener {

        //消息
        public void startToMessage(View view) {
            ARouter.getInstance().build(RouterActivityPath.PushMessage.PAGER_MAIN).navigation();
        }

        //回到顶部
        public void ScrollTop(View view) {
            viewDataBinding.homeRlvNews.smoothScrollToPosition(0);
        }
    }
}

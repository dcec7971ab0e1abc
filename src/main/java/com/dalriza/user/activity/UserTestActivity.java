/*
 * Shows one image: a battery bitmap decoded from resources, cropped by ImageCropUtils.cropBitmap
 * with argument 5 and put into the binding's image view. getViewModel supplies a
 * UserRelatviesViewModel, which fits the IMvvmBaseViewModel type parameter. Nothing is loaded from
 * the model and retry does nothing.
 */
package com.dalriza.user.activity;

import android.graphics.BitmapFactory;

import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.utils.ImageCropUtils;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.dalriza.user.R;
import com.dalriza.user.databinding.UserTestBinding;
import com.dalriza.user.mvvmviewmodel.UserRelatviesViewModel;

public class UserTestActivity extends MvvmBaseActivity<UserTestBinding, IMvvmBaseViewModel> {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected UserRelatviesViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserRelatviesViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_test;
    }

    @Override
    protected void initView() {
        // The full resource is decoded first and then passed to the crop helper. The crop result,
        // not the original bitmap, is what the view displays.
        viewDataBinding.deviceIvBatteryValue.setImageBitmap(ImageCropUtils.cropBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.base_ic_bg_ecg_battery_value), 5));
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /**
     * Left empty, so the base class's retry button has no effect on this screen.
     */
    @Override
    protected void onRetryBtnClick() {

    }


}

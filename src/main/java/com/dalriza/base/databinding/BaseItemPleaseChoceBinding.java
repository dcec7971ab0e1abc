/*
 * Types the base_item_please_choce layout around one PleaseChioceItemBean: the bean is set through
 * setViewModel, and the layout's expressions read it to fill the row. Inflation and binding go
 * through ViewDataBinding with this layout id, in the same overload pattern as the other bindings
 * in this package.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.bean.PleaseChioceItemBean;

/**
 * Typed binding for the base_item_please_choce layout. Its two text views have no ids, so they are
 * held by the generated subclass only and filled from the viewModel variable.
 */
public abstract class BaseItemPleaseChoceBinding extends ViewDataBinding {
  @Bindable
  protected PleaseChioceItemBean mViewModel;

  protected BaseItemPleaseChoceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding class. The text views change on the next binding pass, or
   * at once after executePendingBindings.
   */
  public abstract void setViewModel(@Nullable PleaseChioceItemBean viewModel);

  @Nullable
  public PleaseChioceItemBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseItemPleaseChoceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent through to LayoutInflater, which adds the root to parent at once when
    // it is true. An adapter row should therefore pass false and let the RecyclerView attach it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemPleaseChoceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<BaseItemPleaseChoceBinding>inflateInternal(inflater, R.layout.base_item_please_choce, parent, attachToParent, component);
  }

  @NonNull
  public static BaseItemPleaseChoceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemPleaseChoceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<BaseItemPleaseChoceBinding>inflateInternal(inflater, R.layout.base_item_please_choce, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of base_item_please_choce, or the cast
   * fails.
   */
  public static BaseItemPleaseChoceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemPleaseChoceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BaseItemPleaseChoceBinding)bind(component, view, R.layout.base_item_please_choce);
  }
}

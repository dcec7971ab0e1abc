/*
 * Supplies inflate and bind entry points for home_item_provider_works and holds no child view
 * references. The inflate overloads without a component fetch DataBindingUtil's default component
 * and pass it to their deprecated twins, which call inflateInternal with this layout. Leaving out
 * the parent means inflation with a null parent and no attaching. The bind overloads cast the
 * binding found for a view of this layout.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.home.R;

/**
 * Binding for home_item_provider_works, the works row of an earlier home, which only the module's mapper names.
 * It exposes no views.
 */
public abstract class HomeItemProviderWorksBinding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding, and the count it receives from the subclass is 0.
   */
  protected HomeItemProviderWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result, so the caller gets a ready binding
    // rather than a bare view.
    return ViewDataBinding.<HomeItemProviderWorksBinding>inflateInternal(inflater, R.layout.home_item_provider_works, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemProviderWorksBinding>inflateInternal(inflater, R.layout.home_item_provider_works, null, false, component);
  }

  public static HomeItemProviderWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemProviderWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemProviderWorksBinding)bind(component, view, R.layout.home_item_provider_works);
  }
}

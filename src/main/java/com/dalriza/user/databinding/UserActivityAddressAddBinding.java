/*
 * Gives the address-list screen typed access to its toolbar, add button, list and refresh layout,
 * plus the static factories that produce the binding. Inflate overloads without a component fill
 * in DataBindingUtil's default component and call their deprecated twin. The twin inflates
 * user_activity_address_add with inflateInternal. bind attaches the binding to a view already
 * inflated from that layout. A concrete binding supplies the four views through the protected
 * constructor, which sets each field once.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the user_activity_address_add layout, with one final field per view id, assigned
 * once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityAddressAddBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userAddressBtnAdd;

  /**
   * The list inside userRelativeSrlSwipe; the concrete binding takes it from slot 3 and the
   * refresh layout from slot 2.
   */
  @NonNull
  public final RecyclerView userRelativeRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userRelativeSrlSwipe;

  /**
   * Parameters are in field-name order rather than the layout's slot order; _localFieldCount
   * counts the observable fields the concrete binding watches.
   */
  protected UserActivityAddressAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar, CustomMultipleButton userAddressBtnAdd,
      RecyclerView userRelativeRlvSwipe, SmartRefreshLayout userRelativeSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userAddressBtnAdd = userAddressBtnAdd;
    this.userRelativeRlvSwipe = userRelativeRlvSwipe;
    this.userRelativeSrlSwipe = userRelativeSrlSwipe;
  }

  @NonNull
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the binding's root is
    // the inflated view.
    return ViewDataBinding.<UserActivityAddressAddBinding>inflateInternal(inflater, R.layout.user_activity_address_add, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view starts detached and has no
    // parent layout params.
    return ViewDataBinding.<UserActivityAddressAddBinding>inflateInternal(inflater, R.layout.user_activity_address_add, null, false, component);
  }

  public static UserActivityAddressAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAddressAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view and this layout id; the cast expects that binding to be of
    // this class.
    return (UserActivityAddressAddBinding)bind(component, view, R.layout.user_activity_address_add);
  }
}

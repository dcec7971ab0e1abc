/*
 * Gives typed, non-null access to the four id'd views of the user_activity_address_book layout: a
 * toolbar, an add button, and a list inside a pull-to-refresh layout. Callers get an instance in
 * one of two ways: one of the inflate overloads inflates the layout, or bind wraps a view tree
 * that is already inflated. Every path ends in a ViewDataBinding helper keyed by
 * R.layout.user_activity_address_book, and the binding it returns fills the fields through the
 * protected constructor.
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
 * Typed holder for the user_activity_address_book layout, with one final field per view id,
 * assigned once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityAddressBookBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userAddressBtnAdd;

  @NonNull
  public final RecyclerView userRelativeRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userRelativeSrlSwipe;

  /**
   * Each field is assigned exactly once here, so a reference read from this binding stays the same
   * view for the binding's whole life; _localFieldCount is passed on untouched.
   */
  protected UserActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar, CustomMultipleButton userAddressBtnAdd,
      RecyclerView userRelativeRlvSwipe, SmartRefreshLayout userRelativeSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userAddressBtnAdd = userAddressBtnAdd;
    this.userRelativeRlvSwipe = userRelativeRlvSwipe;
    this.userRelativeSrlSwipe = userRelativeSrlSwipe;
  }

  @NonNull
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which stays null unless
    // setDefaultComponent was called. With attachToRoot false, root only lends layout parameters,
    // and the caller must add getRoot() to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAddressBookBinding>inflateInternal(inflater, R.layout.user_activity_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters, which fits setContentView use.
    return ViewDataBinding.<UserActivityAddressBookBinding>inflateInternal(inflater, R.layout.user_activity_address_book, null, false, component);
  }

  public static UserActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's tree was inflated from user_activity_address_book,
    // because the lookup is keyed by that layout id.
    return (UserActivityAddressBookBinding)bind(component, view, R.layout.user_activity_address_book);
  }
}

/*
 * Gives typed access to the four views of user_activity_relatives: a toolbar, a refresh container,
 * a RecyclerView and an add button, so callers avoid lookups by id. Instances come from the static
 * inflate methods, which create the tree from the layout, or from bind, which wraps a tree already
 * inflated. Every path passes R.layout.user_activity_relatives to the ViewDataBinding helpers.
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

@SuppressWarnings("unchecked")
public abstract class UserActivityRelativesBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userBtnAddRelative;

  @NonNull
  public final RecyclerView userRelativeRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userRelativeSrlSwipe;

  /**
   * Fields are assigned once here and are final, so they point at the same views for the binding's
   * lifetime. The subclass passes 0 for _localFieldCount, so the base class watches no observable
   * fields.
   */
  protected UserActivityRelativesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, CustomMultipleButton userBtnAddRelative,
      RecyclerView userRelativeRlvSwipe, SmartRefreshLayout userRelativeSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userBtnAddRelative = userBtnAddRelative;
    this.userRelativeRlvSwipe = userRelativeRlvSwipe;
    this.userRelativeSrlSwipe = userRelativeSrlSwipe;
  }

  @NonNull
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityRelativesBinding>inflateInternal(inflater, R.layout.user_activity_relatives, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<UserActivityRelativesBinding>inflateInternal(inflater, R.layout.user_activity_relatives, null, false, component);
  }

  public static UserActivityRelativesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRelativesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view came from user_activity_relatives, because the base bind
    // resolves the binding by that layout id.
    return (UserActivityRelativesBinding)bind(component, view, R.layout.user_activity_relatives);
  }
}

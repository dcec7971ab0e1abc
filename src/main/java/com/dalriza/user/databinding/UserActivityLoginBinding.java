/*
 * Gives typed, non-null access to the seven id'd views of the user_activity_login layout. These
 * are a close icon, phone and SMS code inputs, a send text, a login container, a protocol checkbox
 * and its text. An instance comes from an inflate overload, which inflates the layout, or from
 * bind, which wraps an existing tree. Every route reaches a ViewDataBinding helper keyed by
 * R.layout.user_activity_login, and the binding it returns fills the fields through the protected
 * constructor.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.DelEditView;
import com.dalriza.user.R;

/**
 * Typed holder for the user_activity_login layout, with one final field per view id, assigned once
 * in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView tvLoginProtocol;

  @NonNull
  public final ImageView userIvClose;

  @NonNull
  public final LinearLayout userLoginLlLoginContainer;

  @NonNull
  public final DelEditView userLoginPhone;

  @NonNull
  public final TextView userLoginSend;

  @NonNull
  public final DelEditView userLoginSmsCode;

  /**
   * The views arrive in field-name order and are stored once. The phone and SMS code parameters
   * share the DelEditView type, so only the caller's argument order tells them apart.
   */
  protected UserActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, TextView tvLoginProtocol, ImageView userIvClose,
      LinearLayout userLoginLlLoginContainer, DelEditView userLoginPhone, TextView userLoginSend,
      DelEditView userLoginSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.tvLoginProtocol = tvLoginProtocol;
    this.userIvClose = userIvClose;
    this.userLoginLlLoginContainer = userLoginLlLoginContainer;
    this.userLoginPhone = userLoginPhone;
    this.userLoginSend = userLoginSend;
    this.userLoginSmsCode = userLoginSmsCode;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only provides
    // layout parameters, and the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters, which suits setContentView.
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, null, false, component);
  }

  public static UserActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from user_activity_login, as the lookup is keyed by
    // that id.
    return (UserActivityLoginBinding)bind(component, view, R.layout.user_activity_login);
  }
}

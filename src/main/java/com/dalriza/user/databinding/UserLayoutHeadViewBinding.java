/*
 * Gives typed access to the views of user_layout_head_view, plus one bindable value, a
 * BaseDoctorInfoBean. Callers get an instance from inflate, which creates the tree from the
 * layout, or from bind, which wraps an existing tree. Both use R.layout.user_layout_head_view with
 * the ViewDataBinding helpers. The bean is written through the abstract setDoctorInfo, which
 * UserLayoutHeadViewBindingImpl implements, and read back through getDoctorInfo, so the two share
 * the mDoctorInfo field.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.user.R;

@SuppressWarnings("unchecked")
public abstract class UserLayoutHeadViewBinding extends ViewDataBinding {

  /**
   * The subclass's setVariable matches BR.doctorInfo to reach this field. It stays null until
   * setDoctorInfo or setVariable assigns it.
   */
  @Bindable
  protected BaseDoctorInfoBean mDoctorInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userHeadIvDecorBg;

  @NonNull
  public final ShapeableImageView userIvAvatar;

  @NonNull
  public final ImageView userIvDoctorHonor;

  @NonNull
  public final ImageView userIvMsg;

  @NonNull
  public final RecyclerView userRlvMeFunction;

  @NonNull
  public final TextView userTvHosiptalLocation;

  @NonNull
  public final TextView userTvMasterName;

  @NonNull
  public final TextView userTvMasterPhone;

  @NonNull
  public final TextView userTvMsgCount;

  /**
   * View arguments are stored once into final fields. The bean is not part of the constructor and
   * starts out null.
   */
  protected UserLayoutHeadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, ImageView userHeadIvDecorBg,
      ShapeableImageView userIvAvatar, ImageView userIvDoctorHonor, ImageView userIvMsg,
      RecyclerView userRlvMeFunction, TextView userTvHosiptalLocation, TextView userTvMasterName,
      TextView userTvMasterPhone, TextView userTvMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userHeadIvDecorBg = userHeadIvDecorBg;
    this.userIvAvatar = userIvAvatar;
    this.userIvDoctorHonor = userIvDoctorHonor;
    this.userIvMsg = userIvMsg;
    this.userRlvMeFunction = userRlvMeFunction;
    this.userTvHosiptalLocation = userTvHosiptalLocation;
    this.userTvMasterName = userTvMasterName;
    this.userTvMasterPhone = userTvMasterPhone;
    this.userTvMsgCount = userTvMsgCount;
  }

  /**
   * Implemented by UserLayoutHeadViewBindingImpl, which stores the value in mDoctorInfo.
   */
  public abstract void setDoctorInfo(@Nullable BaseDoctorInfoBean doctorInfo);

  @Nullable
  public BaseDoctorInfoBean getDoctorInfo() {
    // Returns null until a bean has been set.
    return mDoctorInfo;
  }

  @NonNull
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLayoutHeadViewBinding>inflateInternal(inflater, R.layout.user_layout_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<UserLayoutHeadViewBinding>inflateInternal(inflater, R.layout.user_layout_head_view, null, false, component);
  }

  public static UserLayoutHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from user_layout_head_view, because the base bind
    // resolves the binding by that layout id.
    return (UserLayoutHeadViewBinding)bind(component, view, R.layout.user_layout_head_view);
  }
}

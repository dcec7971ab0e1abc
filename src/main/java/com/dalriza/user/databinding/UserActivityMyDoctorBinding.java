/*
 * Holds typed references to the views of the user_activity_my_doctor layout, so screen code can
 * reach a refresh container, images, text fields and a chat button without lookups by id. Callers
 * get an instance in one of two ways: the static inflate methods build the view tree from the
 * layout, and bind wraps a tree that is already inflated. Every path ends in the AndroidX
 * ViewDataBinding helpers with R.layout.user_activity_my_doctor. The constructor fills the view
 * fields once and they are final, so they stay valid for the binding's life.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.RoundLinearLayout;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract: UserActivityMyDoctorBindingImpl supplies the constructor arguments and the rebind
 * logic, while callers only handle this type.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityMyDoctorBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userBtnGoChat;

  @NonNull
  public final ShapeableImageView userIvDoctorAvatar;

  @NonNull
  public final ImageView userIvDoctorHonor;

  @NonNull
  public final ImageView userIvHospitalWall;

  @NonNull
  public final RoundLinearLayout userLlIndividualResume;

  @NonNull
  public final RoundLinearLayout userLlOctorField;

  @NonNull
  public final SmartRefreshLayout userSrlSwipe;

  @NonNull
  public final TextView userTvDoctorField;

  @NonNull
  public final TextView userTvDoctorName;

  @NonNull
  public final TextView userTvHosiptalLocation;

  @NonNull
  public final TextView userTvIndividualResume;

  /**
   * Each view argument is stored as is. _localFieldCount tells the base class how many observable
   * fields to track, and the subclass passes 0.
   */
  protected UserActivityMyDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar, CustomMultipleButton userBtnGoChat,
      ShapeableImageView userIvDoctorAvatar, ImageView userIvDoctorHonor,
      ImageView userIvHospitalWall, RoundLinearLayout userLlIndividualResume,
      RoundLinearLayout userLlOctorField, SmartRefreshLayout userSrlSwipe,
      TextView userTvDoctorField, TextView userTvDoctorName, TextView userTvHosiptalLocation,
      TextView userTvIndividualResume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userBtnGoChat = userBtnGoChat;
    this.userIvDoctorAvatar = userIvDoctorAvatar;
    this.userIvDoctorHonor = userIvDoctorHonor;
    this.userIvHospitalWall = userIvHospitalWall;
    this.userLlIndividualResume = userLlIndividualResume;
    this.userLlOctorField = userLlOctorField;
    this.userSrlSwipe = userSrlSwipe;
    this.userTvDoctorField = userTvDoctorField;
    this.userTvDoctorName = userTvDoctorName;
    this.userTvHosiptalLocation = userTvHosiptalLocation;
    this.userTvIndividualResume = userTvIndividualResume;
  }

  @NonNull
  public static UserActivityMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this is the overload to use when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With a null root, the layout params of the
    // XML root are not applied.
    return ViewDataBinding.<UserActivityMyDoctorBinding>inflateInternal(inflater, R.layout.user_activity_my_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMyDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityMyDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<UserActivityMyDoctorBinding>inflateInternal(inflater, R.layout.user_activity_my_doctor, null, false, component);
  }

  public static UserActivityMyDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityMyDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from user_activity_my_doctor, because the base bind
    // looks the binding up by that layout id.
    return (UserActivityMyDoctorBinding)bind(component, view, R.layout.user_activity_my_doctor);
  }
}

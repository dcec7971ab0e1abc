/*
 * Gives typed, non-null access to the nine id'd views of the
 * user_activity_detail_education_prescription layout. These are a toolbar, a refresh layout, a
 * list, a patient avatar and name, and a doctor block with an avatar, a name and a creation time
 * text. An instance comes from an inflate overload, which inflates the layout, or from bind, which
 * wraps an existing tree. Both reach a ViewDataBinding helper keyed by this layout id, and the
 * binding it returns fills every field through the protected constructor.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the user_activity_detail_education_prescription layout, with one final field per
 * view id, assigned once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class UserActivityDetailEducationPrescriptionBinding extends ViewDataBinding {

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final ImageView userIvDoctorAvatar;

  @NonNull
  public final ImageView userIvPatientAvatar;

  @NonNull
  public final TextView userIvPatientName;

  @NonNull
  public final LinearLayout userLlDoctorInfo;

  @NonNull
  public final RecyclerView userRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userSrlSwipe;

  @NonNull
  public final TextView userTvCreateTime;

  @NonNull
  public final TextView userTvDoctorName;

  /**
   * The nine view parameters arrive in field-name order and each is stored once. Two ImageView
   * parameters and three TextView parameters share a type, so the caller's argument order alone
   * decides which view lands in which field.
   */
  protected UserActivityDetailEducationPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout toolbar, ImageView userIvDoctorAvatar, ImageView userIvPatientAvatar,
      TextView userIvPatientName, LinearLayout userLlDoctorInfo, RecyclerView userRlvSwipe,
      SmartRefreshLayout userSrlSwipe, TextView userTvCreateTime, TextView userTvDoctorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userIvDoctorAvatar = userIvDoctorAvatar;
    this.userIvPatientAvatar = userIvPatientAvatar;
    this.userIvPatientName = userIvPatientName;
    this.userLlDoctorInfo = userLlDoctorInfo;
    this.userRlvSwipe = userRlvSwipe;
    this.userSrlSwipe = userSrlSwipe;
    this.userTvCreateTime = userTvCreateTime;
    this.userTvDoctorName = userTvDoctorName;
  }

  @NonNull
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent(). With attachToRoot false,
    // root only supplies layout parameters, and the caller adds getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding path rather than a plain LayoutInflater call, so the
    // result is the binding for this layout id, not a bare View.
    return ViewDataBinding.<UserActivityDetailEducationPrescriptionBinding>inflateInternal(inflater, R.layout.user_activity_detail_education_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, leaving the root detached, which fits setContentView.
    return ViewDataBinding.<UserActivityDetailEducationPrescriptionBinding>inflateInternal(inflater, R.layout.user_activity_detail_education_prescription, null, false, component);
  }

  public static UserActivityDetailEducationPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityDetailEducationPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from this same layout, since the lookup is keyed by
    // its id.
    return (UserActivityDetailEducationPrescriptionBinding)bind(component, view, R.layout.user_activity_detail_education_prescription);
  }
}

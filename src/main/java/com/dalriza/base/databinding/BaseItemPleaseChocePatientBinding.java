/*
 * Abstract binding for the base_item_please_choce_patient layout. It exposes the avatar ImageView
 * and the patient-name TextView and holds a WorkAddChoicePatientBean view model. Every static
 * inflate and bind factory goes through ViewDataBinding with this layout id. The overloads without
 * a component pass DataBindingUtil's default component. The concrete subclass supplies
 * setViewModel, which decides what happens to the bean.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.bean.WorkAddChoicePatientBean;

public abstract class BaseItemPleaseChocePatientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseIvPatientAvator;

  @NonNull
  public final TextView baseTvPatientName;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it exactly as stored, which may
   * be null.
   */
  @Bindable
  protected WorkAddChoicePatientBean mViewModel;

  protected BaseItemPleaseChocePatientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseIvPatientAvator, TextView baseTvPatientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvPatientAvator = baseIvPatientAvator;
    this.baseTvPatientName = baseTvPatientName;
  }

  public abstract void setViewModel(@Nullable WorkAddChoicePatientBean viewModel);

  @Nullable
  public WorkAddChoicePatientBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseItemPleaseChocePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemPleaseChocePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout against parent, attaches it only when attachToParent is
    // true, and returns the binding cast to this type.
    return ViewDataBinding
        .<BaseItemPleaseChocePatientBinding>inflateInternal(inflater, R.layout.base_item_please_choce_patient, parent, attachToParent, component);
  }

  @NonNull
  public static BaseItemPleaseChocePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemPleaseChocePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding
        .<BaseItemPleaseChocePatientBinding>inflateInternal(inflater, R.layout.base_item_please_choce_patient ,null, false, component);
  }

  /**
   * For a view that is already inflated from this layout, this returns its binding using the
   * default component.
   */
  public static BaseItemPleaseChocePatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemPleaseChocePatientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout, then casts it to this
    // type.
    return (BaseItemPleaseChocePatientBinding)bind(component, view, R.layout.base_item_please_choce_patient);
  }
}

/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, for the
 * data binding library's mapper lookup. INTERNAL_LAYOUT_ID_LOOKUP first turns each layout resource
 * id into a local constant from 1 to 16. getDataBinder then checks that the root view's tag equals
 * the one string that layout must carry before it builds the binding. getLayoutId goes the other
 * way, from such a tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns property ids into names through InnerBrLookup. collectDependencies
 * lists further mappers from other modules for layouts this one returns null for.
 */
package com.dalriza.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.databinding.ActEcg24BindingImpl;
import com.dalriza.device.databinding.ActEcgBindingImpl;
import com.dalriza.device.databinding.ActSwitchDetailBindingImpl;
import com.dalriza.device.databinding.ActV237EcgDetailBindingImpl;
import com.dalriza.device.databinding.ActivityEcgBindingImpl;
import com.dalriza.device.databinding.DeviceActivityAddinspectionBindingImpl;
import com.dalriza.device.databinding.DeviceActivityAlicnInspectBloodpressureBindingImpl;
import com.dalriza.device.databinding.DeviceActivityBloodInspectBindingImpl;
import com.dalriza.device.databinding.DeviceActivityBloodInspectResultBindingImpl;
import com.dalriza.device.databinding.DeviceActivityExceptionManagerBindingImpl;
import com.dalriza.device.databinding.DeviceActivityInspectionBindingImpl;
import com.dalriza.device.databinding.DeviceActivityInspectionReferenceBindingImpl;
import com.dalriza.device.databinding.DeviceActivityMainBindingImpl;
import com.dalriza.device.databinding.DeviceDialogExplanationBindingImpl;
import com.dalriza.device.databinding.DeviceEcgDetailBindingImpl;
import com.dalriza.device.databinding.DeviceFragmentInspectionClassifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean a layout this mapper doesn't handle.
   */
  private static final int LAYOUT_ACTECG = 1;

  private static final int LAYOUT_ACTECG24 = 2;

  private static final int LAYOUT_ACTSWITCHDETAIL = 3;

  private static final int LAYOUT_ACTV237ECGDETAIL = 4;

  private static final int LAYOUT_ACTIVITYECG = 5;

  private static final int LAYOUT_DEVICEACTIVITYADDINSPECTION = 6;

  private static final int LAYOUT_DEVICEACTIVITYALICNINSPECTBLOODPRESSURE = 7;

  private static final int LAYOUT_DEVICEACTIVITYBLOODINSPECT = 8;

  private static final int LAYOUT_DEVICEACTIVITYBLOODINSPECTRESULT = 9;

  private static final int LAYOUT_DEVICEACTIVITYEXCEPTIONMANAGER = 10;

  private static final int LAYOUT_DEVICEACTIVITYINSPECTION = 11;

  private static final int LAYOUT_DEVICEACTIVITYINSPECTIONREFERENCE = 12;

  private static final int LAYOUT_DEVICEACTIVITYMAIN = 13;

  private static final int LAYOUT_DEVICEDIALOGEXPLANATION = 14;

  private static final int LAYOUT_DEVICEECGDETAIL = 15;

  private static final int LAYOUT_DEVICEFRAGMENTINSPECTIONCLASSIFY = 16;

  /**
   * Maps resource id to local constant and is sized for the 16 entries put below. Each constant
   * put here needs a matching case in getDataBinder, or that layout passes the lookup but still
   * ends in the final return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are R.layout resource ids, which are neither small nor contiguous, so a sparse map is
    // used instead of an array indexed by id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ecg, LAYOUT_ACTECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_ecg24, LAYOUT_ACTECG24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_switch_detail, LAYOUT_ACTSWITCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_v237_ecg_detail, LAYOUT_ACTV237ECGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg, LAYOUT_ACTIVITYECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_addinspection, LAYOUT_DEVICEACTIVITYADDINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_alicn_inspect_bloodpressure, LAYOUT_DEVICEACTIVITYALICNINSPECTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_blood_inspect, LAYOUT_DEVICEACTIVITYBLOODINSPECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_blood_inspect_result, LAYOUT_DEVICEACTIVITYBLOODINSPECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_exception_manager, LAYOUT_DEVICEACTIVITYEXCEPTIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_inspection, LAYOUT_DEVICEACTIVITYINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_inspection_reference, LAYOUT_DEVICEACTIVITYINSPECTIONREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_main, LAYOUT_DEVICEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_explanation, LAYOUT_DEVICEDIALOGEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_ecg_detail, LAYOUT_DEVICEECGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_inspection_classify, LAYOUT_DEVICEFRAGMENTINSPECTIONCLASSIFY);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.act_ecg looks up to
   * 1, the tag must equal "layout/act_ecg_0", and an ActEcgBindingImpl wrapping the component and
   * view is returned. Any other tag throws IllegalArgumentException naming the layout and the tag
   * received. A layout id missing from the table looks up to 0 and returns null without the tag
   * being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. A null tag throws RuntimeException instead
      // of returning null, so a known layout whose view has no tag fails at once rather than
      // silently getting no binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against exactly one string. Because the tag is an
      // Object, a tag that is not an equal String never matches and ends in the exception for that
      // layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTECG: {
          if ("layout/act_ecg_0".equals(tag)) {
            return new ActEcgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ecg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTECG24: {
          if ("layout/act_ecg24_0".equals(tag)) {
            return new ActEcg24BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_ecg24 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSWITCHDETAIL: {
          if ("layout/act_switch_detail_0".equals(tag)) {
            return new ActSwitchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_switch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTV237ECGDETAIL: {
          if ("layout/act_v237_ecg_detail_0".equals(tag)) {
            return new ActV237EcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_v237_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECG: {
          if ("layout/activity_ecg_0".equals(tag)) {
            return new ActivityEcgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYADDINSPECTION: {
          if ("layout/device_activity_addinspection_0".equals(tag)) {
            return new DeviceActivityAddinspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_addinspection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYALICNINSPECTBLOODPRESSURE: {
          if ("layout/device_activity_alicn_inspect_bloodpressure_0".equals(tag)) {
            return new DeviceActivityAlicnInspectBloodpressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_alicn_inspect_bloodpressure is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYBLOODINSPECT: {
          if ("layout/device_activity_blood_inspect_0".equals(tag)) {
            return new DeviceActivityBloodInspectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_blood_inspect is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYBLOODINSPECTRESULT: {
          if ("layout/device_activity_blood_inspect_result_0".equals(tag)) {
            return new DeviceActivityBloodInspectResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_blood_inspect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYEXCEPTIONMANAGER: {
          if ("layout/device_activity_exception_manager_0".equals(tag)) {
            return new DeviceActivityExceptionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_exception_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYINSPECTION: {
          if ("layout/device_activity_inspection_0".equals(tag)) {
            return new DeviceActivityInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYINSPECTIONREFERENCE: {
          if ("layout/device_activity_inspection_reference_0".equals(tag)) {
            return new DeviceActivityInspectionReferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_inspection_reference is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYMAIN: {
          if ("layout/device_activity_main_0".equals(tag)) {
            return new DeviceActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGEXPLANATION: {
          if ("layout/device_dialog_explanation_0".equals(tag)) {
            return new DeviceDialogExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEECGDETAIL: {
          if ("layout/device_ecg_detail_0".equals(tag)) {
            return new DeviceEcgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_ecg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTINSPECTIONCLASSIFY: {
          if ("layout/device_fragment_inspection_classify_0".equals(tag)) {
            return new DeviceFragmentInspectionClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_inspection_classify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // constant has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, reading only the first view's tag. A null or
   * empty array returns null at once. For a known layout, a null tag on views[0] throws; otherwise
   * null is returned, since no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, mapping a tag such as "layout/act_ecg_0" to
   * R.layout.act_ecg. A null or unknown tag gives 0; the null test before unboxing is needed
   * because HashMap.get returns null for a missing key, and unboxing that would throw.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property name by id in InnerBrLookup. SparseArray.get returns null for an id
   * without an entry (3 gives null, for example), and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of five new mapper instances on each call; the initial capacity of 5
   * matches the five adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    result.add(new com.dalriza.main.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class, so the static block runs only when
   * convertBrIdToString first touches sKeys, not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, likewise filled on first use. Its keys must stay the
   * same strings getDataBinder compares tags against; otherwise a tag could resolve here and still
   * be rejected there, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/act_ecg_0", com.dalriza.device.R.layout.act_ecg);
      sKeys.put("layout/act_ecg24_0", com.dalriza.device.R.layout.act_ecg24);
      sKeys.put("layout/act_switch_detail_0", com.dalriza.device.R.layout.act_switch_detail);
      sKeys.put("layout/act_v237_ecg_detail_0", com.dalriza.device.R.layout.act_v237_ecg_detail);
      sKeys.put("layout/activity_ecg_0", com.dalriza.device.R.layout.activity_ecg);
      sKeys.put("layout/device_activity_addinspection_0", com.dalriza.device.R.layout.device_activity_addinspection);
      sKeys.put("layout/device_activity_alicn_inspect_bloodpressure_0", com.dalriza.device.R.layout.device_activity_alicn_inspect_bloodpressure);
      sKeys.put("layout/device_activity_blood_inspect_0", com.dalriza.device.R.layout.device_activity_blood_inspect);
      sKeys.put("layout/device_activity_blood_inspect_result_0", com.dalriza.device.R.layout.device_activity_blood_inspect_result);
      sKeys.put("layout/device_activity_exception_manager_0", com.dalriza.device.R.layout.device_activity_exception_manager);
      sKeys.put("layout/device_activity_inspection_0", com.dalriza.device.R.layout.device_activity_inspection);
      sKeys.put("layout/device_activity_inspection_reference_0", com.dalriza.device.R.layout.device_activity_inspection_reference);
      sKeys.put("layout/device_activity_main_0", com.dalriza.device.R.layout.device_activity_main);
      sKeys.put("layout/device_dialog_explanation_0", com.dalriza.device.R.layout.device_dialog_explanation);
      sKeys.put("layout/device_ecg_detail_0", com.dalriza.device.R.layout.device_ecg_detail);
      sKeys.put("layout/device_fragment_inspection_classify_0", com.dalriza.device.R.layout.device_fragment_inspection_classify);
    }
  }
}

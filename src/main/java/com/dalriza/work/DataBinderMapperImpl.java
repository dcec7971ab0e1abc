/*
 * Turns layout ids and layout tags into the work module's binding classes. getDataBinder first
 * maps the framework layout id to a local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * that the view's tag matches that layout before constructing the matching Impl. getLayoutId
 * answers the reverse question, from tag to layout id, and convertBrIdToString names binding
 * variable ids. collectDependencies lists the other mappers whose layouts this one does not cover.
 */
package com.dalriza.work;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.work.databinding.WorkActivityAddPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityAllPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityMainPlansBindingImpl;
import com.dalriza.work.databinding.WorkActivityMainPlansHeaderBindingImpl;
import com.dalriza.work.databinding.WorkFragmentAllPlansClassifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the work module's data-binding layouts; the app's mapper lists it among its
 * dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WORKACTIVITYADDPLANS = 1;

  private static final int LAYOUT_WORKACTIVITYALLPLANS = 2;

  private static final int LAYOUT_WORKACTIVITYMAINPLANS = 3;

  private static final int LAYOUT_WORKACTIVITYMAINPLANSHEADER = 4;

  private static final int LAYOUT_WORKFRAGMENTALLPLANSCLASSIFY = 5;

  /**
   * Maps each R.layout id of the module to a local code from 1 to 5. SparseIntArray.get answers 0
   * for an id that is missing, which is why the codes start at 1 and the > 0 test below means "a
   * layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_add_plans, LAYOUT_WORKACTIVITYADDPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_all_plans, LAYOUT_WORKACTIVITYALLPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_main_plans, LAYOUT_WORKACTIVITYMAINPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_activity_main_plans_header, LAYOUT_WORKACTIVITYMAINPLANSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_fragment_all_plans_classify, LAYOUT_WORKFRAGMENTALLPLANSCLASSIFY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.work_activity_all_plans gives 2; any other module's layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies the layout of the inflated root; a view without one cannot be matched
      // to a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WORKACTIVITYADDPLANS: {
          // Constructs the binding only if the tag equals this exact string. Any other tag throws
          // with the tag received, instead of binding a view from a different layout.
          if ("layout/work_activity_add_plans_0".equals(tag)) {
            return new WorkActivityAddPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_add_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYALLPLANS: {
          if ("layout/work_activity_all_plans_0".equals(tag)) {
            return new WorkActivityAllPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_all_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYMAINPLANS: {
          if ("layout/work_activity_main_plans_0".equals(tag)) {
            return new WorkActivityMainPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_main_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKACTIVITYMAINPLANSHEADER: {
          if ("layout/work_activity_main_plans_header_0".equals(tag)) {
            return new WorkActivityMainPlansHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_activity_main_plans_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKFRAGMENTALLPLANSCLASSIFY: {
          if ("layout/work_fragment_all_plans_classify_0".equals(tag)) {
            return new WorkFragmentAllPlansClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_fragment_all_plans_classify is invalid. Received: " + tag);
        }
      }
    }
    // A layout outside this module gets null, so the caller can try the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases here, a call for any of the five layouts returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, as does an unknown tag. For example, "layout/work_activity_main_plans_0"
    // gives R.layout.work_activity_main_plans.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 9 and their names; 0 is "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "WorkMainClickEventListener");
      sKeys.put(2, "clickEvent");
      sKeys.put(3, "clickEventListener");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "doctorInfo");
      sKeys.put(6, "userIsCheckProtocol");
      sKeys.put(7, "userLoginSmsCode");
      sKeys.put(8, "userPhone");
      sKeys.put(9, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same five layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that
     * getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/work_activity_add_plans_0", R.layout.work_activity_add_plans);
      sKeys.put("layout/work_activity_all_plans_0", R.layout.work_activity_all_plans);
      sKeys.put("layout/work_activity_main_plans_0", R.layout.work_activity_main_plans);
      sKeys.put("layout/work_activity_main_plans_header_0", R.layout.work_activity_main_plans_header);
      sKeys.put("layout/work_fragment_all_plans_classify_0", R.layout.work_fragment_all_plans_classify);
    }
  }
}

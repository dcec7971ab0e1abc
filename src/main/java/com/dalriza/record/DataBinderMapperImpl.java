/*
 * Maps the record module's layout resources to their binding classes for the data-binding runtime.
 * getDataBinder turns a global R.layout id into a private index from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the layout's expected
 * "layout/<name>_0" string before building the matching Impl. getLayoutId maps a tag string back
 * to its layout id, and convertBrIdToString gives names for bindable ids. collectDependencies
 * lists the mappers of other modules, so layouts unknown here can be looked up there.
 */
package com.dalriza.record;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.record.databinding.RecordActivityAddPlansBindingImpl;
import com.dalriza.record.databinding.RecordActivityBuildArchiveBindingImpl;
import com.dalriza.record.databinding.RecordActivityPersonalFileBindingImpl;
import com.dalriza.record.databinding.RecordActivitySetupArchiveBindingImpl;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupOneBindingImpl;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupThreeBindingImpl;
import com.dalriza.record.databinding.RecordFragmentArchiveSetupTwoBindingImpl;
import com.dalriza.record.databinding.RecordFragmentFootviewFuncionBindingImpl;
import com.dalriza.record.databinding.RecordFragmentMainBindingImpl;
import com.dalriza.record.databinding.RecordFragmentMainClassifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always means
   * the layout is not in this module.
   */
  private static final int LAYOUT_RECORDACTIVITYADDPLANS = 1;

  private static final int LAYOUT_RECORDACTIVITYBUILDARCHIVE = 2;

  private static final int LAYOUT_RECORDACTIVITYPERSONALFILE = 3;

  private static final int LAYOUT_RECORDACTIVITYSETUPARCHIVE = 4;

  private static final int LAYOUT_RECORDFRAGMENTARCHIVESETUPONE = 5;

  private static final int LAYOUT_RECORDFRAGMENTARCHIVESETUPTHREE = 6;

  private static final int LAYOUT_RECORDFRAGMENTARCHIVESETUPTWO = 7;

  private static final int LAYOUT_RECORDFRAGMENTFOOTVIEWFUNCION = 8;

  private static final int LAYOUT_RECORDFRAGMENTMAIN = 9;

  private static final int LAYOUT_RECORDFRAGMENTMAINCLASSIFY = 10;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each layout registered here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_add_plans, LAYOUT_RECORDACTIVITYADDPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_build_archive, LAYOUT_RECORDACTIVITYBUILDARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_personal_file, LAYOUT_RECORDACTIVITYPERSONALFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_activity_setup_archive, LAYOUT_RECORDACTIVITYSETUPARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_archive_setup_one, LAYOUT_RECORDFRAGMENTARCHIVESETUPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_archive_setup_three, LAYOUT_RECORDFRAGMENTARCHIVESETUPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_archive_setup_two, LAYOUT_RECORDFRAGMENTARCHIVESETUPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_footview_funcion, LAYOUT_RECORDFRAGMENTFOOTVIEWFUNCION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_main, LAYOUT_RECORDFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment_main_classify, LAYOUT_RECORDFRAGMENTMAINCLASSIFY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, so it gives 0, skips the
    // block, and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A data-binding layout's root carries a tag, so a null tag means the view was not inflated
      // from such a layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECORDACTIVITYADDPLANS: {
          // Only the "_0" tag for each layout is accepted, and any other tag throws
          // IllegalArgumentException rather than falling back.
          if ("layout/record_activity_add_plans_0".equals(tag)) {
            return new RecordActivityAddPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_add_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYBUILDARCHIVE: {
          if ("layout/record_activity_build_archive_0".equals(tag)) {
            return new RecordActivityBuildArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_build_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYPERSONALFILE: {
          if ("layout/record_activity_personal_file_0".equals(tag)) {
            return new RecordActivityPersonalFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_personal_file is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDACTIVITYSETUPARCHIVE: {
          if ("layout/record_activity_setup_archive_0".equals(tag)) {
            return new RecordActivitySetupArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_activity_setup_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTARCHIVESETUPONE: {
          if ("layout/record_fragment_archive_setup_one_0".equals(tag)) {
            return new RecordFragmentArchiveSetupOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_archive_setup_one is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTARCHIVESETUPTHREE: {
          if ("layout/record_fragment_archive_setup_three_0".equals(tag)) {
            return new RecordFragmentArchiveSetupThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_archive_setup_three is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTARCHIVESETUPTWO: {
          if ("layout/record_fragment_archive_setup_two_0".equals(tag)) {
            return new RecordFragmentArchiveSetupTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_archive_setup_two is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTFOOTVIEWFUNCION: {
          if ("layout/record_fragment_footview_funcion_0".equals(tag)) {
            return new RecordFragmentFootviewFuncionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_footview_funcion is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTMAIN: {
          if ("layout/record_fragment_main_0".equals(tag)) {
            return new RecordFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENTMAINCLASSIFY: {
          if ("layout/record_fragment_main_classify_0".equals(tag)) {
            return new RecordFragmentMainClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment_main_classify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside this module, since every known index either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guards the views[0] access
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked, and null is then returned
      // whichever layout matched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0, which also keeps the HashMap lookup from running on null.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops an unknown tag from unboxing null, and reports it as 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id not in InnerBrLookup's table, such as 4 or higher.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, holding one mapper for each of four dependencies, and
    // none are cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested holder, this table is filled only when the class is first used, on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys must match the tag strings that getDataBinder compares against, or getLayoutId and
   * getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/record_activity_add_plans_0", R.layout.record_activity_add_plans);
      sKeys.put("layout/record_activity_build_archive_0", R.layout.record_activity_build_archive);
      sKeys.put("layout/record_activity_personal_file_0", R.layout.record_activity_personal_file);
      sKeys.put("layout/record_activity_setup_archive_0", R.layout.record_activity_setup_archive);
      sKeys.put("layout/record_fragment_archive_setup_one_0", R.layout.record_fragment_archive_setup_one);
      sKeys.put("layout/record_fragment_archive_setup_three_0", R.layout.record_fragment_archive_setup_three);
      sKeys.put("layout/record_fragment_archive_setup_two_0", R.layout.record_fragment_archive_setup_two);
      sKeys.put("layout/record_fragment_footview_funcion_0", R.layout.record_fragment_footview_funcion);
      sKeys.put("layout/record_fragment_main_0", R.layout.record_fragment_main);
      sKeys.put("layout/record_fragment_main_classify_0", R.layout.record_fragment_main_classify);
    }
  }
}

/*
 * Maps this module's layouts to their generated binding classes for the data-binding runtime. A
 * static table turns each R.layout id into a local number from 1 to 11. getDataBinder switches on
 * that number, checks the root view's tag, and constructs the matching binding. getLayoutId runs
 * the reverse lookup from tag string to layout id, and convertBrIdToString maps a variable id to
 * its name. collectDependencies lists the mappers of the libraries and modules this one builds on.
 */
package com.dalriza.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.home.databinding.HomeActivityNewsDetailBindingImpl;
import com.dalriza.home.databinding.HomeActivityScanBindingImpl;
import com.dalriza.home.databinding.HomeActivitySearchBindingImpl;
import com.dalriza.home.databinding.HomeFragmentFollowupRecodesBindingImpl;
import com.dalriza.home.databinding.HomeFragmentHealthRecordBindingImpl;
import com.dalriza.home.databinding.HomeFragmentHomeBindingImpl;
import com.dalriza.home.databinding.HomeFragmentWorkScheduleBindingImpl;
import com.dalriza.home.databinding.HomeHeaderBannerViewBindingImpl;
import com.dalriza.home.databinding.HomeItemNewsBindingImpl;
import com.dalriza.home.databinding.HomeItemNewsTitleViewmodelBindingImpl;
import com.dalriza.home.databinding.HomeItemProviderWorksBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_HOMEACTIVITYNEWSDETAIL = 1;

  private static final int LAYOUT_HOMEACTIVITYSCAN = 2;

  private static final int LAYOUT_HOMEACTIVITYSEARCH = 3;

  private static final int LAYOUT_HOMEFRAGMENTFOLLOWUPRECODES = 4;

  private static final int LAYOUT_HOMEFRAGMENTHEALTHRECORD = 5;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 6;

  private static final int LAYOUT_HOMEFRAGMENTWORKSCHEDULE = 7;

  private static final int LAYOUT_HOMEHEADERBANNERVIEW = 8;

  private static final int LAYOUT_HOMEITEMNEWS = 9;

  private static final int LAYOUT_HOMEITEMNEWSTITLEVIEWMODEL = 10;

  private static final int LAYOUT_HOMEITEMPROVIDERWORKS = 11;

  /**
   * Filled once when the class loads and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_news_detail, LAYOUT_HOMEACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_scan, LAYOUT_HOMEACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_followup_recodes, LAYOUT_HOMEFRAGMENTFOLLOWUPRECODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_health_record, LAYOUT_HOMEFRAGMENTHEALTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_work_schedule, LAYOUT_HOMEFRAGMENTWORKSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_banner_view, LAYOUT_HOMEHEADERBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_news, LAYOUT_HOMEITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_news_title_viewmodel, LAYOUT_HOMEITEMNEWSTITLEVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_provider_works, LAYOUT_HOMEITEMPROVIDERWORKS);
  }

  /**
   * For a single root view, null means the layout id is not one of this module's layouts. A known
   * layout whose root has no tag throws RuntimeException, and a known layout with the wrong tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.home_item_news gives 9, which selects the LAYOUT_HOMEITEMNEWS case,
    // while any id outside the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYNEWSDETAIL: {
          // The tag must be exactly "layout/<name>_0". For home_item_news,
          // "layout/home_item_news_0" builds HomeItemNewsBindingImpl, while
          // "layout/home_item_news_1" falls through to the exception.
          if("layout/home_activity_news_detail_0".equals(tag)) {
            return new HomeActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSCAN: {
          if("layout/home_activity_scan_0".equals(tag)) {
            return new HomeActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTFOLLOWUPRECODES: {
          if("layout/home_fragment_followup_recodes_0".equals(tag)) {
            return new HomeFragmentFollowupRecodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_followup_recodes is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHEALTHRECORD: {
          if("layout/home_fragment_health_record_0".equals(tag)) {
            return new HomeFragmentHealthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_health_record is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTWORKSCHEDULE: {
          if("layout/home_fragment_work_schedule_0".equals(tag)) {
            return new HomeFragmentWorkScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_work_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADERBANNERVIEW: {
          if("layout/home_header_banner_view_0".equals(tag)) {
            return new HomeHeaderBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNEWS: {
          if("layout/home_item_news_0".equals(tag)) {
            return new HomeItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNEWSTITLEVIEWMODEL: {
          if("layout/home_item_news_title_viewmodel_0".equals(tag)) {
            return new HomeItemNewsTitleViewmodelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_news_title_viewmodel is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMPROVIDERWORKS: {
          if("layout/home_item_provider_works_0".equals(tag)) {
            return new HomeItemProviderWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_provider_works is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a local number matched no case, which cannot happen while the table and the
    // switch list the same 11 values.
    return null;
  }

  /**
   * For multiple root views this always returns null. Before that, it throws if the layout is one
   * of this module's and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns at once, so views[0] below is never read out of range.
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
   * Reverse of the tag check above: "layout/home_fragment_home_0" gives
   * R.layout.home_fragment_home, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * An id outside 0 to 3 is not in the table, so SparseArray.get returns null for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds four new mapper instances on every call, in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the JVM fills the table only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "clickEventListener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder accepts, and values are the matching R.layout
   * ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/home_activity_news_detail_0", R.layout.home_activity_news_detail);
      sKeys.put("layout/home_activity_scan_0", R.layout.home_activity_scan);
      sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
      sKeys.put("layout/home_fragment_followup_recodes_0", R.layout.home_fragment_followup_recodes);
      sKeys.put("layout/home_fragment_health_record_0", R.layout.home_fragment_health_record);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_fragment_work_schedule_0", R.layout.home_fragment_work_schedule);
      sKeys.put("layout/home_header_banner_view_0", R.layout.home_header_banner_view);
      sKeys.put("layout/home_item_news_0", R.layout.home_item_news);
      sKeys.put("layout/home_item_news_title_viewmodel_0", R.layout.home_item_news_title_viewmodel);
      sKeys.put("layout/home_item_provider_works_0", R.layout.home_item_provider_works);
    }
  }
}

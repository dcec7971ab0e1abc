/*
 * Connects this module's twelve layouts to their generated binding classes. getDataBinder turns an
 * Android layout resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag string before it builds the matching binding. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString turns a variable id back into
 * its name. collectDependencies returns the mappers of the two libraries whose layouts are
 * resolved outside this class.
 */
package com.dalriza.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.databinding.BaseActivityPleaseWaitBindingImpl;
import com.dalriza.base.databinding.BaseDialogCommonSetupBindingImpl;
import com.dalriza.base.databinding.BaseDialogSelectorCalendarBindingImpl;
import com.dalriza.base.databinding.BaseDialogSetupNotifyBindingImpl;
import com.dalriza.base.databinding.BaseDialogSosBindingImpl;
import com.dalriza.base.databinding.BaseDialogTranslateClinicFailBindingImpl;
import com.dalriza.base.databinding.BaseDialogUpdateBindingImpl;
import com.dalriza.base.databinding.BaseItemFooterViewNodataBindingImpl;
import com.dalriza.base.databinding.BaseItemPleaseChoceBindingImpl;
import com.dalriza.base.databinding.BaseItemPleaseChocePatientBindingImpl;
import com.dalriza.base.databinding.BaseItemProviderEditAttachTitleBindingImpl;
import com.dalriza.base.databinding.BaseViewCustomToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_BASEACTIVITYPLEASEWAIT = 1;

  private static final int LAYOUT_BASEDIALOGCOMMONSETUP = 2;

  private static final int LAYOUT_BASEDIALOGSELECTORCALENDAR = 3;

  private static final int LAYOUT_BASEDIALOGSETUPNOTIFY = 4;

  private static final int LAYOUT_BASEDIALOGSOS = 5;

  private static final int LAYOUT_BASEDIALOGTRANSLATECLINICFAIL = 6;

  private static final int LAYOUT_BASEDIALOGUPDATE = 7;

  private static final int LAYOUT_BASEITEMFOOTERVIEWNODATA = 8;

  private static final int LAYOUT_BASEITEMPLEASECHOCE = 9;

  private static final int LAYOUT_BASEITEMPLEASECHOCEPATIENT = 10;

  private static final int LAYOUT_BASEITEMPROVIDEREDITATTACHTITLE = 11;

  private static final int LAYOUT_BASEVIEWCUSTOMTOOLBAR = 12;

  /**
   * The capacity of 12 matches the twelve puts below, so the array need not grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_please_wait, LAYOUT_BASEACTIVITYPLEASEWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_common_setup, LAYOUT_BASEDIALOGCOMMONSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_selector_calendar, LAYOUT_BASEDIALOGSELECTORCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_setup_notify, LAYOUT_BASEDIALOGSETUPNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_sos, LAYOUT_BASEDIALOGSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_translate_clinic_fail, LAYOUT_BASEDIALOGTRANSLATECLINICFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_update, LAYOUT_BASEDIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_footer_view_nodata, LAYOUT_BASEITEMFOOTERVIEWNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_please_choce, LAYOUT_BASEITEMPLEASECHOCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_please_choce_patient, LAYOUT_BASEITEMPLEASECHOCEPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_provider_edit_attach_title, LAYOUT_BASEITEMPROVIDEREDITATTACHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_view_custom_toolbar, LAYOUT_BASEVIEWCUSTOMTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is not in the lookup and yields 0, which skips the switch
    // and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the "layout/<name>_0" string stored on the root view, and it is what proves
      // the view came from the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEACTIVITYPLEASEWAIT: {
          // String.equals on the tag also rejects a tag that is not a String, and that case then
          // falls through to the IllegalArgumentException below.
          if ("layout/base_activity_please_wait_0".equals(tag)) {
            return new BaseActivityPleaseWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_please_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGCOMMONSETUP: {
          if ("layout/base_dialog_common_setup_0".equals(tag)) {
            return new BaseDialogCommonSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_common_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSELECTORCALENDAR: {
          if ("layout/base_dialog_selector_calendar_0".equals(tag)) {
            return new BaseDialogSelectorCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_selector_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSETUPNOTIFY: {
          if ("layout/base_dialog_setup_notify_0".equals(tag)) {
            return new BaseDialogSetupNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_setup_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGSOS: {
          if ("layout/base_dialog_sos_0".equals(tag)) {
            return new BaseDialogSosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGTRANSLATECLINICFAIL: {
          if ("layout/base_dialog_translate_clinic_fail_0".equals(tag)) {
            return new BaseDialogTranslateClinicFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_translate_clinic_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGUPDATE: {
          if ("layout/base_dialog_update_0".equals(tag)) {
            return new BaseDialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMFOOTERVIEWNODATA: {
          if ("layout/base_item_footer_view_nodata_0".equals(tag)) {
            return new BaseItemFooterViewNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_footer_view_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMPLEASECHOCE: {
          if ("layout/base_item_please_choce_0".equals(tag)) {
            return new BaseItemPleaseChoceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_please_choce is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMPLEASECHOCEPATIENT: {
          if ("layout/base_item_please_choce_patient_0".equals(tag)) {
            return new BaseItemPleaseChocePatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_please_choce_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEITEMPROVIDEREDITATTACHTITLE: {
          if ("layout/base_item_provider_edit_attach_title_0".equals(tag)) {
            return new BaseItemProviderEditAttachTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_provider_edit_attach_title is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEVIEWCUSTOMTOOLBAR: {
          if ("layout/base_view_custom_toolbar_0".equals(tag)) {
            return new BaseViewCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_view_custom_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Returning null for layouts this module does not own leaves them to the mappers listed by
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array cannot give a tag to check, so this returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, even when several root views are passed in.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still ends at the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the next line turns that into 0 rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed, so only ids 0, 1 and 2 give a
    // name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested holder class, this table is built only when convertBrIdToString first reads
   * it, not when the mapper is loaded.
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
   * Built lazily on the first getLayoutId call, like InnerBrLookup; each key is the tag string
   * that getDataBinder also compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/base_activity_please_wait_0", com.dalriza.base.R.layout.base_activity_please_wait);
      sKeys.put("layout/base_dialog_common_setup_0", com.dalriza.base.R.layout.base_dialog_common_setup);
      sKeys.put("layout/base_dialog_selector_calendar_0", com.dalriza.base.R.layout.base_dialog_selector_calendar);
      sKeys.put("layout/base_dialog_setup_notify_0", com.dalriza.base.R.layout.base_dialog_setup_notify);
      sKeys.put("layout/base_dialog_sos_0", com.dalriza.base.R.layout.base_dialog_sos);
      sKeys.put("layout/base_dialog_translate_clinic_fail_0", com.dalriza.base.R.layout.base_dialog_translate_clinic_fail);
      sKeys.put("layout/base_dialog_update_0", com.dalriza.base.R.layout.base_dialog_update);
      sKeys.put("layout/base_item_footer_view_nodata_0", com.dalriza.base.R.layout.base_item_footer_view_nodata);
      sKeys.put("layout/base_item_please_choce_0", com.dalriza.base.R.layout.base_item_please_choce);
      sKeys.put("layout/base_item_please_choce_patient_0", com.dalriza.base.R.layout.base_item_please_choce_patient);
      sKeys.put("layout/base_item_provider_edit_attach_title_0", com.dalriza.base.R.layout.base_item_provider_edit_attach_title);
      sKeys.put("layout/base_view_custom_toolbar_0", com.dalriza.base.R.layout.base_view_custom_toolbar);
    }
  }
}

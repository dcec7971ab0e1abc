/*
 * Links this module's layouts to their generated androidx data-binding classes. `getDataBinder`
 * turns a layout resource id into a local code from 1 to 15, checks that the root view's tag
 * matches that layout's expected tag string, and builds the matching binding. `getLayoutId` goes
 * the other way, from tag string to resource id, and `convertBrIdToString` turns variable IDs into
 * names. `collectDependencies` lists the mappers of other libraries and modules. All lookup tables
 * are static and filled once when the class loads.
 */
package com.dalriza.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.databinding.UserActivityAboutUsBindingImpl;
import com.dalriza.user.databinding.UserActivityAddRelativesBindingImpl;
import com.dalriza.user.databinding.UserActivityAddressAddBindingImpl;
import com.dalriza.user.databinding.UserActivityAddressBookBindingImpl;
import com.dalriza.user.databinding.UserActivityComplaintBindingImpl;
import com.dalriza.user.databinding.UserActivityDetailEducationPrescriptionBindingImpl;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionBindingImpl;
import com.dalriza.user.databinding.UserActivityLoginBindingImpl;
import com.dalriza.user.databinding.UserActivityMyDoctorBindingImpl;
import com.dalriza.user.databinding.UserActivityRecommendBindingImpl;
import com.dalriza.user.databinding.UserActivityRelativesBindingImpl;
import com.dalriza.user.databinding.UserActivityRingBindingImpl;
import com.dalriza.user.databinding.UserFragmentUserBindingImpl;
import com.dalriza.user.databinding.UserLayoutHeadViewBindingImpl;
import com.dalriza.user.databinding.UserTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0 can only
   * mean a layout not handled here.
   */
  private static final int LAYOUT_USERACTIVITYABOUTUS = 1;

  private static final int LAYOUT_USERACTIVITYADDRELATIVES = 2;

  private static final int LAYOUT_USERACTIVITYADDRESSADD = 3;

  private static final int LAYOUT_USERACTIVITYADDRESSBOOK = 4;

  private static final int LAYOUT_USERACTIVITYCOMPLAINT = 5;

  private static final int LAYOUT_USERACTIVITYDETAILEDUCATIONPRESCRIPTION = 6;

  private static final int LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTION = 7;

  private static final int LAYOUT_USERACTIVITYLOGIN = 8;

  private static final int LAYOUT_USERACTIVITYMYDOCTOR = 9;

  private static final int LAYOUT_USERACTIVITYRECOMMEND = 10;

  private static final int LAYOUT_USERACTIVITYRELATIVES = 11;

  private static final int LAYOUT_USERACTIVITYRING = 12;

  private static final int LAYOUT_USERFRAGMENTUSER = 13;

  private static final int LAYOUT_USERLAYOUTHEADVIEW = 14;

  private static final int LAYOUT_USERTEST = 15;

  /**
   * Keys are layout resource IDs and values are the local codes above; the capacity of 15 equals
   * the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_about_us, LAYOUT_USERACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_add_relatives, LAYOUT_USERACTIVITYADDRELATIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_address_add, LAYOUT_USERACTIVITYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_address_book, LAYOUT_USERACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_complaint, LAYOUT_USERACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_detail_education_prescription, LAYOUT_USERACTIVITYDETAILEDUCATIONPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_education_prescription, LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_login, LAYOUT_USERACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_my_doctor, LAYOUT_USERACTIVITYMYDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_recommend, LAYOUT_USERACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_relatives, LAYOUT_USERACTIVITYRELATIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_ring, LAYOUT_USERACTIVITYRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user, LAYOUT_USERFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_head_view, LAYOUT_USERLAYOUTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_test, LAYOUT_USERTEST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout from another module is not in the table, so this gives 0, the block is
    // skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view carries no data-binding tag, and it fails hard rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal exactly `layout/<name>_0`, or an
      // `IllegalArgumentException` reports the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYABOUTUS: {
          // Example: a view inflated from user_activity_about_us with tag
          // "layout/user_activity_about_us_0" gets a new UserActivityAboutUsBindingImpl wrapped
          // around it.
          if ("layout/user_activity_about_us_0".equals(tag)) {
            return new UserActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYADDRELATIVES: {
          if ("layout/user_activity_add_relatives_0".equals(tag)) {
            return new UserActivityAddRelativesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_add_relatives is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYADDRESSADD: {
          if ("layout/user_activity_address_add_0".equals(tag)) {
            return new UserActivityAddressAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_address_add is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYADDRESSBOOK: {
          if ("layout/user_activity_address_book_0".equals(tag)) {
            return new UserActivityAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCOMPLAINT: {
          if ("layout/user_activity_complaint_0".equals(tag)) {
            return new UserActivityComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYDETAILEDUCATIONPRESCRIPTION: {
          if ("layout/user_activity_detail_education_prescription_0".equals(tag)) {
            return new UserActivityDetailEducationPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_detail_education_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYEDUCATIONPRESCRIPTION: {
          if ("layout/user_activity_education_prescription_0".equals(tag)) {
            return new UserActivityEducationPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_education_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYLOGIN: {
          if ("layout/user_activity_login_0".equals(tag)) {
            return new UserActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMYDOCTOR: {
          if ("layout/user_activity_my_doctor_0".equals(tag)) {
            return new UserActivityMyDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_my_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRECOMMEND: {
          if ("layout/user_activity_recommend_0".equals(tag)) {
            return new UserActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRELATIVES: {
          if ("layout/user_activity_relatives_0".equals(tag)) {
            return new UserActivityRelativesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_relatives is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYRING: {
          if ("layout/user_activity_ring_0".equals(tag)) {
            return new UserActivityRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSER: {
          if ("layout/user_fragment_user_0".equals(tag)) {
            return new UserFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLAYOUTHEADVIEW: {
          if ("layout/user_layout_head_view_0".equals(tag)) {
            return new UserLayoutHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERTEST: {
          if ("layout/user_test_0".equals(tag)) {
            return new UserTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps `views[0]` below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/user_test_0" gives the user_test resource id, while any unlisted string
    // gets null from the map and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for an id with no entry. Example: 0 gives "_all", and 7 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added, and the list keeps the order in which they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable IDs 0 to 6 to their names and is built once when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
      sKeys.put(2, "doctorInfo");
      sKeys.put(3, "userIsCheckProtocol");
      sKeys.put(4, "userLoginSmsCode");
      sKeys.put(5, "userPhone");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, including the `layout/` prefix and the `_0` suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/user_activity_about_us_0", com.dalriza.record.R.layout.user_activity_about_us);
      sKeys.put("layout/user_activity_add_relatives_0", com.dalriza.record.R.layout.user_activity_add_relatives);
      sKeys.put("layout/user_activity_address_add_0", com.dalriza.record.R.layout.user_activity_address_add);
      sKeys.put("layout/user_activity_address_book_0", com.dalriza.record.R.layout.user_activity_address_book);
      sKeys.put("layout/user_activity_complaint_0", com.dalriza.record.R.layout.user_activity_complaint);
      sKeys.put("layout/user_activity_detail_education_prescription_0", com.dalriza.record.R.layout.user_activity_detail_education_prescription);
      sKeys.put("layout/user_activity_education_prescription_0", com.dalriza.record.R.layout.user_activity_education_prescription);
      sKeys.put("layout/user_activity_login_0", com.dalriza.record.R.layout.user_activity_login);
      sKeys.put("layout/user_activity_my_doctor_0", com.dalriza.record.R.layout.user_activity_my_doctor);
      sKeys.put("layout/user_activity_recommend_0", com.dalriza.record.R.layout.user_activity_recommend);
      sKeys.put("layout/user_activity_relatives_0", com.dalriza.record.R.layout.user_activity_relatives);
      sKeys.put("layout/user_activity_ring_0", com.dalriza.record.R.layout.user_activity_ring);
      sKeys.put("layout/user_fragment_user_0", com.dalriza.record.R.layout.user_fragment_user);
      sKeys.put("layout/user_layout_head_view_0", com.dalriza.record.R.layout.user_layout_head_view);
      sKeys.put("layout/user_test_0", com.dalriza.record.R.layout.user_test);
    }
  }
}

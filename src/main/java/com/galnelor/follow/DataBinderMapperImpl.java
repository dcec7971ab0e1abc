/*
 * Links eight layout resources of this module to their binding classes. getDataBinder turns a
 * resource id into a local constant from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected layout tag string and builds the matching binding. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns property ids into names, and collectDependencies returns four further
 * mappers from other modules. All lookup tables are filled in static initializers and only read
 * afterwards.
 */
package com.galnelor.follow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnelor.follow.databinding.FollowActivityAddDiabetesRecordBindingImpl;
import com.galnelor.follow.databinding.FollowActivityAddFollowRecordBindingImpl;
import com.galnelor.follow.databinding.FollowActivityAddHightBloodRecordBindingImpl;
import com.galnelor.follow.databinding.FollowActivityEditFollowBindingImpl;
import com.galnelor.follow.databinding.FollowActivityModifyRecordBindingImpl;
import com.galnelor.follow.databinding.FollowFragmentClassifyBindingImpl;
import com.galnelor.follow.databinding.FollowRecordMainBindingImpl;
import com.galnelor.follow.databinding.FollowRecordTargetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean a layout this mapper does not know.
     */
    private static final int LAYOUT_FOLLOWACTIVITYADDDIABETESRECORD = 1;

    private static final int LAYOUT_FOLLOWACTIVITYADDFOLLOWRECORD = 2;

    private static final int LAYOUT_FOLLOWACTIVITYADDHIGHTBLOODRECORD = 3;

    private static final int LAYOUT_FOLLOWACTIVITYEDITFOLLOW = 4;

    private static final int LAYOUT_FOLLOWACTIVITYMODIFYRECORD = 5;

    private static final int LAYOUT_FOLLOWFRAGMENTCLASSIFY = 6;

    private static final int LAYOUT_FOLLOWRECORDMAIN = 7;

    private static final int LAYOUT_FOLLOWRECORDTARGET = 8;

    /**
     * Keys are R.layout ids and values are the local constants above; the capacity of 8 matches
     * the eight entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        // Adding a layout needs three matching entries: a put here, a case in getDataBinder and a
        // tag in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_activity_add_diabetes_record, LAYOUT_FOLLOWACTIVITYADDDIABETESRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_activity_add_follow_record, LAYOUT_FOLLOWACTIVITYADDFOLLOWRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_activity_add_hight_blood_record, LAYOUT_FOLLOWACTIVITYADDHIGHTBLOODRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_activity_edit_follow, LAYOUT_FOLLOWACTIVITYEDITFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_activity_modify_record, LAYOUT_FOLLOWACTIVITYMODIFYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_fragment_classify, LAYOUT_FOLLOWFRAGMENTCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_record_main, LAYOUT_FOLLOWRECORDMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_record_target, LAYOUT_FOLLOWRECORDTARGET);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module finds no entry, so get returns 0, the branch is skipped
        // and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag must carry the layout's tag string ending in _0. A known layout
            // with any other tag throws IllegalArgumentException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag on a known layout is treated as an error, not as a reason to
                // return null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FOLLOWACTIVITYADDDIABETESRECORD: {
                    if ("layout/follow_activity_add_diabetes_record_0".equals(tag)) {
                        return new FollowActivityAddDiabetesRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_activity_add_diabetes_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWACTIVITYADDFOLLOWRECORD: {
                    if ("layout/follow_activity_add_follow_record_0".equals(tag)) {
                        return new FollowActivityAddFollowRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_activity_add_follow_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWACTIVITYADDHIGHTBLOODRECORD: {
                    if ("layout/follow_activity_add_hight_blood_record_0".equals(tag)) {
                        return new FollowActivityAddHightBloodRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_activity_add_hight_blood_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWACTIVITYEDITFOLLOW: {
                    if ("layout/follow_activity_edit_follow_0".equals(tag)) {
                        return new FollowActivityEditFollowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_activity_edit_follow is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWACTIVITYMODIFYRECORD: {
                    if ("layout/follow_activity_modify_record_0".equals(tag)) {
                        return new FollowActivityModifyRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_activity_modify_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWFRAGMENTCLASSIFY: {
                    if ("layout/follow_fragment_classify_0".equals(tag)) {
                        return new FollowFragmentClassifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_fragment_classify is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWRECORDMAIN: {
                    if ("layout/follow_record_main_0".equals(tag)) {
                        return new FollowRecordMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_record_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FOLLOWRECORDTARGET: {
                    if ("layout/follow_record_target_0".equals(tag)) {
                        return new FollowRecordTargetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_record_target is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids outside the eight in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This variant takes several root views. A null or empty array returns null at once.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. None of the eight layouts is built here, so a
            // known layout either throws on a null tag or falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, meaning no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The boxed value is unboxed only when present. For example, "layout/follow_record_main_0"
        // gives R.layout.follow_record_main, and a tag not in the map gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not among the three keys, so an id such as 5
        // gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with new mapper instances is built on each call; the capacity matches the
        // four entries added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dalriza.base.DataBinderMapperImpl());
        result.add(new com.dalriza.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Being a nested class, its table is built only when convertBrIdToString first touches sKeys,
     * not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Only ids 0, 1 and 2 have names here; every other id has no entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "clickEvent");
            sKeys.put(2, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against. Values are R.layout
         * ids, which INTERNAL_LAYOUT_ID_LOOKUP then maps to local constants; for example,
         * follow_record_main maps to 7.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/follow_activity_add_diabetes_record_0", R.layout.follow_activity_add_diabetes_record);
            sKeys.put("layout/follow_activity_add_follow_record_0", R.layout.follow_activity_add_follow_record);
            sKeys.put("layout/follow_activity_add_hight_blood_record_0", R.layout.follow_activity_add_hight_blood_record);
            sKeys.put("layout/follow_activity_edit_follow_0", R.layout.follow_activity_edit_follow);
            sKeys.put("layout/follow_activity_modify_record_0", R.layout.follow_activity_modify_record);
            sKeys.put("layout/follow_fragment_classify_0", R.layout.follow_fragment_classify);
            sKeys.put("layout/follow_record_main_0", R.layout.follow_record_main);
            sKeys.put("layout/follow_record_target_0", R.layout.follow_record_target);
        }
    }
}

/*
 * Resolves the note module's two layouts to their binding classes and maps tags and BR ids back to
 * names. getDataBinder first turns the layout resource id into a local number. It then checks the
 * root view's tag before constructing the binding. Layouts it does not know yield null, and the
 * data binding framework then consults the mappers returned by collectDependencies. The two nested
 * lookup classes hold the reverse tables used by getLayoutId and convertBrIdToString.
 */
package com.galnelor.note;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnelor.note.databinding.NoteActivityAddTxtBindingImpl;
import com.galnelor.note.databinding.NoteActivityPersonalNoteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the note module's layouts (the notes list, the create / edit page) to their binding classes.
 * Any other layout gets null here and is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NOTEACTIVITYADDTXT = 1;

  private static final int LAYOUT_NOTEACTIVITYPERSONALNOTE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_activity_add_txt, LAYOUT_NOTEACTIVITYADDTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_activity_personal_note, LAYOUT_NOTEACTIVITYPERSONALNOTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, and the local numbers start at 1, so 0 means the
    // layout is not this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTEACTIVITYADDTXT: {
          // The tag must match exactly. Any other tag for this layout throws
          // IllegalArgumentException instead of returning a binding of the wrong shape.
          if ("layout/note_activity_add_txt_0".equals(tag)) {
            return new NoteActivityAddTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_activity_add_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEACTIVITYPERSONALNOTE: {
          if ("layout/note_activity_personal_note_0".equals(tag)) {
            return new NoteActivityPersonalNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_activity_personal_note is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout has a case for a view array, so after the tag check this overload always
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tags checked in getDataBinder. A null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts this module does not map. The list is rebuilt on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index is the BR id and value its name; 0 is reserved as "_all".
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/note_activity_add_txt_0", R.layout.note_activity_add_txt);
      sKeys.put("layout/note_activity_personal_note_0", R.layout.note_activity_personal_note);
    }
  }
}

/*
 * Turns a layout resource id and an inflated view into the binding object for that layout, for
 * four layouts of the message module. A layout id is first mapped to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the expected "layout/<name>_0"
 * text before the matching BindingImpl is built. getLayoutId runs the other way, from tag text to
 * resource id, and convertBrIdToString turns a variable id into its name. The static tables are
 * filled once when the class loads and are only read afterwards.
 */
package com.galnelor.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnelor.message.databinding.MessageActivityChatMessageBindingImpl;
import com.galnelor.message.databinding.MessageActivityPushMessageBindingImpl;
import com.galnelor.message.databinding.MessageActivitySpecialMessageBindingImpl;
import com.galnelor.message.databinding.MessageItemSpecialHeadViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the message module's layouts (push records, chat, leave-a-message sessions) to their binding
 * classes. Any other layout gets null here and is left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to mean
   * a layout that is not this module's.
   */
  private static final int LAYOUT_MESSAGEACTIVITYCHATMESSAGE = 1;

  private static final int LAYOUT_MESSAGEACTIVITYPUSHMESSAGE = 2;

  private static final int LAYOUT_MESSAGEACTIVITYSPECIALMESSAGE = 3;

  private static final int LAYOUT_MESSAGEITEMSPECIALHEADVIEW = 4;

  /**
   * Resource id to local id, sized for the four layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_chat_message, LAYOUT_MESSAGEACTIVITYCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_push_message, LAYOUT_MESSAGEACTIVITYPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_special_message, LAYOUT_MESSAGEACTIVITYSPECIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_special_head_view, LAYOUT_MESSAGEITEMSPECIALHEADVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.message_activity_push_message gives 2, while an unknown layout gives 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag is refused here before any binding is
        // built.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGEACTIVITYCHATMESSAGE: {
          // Only this layout's exact tag is accepted; any other tag on a view inflated from this
          // layout id throws IllegalArgumentException naming the tag received.
          if ("layout/message_activity_chat_message_0".equals(tag)) {
            return new MessageActivityChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITYPUSHMESSAGE: {
          if ("layout/message_activity_push_message_0".equals(tag)) {
            return new MessageActivityPushMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_push_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITYSPECIALMESSAGE: {
          if ("layout/message_activity_special_message_0".equals(tag)) {
            return new MessageActivitySpecialMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_special_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMSPECIALHEADVIEW: {
          if ("layout/message_item_special_head_view_0".equals(tag)) {
            return new MessageItemSpecialHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_special_head_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so for a known layout with a tagged first view this overload still
      // returns null; an untagged first view throws.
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
    // Example: "layout/message_activity_chat_message_0" gives
    // R.layout.message_activity_chat_message; a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 9 give a name from InnerBrLookup; any other id gives null, as SparseArray.get does
    // for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of four mappers is built on every call: the data binding base adapters, the
    // adapter library, and the base and common modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalriza.base.DataBinderMapperImpl());
    result.add(new com.dalriza.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Variable id to name; id 0 is "_all", the value
     * MessageActivitySpecialMessage.getBindingVariable returns.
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
     * Tag text to resource id, the reverse of the tags checked in getDataBinder; keys must match
     * those tag strings exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/message_activity_chat_message_0", R.layout.message_activity_chat_message);
      sKeys.put("layout/message_activity_push_message_0", R.layout.message_activity_push_message);
      sKeys.put("layout/message_activity_special_message_0", R.layout.message_activity_special_message);
      sKeys.put("layout/message_item_special_head_view_0", R.layout.message_item_special_head_view);
    }
  }
}

/*
 * Tracks two dirty bits and copies the click listener onto the send control on each rebind. The
 * constructor maps the layout into a seven-slot array, keeps the root and a TextView, then calls
 * invalidateAll, which sets bit 0x2 and queues a rebind. setClickListener stores the listener,
 * sets bit 0x1 and also queues a rebind. executeBindings then takes and clears the flags under the
 * lock. If either bit was set, it installs or clears the TextView's click handler through one
 * reused OnClickListenerImpl.
 */
package com.galnelor.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.message.BR;
import com.galnelor.message.R;
import com.galnelor.message.activity.MessageActivitySpecialChat;
import com.dalriza.base.view.TopToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageActivityChatMessageBindingImpl extends MessageActivityChatMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are the views with ids passed to the superclass; slots 0 and 1 have no
        // entry here and hold the root and the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.message_chatMessage_srl_swiper, 3);
        sViewsWithIds.put(R.id.message_chatMessage_rlv_swiper, 4);
        sViewsWithIds.put(R.id.message_chat_ll_bottom, 5);
        sViewsWithIds.put(R.id.message_et_input, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mClickBtnSendListener;

    public MessageActivityChatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageActivityChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (EditText) bindings[6]
            , (TopToolBarLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings acts when either bit of 0x3
                // is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.clickListener == variableId) {
            setClickListener((MessageActivitySpecialChat.ClickEventListner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable MessageActivitySpecialChat.ClickEventListner ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and zeroed under the lock, a setClickListener that
            // arrives during binding sets 0x1 again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        MessageActivitySpecialChat.ClickEventListner clickListener = mClickListener;
        View.OnClickListener androidViewViewOnClickListenerCastClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the handler stays null and the TextView's click handler is
                // cleared; otherwise the one cached OnClickListenerImpl is pointed at the new
                // listener.
                if (clickListener != null) {
                    // read clickListener::clickBtnSendListener
                    androidViewViewOnClickListenerCastClickListener = (((mClickBtnSendListener == null) ? (mClickBtnSendListener = new OnClickListenerImpl()) : mClickBtnSendListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(androidViewViewOnClickListenerCastClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MessageActivitySpecialChat.ClickEventListner value;
        public OnClickListenerImpl setValue(MessageActivitySpecialChat.ClickEventListner value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to clickBtnSendListener of the listener set most recently.
            this.value.clickBtnSendListener(arg0); 
        }
    }
}

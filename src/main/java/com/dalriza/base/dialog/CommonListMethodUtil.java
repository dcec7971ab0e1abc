/*
 * Wraps a bottom-anchored Dialog that holds a single wheel of strings with sure and cancel
 * buttons. The constructor creates the dialog and calls build, which inflates the layout, sizes
 * the window and wires the buttons. Callers then fill the wheel with syncMehtodList, may preselect
 * a row with syncChoiceType, set a listener and call show. Sure passes the wheel's current index
 * to the listener, if one is set, and dismisses. Cancel only dismisses.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalriza.base.R;
import com.dalriza.base.wheelview.WheelView;
import com.dalriza.base.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共的列表框
 */
public class CommonListMethodUtil {

    private final Context mContext;
    private final Dialog mDialog;
    private TextView tv_title,tv_sure,tv_cancel;
    private WheelView base_wheelview;

    /**
     * syncMehtodList replaces this with the caller's list reference.
     */
    private List<String> mDefaultDatas = new ArrayList<>();

    public CommonListMethodUtil(Context context, boolean isCancel,
                             boolean isOutSideCancel) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(isCancel);
        mDialog.setCanceledOnTouchOutside(isOutSideCancel);
        build();
    }

    /**
     * Calling this again inflates a new layout, replaces the dialog content and rebinds the view
     * fields and buttons to the new views.
     */
    public void build() {
        WindowManager m = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.base_dialog_common_has_title_list, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The window takes 90% of the display width and 40% of its height. For example, a
        // 1080x1920 display gives 972 x 768 px.
        params.width = (int) (d.getWidth() * 0.9);
        params.height = (int) (d.getHeight() * 0.4);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);
    }

    private void initView(View view){
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        base_wheelview = view.findViewById(R.id.base_wheel);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( listener != null){
                    // Reports the selected index rather than the string, so the caller maps it
                    // back into the list it passed in.
                    listener.selectReasonType(base_wheelview.getCurrentItem());
                }
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void syncMehtodList(List<String> dataSource){
        mDefaultDatas = dataSource;
        //将该集合赋值到选择方法里面
        ArrayWheelAdapter testWheelAdapter = new ArrayWheelAdapter(mContext,mDefaultDatas);
        base_wheelview.setViewAdapter(testWheelAdapter);
        base_wheelview.setCurrentItem(0);
    }

    public void syncChoiceType(int showIndex){
        // Indexes up to 2 are applied, and any larger value is ignored so the current row stays.
        // Negative values are not filtered by this check.
        if( base_wheelview != null && showIndex <= 2){
            base_wheelview.setCurrentItem(showIndex);
        }
    }

    public void show() {
        // Skipped while the dialog is already showing, so repeated calls do not show it twice.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public interface ICallBackListener {
        void selectReasonType(int value);
    }

    /**
     * Public field, so it can also be set directly. It is read at the time sure is pressed.
     */
    public ICallBackListener listener;

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

}

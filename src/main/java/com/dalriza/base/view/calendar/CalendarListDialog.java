/*
 * Shows a full-width dialog around a CalendarList for picking a date range. The calendar's
 * selection callback caches the latest start and end strings and beans in four fields. The confirm
 * button forwards that cached range to the OnDateClickListener and dismisses, while the close icon
 * reports a cancel. Confirm only goes through after the calendar has reported a range with both
 * beans set.
 */
package com.dalriza.base.view.calendar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dalriza.base.R;
import com.dalriza.base.utils.DisplayHelperUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.wheelview.OnWheelChangedListener;
import com.dalriza.base.wheelview.WheelView;

public class CalendarListDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener  {
    public final static String TAG="test";

    private CalendarList calendar;
    private Button btnConfirm;
    private Context mContext;

    private OnDateClickListener mClickLitener;
    private View view;
    private ImageView iv_close;

    private String mStartDate ;
    private String mEndDate ;
    private DateBean mStartBean ;
    private DateBean mEndBean ;


    public CalendarListDialog(Context context, OnDateClickListener onCancelListener) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
        this.mClickLitener = onCancelListener;

        view = View.inflate(context, R.layout.dialog_select_date, null);
        int screenHeight = DisplayHelperUtil.getScreenHeight(context);
        // Content height is two thirds of the screen plus 100 px; a 1920 px screen gives 1280 +
        // 100 = 1380.
        int dialogHeight = screenHeight * 2 / 3;
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight + 100));

        Window window = getWindow();
        window.setWindowAnimations(R.style.ScaleDialog);

        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);


        wl.x = 0;//x小于0左移，大于0右移
        wl.y = wm.getDefaultDisplay().getHeight();//y小于0上移，大于0下移
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(wl);

        // A touch outside cancels the dialog without going through onClick, so onCancelClick is
        // not called in that case.
        this.setCanceledOnTouchOutside(true);

        btnConfirm  = view.findViewById(R.id.tv_confirm);
        calendar = view.findViewById(R.id.calendar);

        iv_close = view.findViewById(R.id.iv_close);

        // The dialog handles both clicks itself, so the listener passed to the constructor must be
        // non-null before either view is tapped.
        btnConfirm.setOnClickListener(this);

        iv_close.setOnClickListener(this);

        initView();

    }

    private void initView(){

        // Each report from the calendar overwrites all four fields, so confirm sends the most
        // recent range.
        calendar.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String start_date, String end_date, DateBean startBean, DateBean endBean) {
                mStartDate = start_date;
                mEndDate = end_date;
                mStartBean = startBean;
                mEndBean = endBean;

            }

        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Both beans must be set; otherwise the dialog stays open and a toast asks for a valid
            // selection.
            if (mStartBean!=null && mEndBean!=null){

                mClickLitener.onOkClick(mStartDate , mEndDate,mStartBean ,mEndBean);
                dismiss();

            }else{
                ToastUtil.showToast("请选择正确时间");

            }

        }   else  if (view.getId() == R.id.iv_close){
            mClickLitener.onCancelClick();
            cancel();

        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    /**
     * 自定义监听
     */
    public interface OnDateClickListener {
        /**
         * 取消
         *
         */
        void onCancelClick();

        /**
         * Receives the range exactly as cached from the calendar's last selection callback, and is
         * called just before the dialog dismisses.
         */
        void onOkClick(String start_date, String end_date, DateBean startBean, DateBean endBean);
    }


}

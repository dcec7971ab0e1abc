// Stand-in for FloatMenu (not served by the Maven registry): a small popup list of text items
// shown at a screen point.
package com.noober.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * new FloatMenu(activity); items(...); show(point). A click on an item goes to the
 * OnItemClickListener set at the time of the click, then the menu closes. A touch outside
 * closes it too.
 */
public class FloatMenu extends PopupWindow {

    /** Told which item was clicked: its view and its index in items. */
    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    private final Activity activity;
    private final LinearLayout menuLayout;
    private OnItemClickListener onItemClickListener;

    public FloatMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        menuLayout = new LinearLayout(activity);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(4);
        menuLayout.setPadding(0, padding, 0, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));

        setContentView(menuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup's own background: white with rounded corners, casting the elevation shadow.
        setBackgroundDrawable(background);
        setElevation(dp(6));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Replaces the menu's items by these texts, top to bottom. */
    public void items(String... items) {
        menuLayout.removeAllViews();
        int horizontal = dp(16);
        int vertical = dp(10);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(items[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setMinWidth(dp(96));
            item.setPadding(horizontal, vertical, horizontal, vertical);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, position);
                    }
                    dismiss();
                }
            });
            menuLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Opens the menu with its top left corner at the point (screen pixels), moved to the other
     * side of the point where it would run off the screen.
     */
    public void show(Point point) {
        menuLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = menuLayout.getMeasuredWidth();
        int height = menuLayout.getMeasuredHeight();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int x = point.x;
        int y = point.y;
        if (x + width > metrics.widthPixels) {
            x = Math.max(0, x - width);
        }
        if (y + height > metrics.heightPixels) {
            y = Math.max(0, y - height);
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}

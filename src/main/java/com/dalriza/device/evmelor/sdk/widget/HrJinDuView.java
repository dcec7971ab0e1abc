/*
 * A compound view that inflates a layout with title and value text and places a triangle marker
 * along a horizontal row according to an integer. onFinishInflate looks up the child views, so
 * setTitle and setValue can only be called after inflation has finished. setTitle writes the title
 * and the number, then builds a weighted row and adds it to the `all` container. setValue changes
 * only the value text.
 */
package com.dalriza.device.evmelor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.device.R;

public class HrJinDuView extends FrameLayout {


    public HrJinDuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    View weight0;
    View weight1;
    TextView title;
    TextView value;
    TextView tv_value;
    FrameLayout all;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the layout to this view, so the findViewById lookups below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.base_layout_text_cursor, this, true);
        weight0 = findViewById(R.id.weight0);
        weight1 = findViewById(R.id.weight1);
        title = findViewById(R.id.head);
        value = findViewById(R.id.value);
        tv_value = findViewById(R.id.tv_value);
        all = findViewById(R.id.all);
    }

    /**
     * Each call adds another row to `all`, so calling it twice leaves two rows in the container.
     */
    public void setTitle(String title, int w) {
        this.title.setText(title);

        // The integer is shown as plain decimal text, for example 120 becomes "120".
        this.tv_value.setText(w + "");

        //找两个view  计算权重
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The left spacer weighs 605 - w and the right spacer weighs w, so a larger w gives the
        // right spacer more of the spare width; for w = 100 the weights are 505 and 100. Both
        // spacers are 1 pixel tall.
        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1, 605 - w);
        // At w = 600 the left spacer is left out.
        if (w != 600)
            linearLayout.addView(new View(getContext()), lp0);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.icon_triangle);
        // The marker has no weight, so only the two spacers share the weighted width.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(imageView, lp2);

        // At w = 0 the right spacer is left out.
        if (w != 0) {
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1, w);
            linearLayout.addView(new View(getContext()), lp1);

        }
        //添加到父布局中
        all.addView(linearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setValue(String value) {
        this.value.setText(value);
    }
}

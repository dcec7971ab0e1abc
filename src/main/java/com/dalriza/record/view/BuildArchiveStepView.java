/*
 * A three-step progress indicator built by inflating a layout into this LinearLayout. The
 * constructor reads the starting step from the `process` XML attribute, inflates the layout, and
 * collects the three step labels, three descriptions and two connector lines into parallel lists.
 * It then applies the step. `setProgressStep` clears the selected state on every collected child
 * and then selects a subset by list index, so the look of each step follows the views' selected
 * state.
 */
package com.dalriza.record.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalriza.record.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructors must run in this order: attributes, then widgets, then the first
 * `setProgressStep`. Callers may call `setProgressStep` again at any time afterwards.
 */
public class BuildArchiveStepView extends LinearLayout {

    private View mView;

    private TextView record_build_archive_tv_StepOne;
    private TextView record_build_archive_tv_StepTwo;
    private TextView record_build_archive_tv_StepThree;
    private TextView record_build_archive_tv_DescribeOne;
    private TextView record_build_archive_tv_DescribeTwo;
    private TextView record_build_archive_tv_DescribeThree;
    private View record_build_archive_v_StepOne;
    private View record_build_archive_v_StepTwo;
    /**
     * Index 0, 1 and 2 hold steps one, two and three, because `initWidget` adds them in that
     * order; `tvDescribes` follows the same indexing.
     */
    private List<TextView> tvSteps = new ArrayList<>();
    private List<TextView> tvDescribes = new ArrayList<>();
    /**
     * Holds two connector views, so only indices 0 and 1 are valid here.
     */
    private List<View> vLines = new ArrayList<>();

    /**
     * Starts at 1 and is replaced by the `process` attribute when the layout sets it.
     */
    private int mTargetStep = 1;

    public BuildArchiveStepView(Context context) {
        this(context, null);
    }

    public BuildArchiveStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuildArchiveStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initWidget(context);
        // This runs after `initWidget`, because `setProgressStep` reads the lists by index and
        // would throw `IndexOutOfBoundsException` on empty lists.
        setProgressStep(mTargetStep);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuildArchiveStepView);
        // If the attribute is absent, the current value (1) is kept as the default.
        mTargetStep = typedArray.getInteger(R.styleable.BuildArchiveStepView_process, mTargetStep);
        typedArray.recycle();
    }

    private void initWidget(Context context) {
        // Inflating with `this` as root attaches the layout's children to this view, so the
        // `findViewById` calls below search inside this view.
        mView = View.inflate(context, R.layout.record_view_build_step_archive, this);
        record_build_archive_tv_StepOne = mView.findViewById(R.id.record_build_archive_tv_StepOne);
        record_build_archive_tv_StepTwo = mView.findViewById(R.id.record_build_archive_tv_StepTwo);
        record_build_archive_tv_StepThree = mView.findViewById(R.id.record_build_archive_tv_StepThree);
        record_build_archive_tv_DescribeOne = mView.findViewById(R.id.record_build_archive_tv_DescribeOne);
        record_build_archive_tv_DescribeTwo = mView.findViewById(R.id.record_build_archive_tv_DescribeTwo);
        record_build_archive_tv_DescribeThree = mView.findViewById(R.id.record_build_archive_tv_DescribeThree);
        record_build_archive_v_StepOne = mView.findViewById(R.id.record_build_archive_v_StepOne);
        record_build_archive_v_StepTwo = mView.findViewById(R.id.record_build_archive_v_StepTwo);
        // The order of these adds fixes the indices that `setProgressStep` uses.
        tvSteps.add(record_build_archive_tv_StepOne);
        tvSteps.add(record_build_archive_tv_StepTwo);
        tvSteps.add(record_build_archive_tv_StepThree);
        tvDescribes.add(record_build_archive_tv_DescribeOne);
        tvDescribes.add(record_build_archive_tv_DescribeTwo);
        tvDescribes.add(record_build_archive_tv_DescribeThree);
        vLines.add(record_build_archive_v_StepOne);
        vLines.add(record_build_archive_v_StepTwo);
    }

    /**
     * Every child is deselected first, so a call only shows the new step and leaves nothing from
     * an earlier one. Values other than 1, 2 or 3 match no branch and leave all views unselected.
     */
    public void setProgressStep(int progressStep) {
        for (TextView textView : tvSteps) {
            textView.setSelected(false);
        }
        for (View view : vLines) {
            view.setSelected(false);
        }
        for (TextView textView : tvDescribes) {
            textView.setSelected(false);
        }
        if (progressStep == 1) {
            tvSteps.get(0).setSelected(true);
            vLines.get(0).setSelected(true);
            tvDescribes.get(0).setSelected(true);
        } else if (progressStep == 2) {
            tvSteps.get(0).setSelected(true);
            tvSteps.get(1).setSelected(true);
            vLines.get(1).setSelected(true);
            tvDescribes.get(0).setSelected(true);
            tvDescribes.get(1).setSelected(true);
        } else if (progressStep == 3) {
            tvSteps.get(0).setSelected(true);
            tvSteps.get(1).setSelected(true);
            tvSteps.get(2).setSelected(true);
            tvDescribes.get(0).setSelected(true);
            tvDescribes.get(1).setSelected(true);
            tvDescribes.get(2).setSelected(true);
        }
    }
}

/*
 * DialogFragment that shows a loading layout with an optional message. onCreateView inflates the
 * layout, keeps the message view and drops the title bar. onStart makes the window background
 * transparent and turns off dimming. setLoadingInformation stores the text and shows it once the
 * view exists, provided the text is non-empty.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalriza.base.R;

public class CommonLoadingDialog extends DialogFragment {

    private String loadingInfo;
    private TextView contentTv;

    //自定义樣式
    @Override
    public void onStart() {
        super.onStart(); {
            Window window = getDialog().getWindow();
            // Color 0 has zero alpha, so only the layout's own drawing is visible.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            window.setDimAmount(0.0f);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_common_dialog_loading, container, false);
        contentTv = view.findViewById(R.id.common_dialog_tv_information);
        // Lets back press or an outside touch dismiss the fragment.
        this.setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    public void setLoadingInformation(String loadingInformation) {
        this.loadingInfo = loadingInformation;
        // Null or empty text leaves the view unchanged. Text set before onCreateView is kept in
        // loadingInfo but is not applied to the view by this code.
        if( !TextUtils.isEmpty(loadingInfo)){
            if(contentTv != null){
                contentTv.setText(loadingInformation);
                contentTv.setVisibility(View.VISIBLE );
            }
        }
    }
}

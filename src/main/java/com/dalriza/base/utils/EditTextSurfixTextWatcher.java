/*
 * Keeps a fixed suffix at the end of an EditText. After each edit it detaches itself, rewrites the
 * text so the suffix appears once at the end, reports the text to the listener, puts the cursor
 * before the suffix and reattaches. Text that trims to just the suffix clears the field and
 * reports an empty string.
 */
package com.dalriza.base.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextSurfixTextWatcher implements TextWatcher {
    /**
     * Suffix to keep; it is read on every edit, so it must be non-null.
     */
    private String lastStr;

    private EditText editText;

    TextChangeListener listener;

    public EditTextSurfixTextWatcher(String last, EditText editText, TextChangeListener listener) {
        this.lastStr = last;
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            // Detached so the setText calls below do not re-enter this method.
            editText.removeTextChangedListener(this);
            if (s.toString().trim().equals(lastStr)) {
                editText.setText("");
                if (listener != null) {
                    listener.onTextChange("");
                }
            } else {
                String str = s.toString();
                String s1 = s.toString();
                //判断结尾(添附加项)
                if ((str.length() - lastStr.length() <= 0 || !(str.substring(str.length() - lastStr.length(), str.length()).equals(lastStr)))) {
                    str = str.toString().replace(lastStr, "") + lastStr;
                    editText.setText(str);
                }

                //从参数内回调输入框值
                if (listener != null) {
                    listener.onTextChange(str);
                }
                int selectionPosition = str.length() - lastStr.length();
                selectionPosition = selectionPosition < 0 ? 0 : selectionPosition;
                Selection.setSelection(editText.getText(), selectionPosition);//设置光标位置;
            }

            editText.addTextChangedListener(this);
        }
    }

    public interface TextChangeListener {
        void onTextChange(String text);
    }
}

// Stand-in for the androidx data binding runtime (not served by the Maven registry): the text
// setter that generated bindings call for android:text. It leaves the view alone when the text
// would not change, so the cursor and selection of an edited field survive a rebind.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        if (text == current) {
            return;
        }
        boolean newEmpty = text == null || text.length() == 0;
        boolean currentEmpty = current == null || current.length() == 0;
        if (newEmpty && currentEmpty) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(current)) {
                return;
            }
        } else if (!newEmpty && !currentEmpty && sameCharacters(text, current)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        if (a.length() != b.length()) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}

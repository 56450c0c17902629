// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters): a
// small working replacement with the one adapter the generated bindings call (android:text); it
// leaves the view alone when the plain text is unchanged.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        boolean unchanged = text == null
                ? oldText.length() == 0
                : !(text instanceof Spanned) && TextUtils.equals(text, oldText);
        if (!unchanged) {
            view.setText(text);
        }
    }
}

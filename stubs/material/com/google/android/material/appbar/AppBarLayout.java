// Stand-in for Material Components' com.google.android.material.appbar.AppBarLayout: a small working
// replacement with only what SmartRefreshLayout's kernel (DesignUtil) calls: a vertical
// LinearLayout that keeps the listeners told of its offset. The kernel's Jetifier relocation points
// at this class, and the JVM's verifier (unlike ART's) must find it before the kernel can run.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }
}

// Stand-in for Toaster (com.hjq.toast.Toaster): a small working replacement that shows the text in
// a real android.widget.Toast, with only the members the app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(Object object) {
        show((CharSequence) String.valueOf(object));
    }

    /** A string resource id; a number that names no resource is shown as the number. */
    public static void show(int id) {
        CharSequence text;
        try {
            text = application.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    /** May be called from any thread; the toast is shown on the main thread and replaces the last one. */
    public static void show(final CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(application) has not been called");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        current.show();
    }
}

/*
 * Switches a page between four display states by toggling visibility: the children present when
 * the state views are built form the content group, and three state views are inflated once and
 * added over them. Styling attributes are read in the constructor but applied only when the state
 * views are built, so setters called earlier store their value for that step. The build happens in
 * onFinishInflate after XML inflation, or in the first setStatus when the layout is made in code.
 * setStatus and the reload buttons share the status field.
 */
package com.prironor.jsjpcoach.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.jsjpcoach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame around a page's content that shows one of its states: loading, the content itself, an
 * empty view or an error view. The children written inside it in XML are the content; the state
 * views are inflated from widget_loading_view, widget_empty_view and widget_error_view (or from
 * the layouts named by loadingViewLayoutId / emptyViewLayoutId) and laid over the content.
 */
public class LoadDataLayout extends FrameLayout {

    /**
     * Status codes passed to setStatus; they are not checked, so any other value matches none of
     * the comparisons in showStatus and hides the content and all three state views.
     */
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;

    /** Called when a reload button is pressed, with that button and the status shown then. */
    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    /**
     * Guards addStateViews, which is reached from both onFinishInflate and setStatus; without it a
     * second call would take the state views themselves as content and add them again.
     */
    private boolean stateViewsAdded = false;

    private int status = SUCCESS;
    private OnReloadListener onReloadListener;

    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int pageBackgroundColor;
    private final boolean hasPageBackground;
    private final int tipTextColor;
    private final boolean hasTipTextColor;
    private final float tipTextSize;
    private final CharSequence loadingText;
    private CharSequence emptyText;
    private final CharSequence errorText;
    private final Drawable emptyImage;
    private final Drawable errorImage;
    private final boolean emptyImageVisible;
    private final boolean errorImageVisible;
    private final CharSequence reloadBtnText;
    private boolean reloadBtnVisible;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadDataLayout, defStyleAttr, 0);
        loadingLayoutId = a.getResourceId(R.styleable.LoadDataLayout_loadingViewLayoutId, R.layout.widget_loading_view);
        emptyLayoutId = a.getResourceId(R.styleable.LoadDataLayout_emptyViewLayoutId, R.layout.widget_empty_view);
        // hasValue is checked because the fallback colour 0 is also a valid colour (transparent);
        // the background is applied only when the attribute was given.
        hasPageBackground = a.hasValue(R.styleable.LoadDataLayout_allPageBackgroundColor);
        pageBackgroundColor = a.getColor(R.styleable.LoadDataLayout_allPageBackgroundColor, 0);
        hasTipTextColor = a.hasValue(R.styleable.LoadDataLayout_allTipTextColor);
        tipTextColor = a.getColor(R.styleable.LoadDataLayout_allTipTextColor, 0);
        tipTextSize = a.getDimension(R.styleable.LoadDataLayout_allTipTextSize, 0f);
        // getText returns null for an absent attribute, and setTip then leaves the layout's own
        // text in place.
        loadingText = a.getText(R.styleable.LoadDataLayout_loadingText);
        emptyText = a.getText(R.styleable.LoadDataLayout_emptyText);
        errorText = a.getText(R.styleable.LoadDataLayout_errorText);
        emptyImage = a.getDrawable(R.styleable.LoadDataLayout_emptyImgId);
        errorImage = a.getDrawable(R.styleable.LoadDataLayout_errorImgId);
        emptyImageVisible = a.getBoolean(R.styleable.LoadDataLayout_emptyImageVisible, true);
        errorImageVisible = a.getBoolean(R.styleable.LoadDataLayout_errorImageVisible, true);
        reloadBtnText = a.getText(R.styleable.LoadDataLayout_reloadBtnText);
        reloadBtnVisible = a.getBoolean(R.styleable.LoadDataLayout_reloadBtnVisible, true);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStateViews();
    }

    /** The children present now are the content; the state views go over them. */
    private void addStateViews() {
        if (stateViewsAdded) return;
        stateViewsAdded = true;
        // Runs before any state view is added, so only the existing children land in contentViews;
        // children added after this call are not shown or hidden by showStatus.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false so the layout params are built for this FrameLayout, but the view
        // is added only after it has been styled and hidden.
        loadingView = inflater.inflate(loadingLayoutId, this, false);
        emptyView = inflater.inflate(emptyLayoutId, this, false);
        errorView = inflater.inflate(R.layout.widget_error_view, this, false);

        setTip(loadingView, R.id.loading_text, loadingText);
        setTip(emptyView, R.id.empty_text, emptyText);
        setTip(errorView, R.id.error_text, errorText);
        setImage(emptyView, R.id.empty_img, emptyImage, emptyImageVisible);
        setImage(errorView, R.id.error_img, errorImage, errorImageVisible);

        for (View v : new View[]{loadingView, emptyView, errorView}) {
            if (hasPageBackground) v.setBackgroundColor(pageBackgroundColor);
            // The state view covers the content, so taps must not reach it.
            v.setClickable(true);
            v.setVisibility(GONE);
            addView(v);
        }
        // Only the empty and error views get a reload button; the loading view has none.
        bindReload(emptyView, R.id.empty_reload_btn);
        bindReload(errorView, R.id.error_reload_btn);
        applyReloadBtnVisible();
        showStatus();
    }

    private void setTip(View parent, int id, CharSequence text) {
        View v = parent.findViewById(id);
        // A custom layout that lacks this id, or uses another view type for it, is left unstyled
        // without error.
        if (!(v instanceof TextView)) return;
        TextView tv = (TextView) v;
        if (text != null) tv.setText(text);
        if (hasTipTextColor) tv.setTextColor(tipTextColor);
        // getDimension already returned pixels, so the size is applied as px; passing it as sp
        // would scale it a second time.
        if (tipTextSize > 0f) tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSize);
    }

    private void setImage(View parent, int id, Drawable drawable, boolean visible) {
        View v = parent.findViewById(id);
        if (!(v instanceof ImageView)) return;
        if (drawable != null) ((ImageView) v).setImageDrawable(drawable);
        v.setVisibility(visible ? VISIBLE : GONE);
    }

    private void bindReload(View parent, int id) {
        View btn = parent.findViewById(id);
        if (btn == null) return;
        if (reloadBtnText != null && btn instanceof TextView) ((TextView) btn).setText(reloadBtnText);
        btn.setOnClickListener(v -> {
            // The listener and status are read at click time, so setOnReloadListener and setStatus
            // can be called in any order.
            if (onReloadListener != null) onReloadListener.onReload(v, status);
        });
    }

    private void applyReloadBtnVisible() {
        int visibility = reloadBtnVisible ? VISIBLE : GONE;
        // The null checks let setReloadBtnVisible run before the state views exist; the stored
        // flag is applied when addStateViews calls this method.
        View empty = emptyView == null ? null : emptyView.findViewById(R.id.empty_reload_btn);
        View error = errorView == null ? null : errorView.findViewById(R.id.error_reload_btn);
        if (empty != null) empty.setVisibility(visibility);
        if (error != null) error.setVisibility(visibility);
    }

    /**
     * Needs the state views to exist, which holds because each caller runs after addStateViews.
     * For example EMPTY shows only emptyView and hides every content child.
     */
    private void showStatus() {
        loadingView.setVisibility(status == LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == ERROR ? VISIBLE : GONE);
        for (View v : contentViews) {
            v.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
    }

    /** Shows LOADING (10), SUCCESS (11, the content), EMPTY (12) or ERROR (13). */
    public void setStatus(int status) {
        this.status = status;
        // Builds the state views if needed, so a layout made in code takes its current children as
        // content on the first call.
        addStateViews();
        showStatus();
    }

    public int getStatus() {
        return status;
    }

    public void setReloadBtnVisible(boolean visible) {
        reloadBtnVisible = visible;
        applyReloadBtnVisible();
    }

    public void setEmptyText(String text) {
        // Stored so that a call made before the state views exist still reaches the empty tip when
        // setTip runs in addStateViews.
        emptyText = text;
        if (emptyView == null) return;
        View v = emptyView.findViewById(R.id.empty_text);
        if (v instanceof TextView) ((TextView) v).setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }
}

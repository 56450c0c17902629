package com.prironor.jsjpcoach.common;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 输入框联动: the main view (a submit button) is enabled only while every added text view
 * holds text and the check box, if one was added, is checked. It follows every edit and toggle
 * from build() on.
 */
public final class InputTextManager implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    private final List<TextView> mViews = new ArrayList<>();
    private CheckBox mCheckBox;
    private View mMainView;

    private InputTextManager() {
    }

    /**
     * Starts a manager for views of the given screen; the views it is given must belong to it.
     */
    public static InputTextManager with(Activity activity) {
        return new InputTextManager();
    }

    public InputTextManager addView(TextView... views) {
        for (TextView view : views) {
            mViews.add(view);
        }
        return this;
    }

    /**
     * The check box's own OnCheckedChangeListener is replaced by this manager at build().
     */
    public InputTextManager addCheckBoxView(CheckBox checkBox) {
        mCheckBox = checkBox;
        return this;
    }

    public InputTextManager setMain(View view) {
        mMainView = view;
        return this;
    }

    /**
     * Starts watching and sets the main view's state at once.
     */
    public void build() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        if (mCheckBox != null) {
            mCheckBox.setOnCheckedChangeListener(this);
        }
        notifyChanged();
    }

    private void notifyChanged() {
        if (mMainView == null) {
            return;
        }
        boolean enabled = mCheckBox == null || mCheckBox.isChecked();
        for (TextView view : mViews) {
            if (view.getText() == null || view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        mMainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        notifyChanged();
    }
}

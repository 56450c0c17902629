/*
 * A binding that resolves no views and keeps no state. Its constructor only tags the root so the
 * view maps back to this binding, and every other method reports nothing to do.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_mystu_list_layout2, which no screen binds: it exposes no views
 * and no variables, and has nothing to execute.
 */
public class ActivityMystuListLayout2BindingImpl extends ViewDataBinding {

    public ActivityMystuListLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id, so setting a variable on this binding never succeeds.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

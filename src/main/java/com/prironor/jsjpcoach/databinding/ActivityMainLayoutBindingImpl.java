package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prironor.jsjpcoach.R;

/**
 * Binding with no variables and no observed fields. It only resolves the home page's views, so
 * each rebind just clears the dirty flag.
 */
public class ActivityMainLayoutBindingImpl extends ActivityMainLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its "layout/activity_main_layout_0" tag; the nine views
        // with ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerViewPager, 1);
        sViewsWithIds.put(R.id.myStuCl, 2);
        sViewsWithIds.put(R.id.myStuFl, 3);
        sViewsWithIds.put(R.id.myOnlineStuCl, 4);
        sViewsWithIds.put(R.id.generateCodeCl, 5);
        sViewsWithIds.put(R.id.applyTongjiCl, 6);
        sViewsWithIds.put(R.id.bindStuCl, 7);
        sViewsWithIds.put(R.id.personalCenterCl, 8);
        sViewsWithIds.put(R.id.personalCenterFl, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover indices 0 through 9. Adding a view id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The casts follow the base constructor's parameter order,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (com.prironor.jsjpcoach.widget.HomeRelativeLayout) bindings[6]
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (com.prironor.jsjpcoach.widget.HomeRelativeLayout) bindings[7]
            , (com.prironor.jsjpcoach.widget.HomeRelativeLayout) bindings[5]
            , (com.prironor.jsjpcoach.widget.HomeRelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.prironor.jsjpcoach.widget.HomeRelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.prironor.jsjpcoach.widget.HomeRelativeLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

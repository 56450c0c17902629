/*
 * Drives a header in three ways. The title field sets the text view at index 1, the isShow field
 * shows or hides electronicTeachFl, and a click on that button is forwarded to the click proxy.
 * Setters register the observable fields in local slots 0 and 1 and OR a bit into mDirtyFlags, and
 * field changes reach onFieldChange and set the same bits. executeBindings takes the bits and
 * reads again only the fields whose bits are set, then writes the views. The click listener is
 * attached only on a full-rebind pass.
 */
package com.prironor.jsjpcoach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeTitleLayoutBindingImpl extends IncludeTitleLayoutBinding implements com.prironor.jsjpcoach.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only dot1Tv needs an id, because the other bound views are found by their binding tags.
        sViewsWithIds.put(com.prironor.jsjpcoach.R.id.dot1Tv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    public IncludeTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the title text, 2 the button and 3 dot1Tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.electronicTeachFl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this button when the click comes back through
        // _internalCallbackOnClick.
        mCallback1 = new com.prironor.jsjpcoach.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means rebind everything, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x8L;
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
        // Variable ids 9, 4 and 3 map to title, visibility and click proxy. Any other id returns
        // false.
        if (9 == variableId) {
            setTitleStr((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (4 == variableId) {
            setIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (3 == variableId) {
            setClickProxy((com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleStr(@Nullable androidx.databinding.ObservableField<java.lang.String> TitleStr) {
        // Registers an observer for the new field in slot 0 before storing it, replacing any
        // observer on a previous field. Later set calls on the field then flag 0x1 through
        // onFieldChange.
        updateRegistration(0, TitleStr);
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> IsShow) {
        updateRegistration(1, IsShow);
        // Slot 1 observes the visibility field in the same way slot 0 observes the title.
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings, because the proxy is read at click time
            // instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleStr(androidx.databinding.ObservableField<java.lang.String> TitleStr, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the
        // slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShow(androidx.databinding.ObservableField<java.lang.Boolean> IsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> titleStr = mTitleStr;
        androidx.databinding.ObservableField<java.lang.Boolean> isShow = mIsShow;
        java.lang.Boolean isShowGet = null;
        com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment.ClickProxy clickProxy = mClickProxy;
        java.lang.String titleStrGet = null;

        // Mask 0x9 means title changed or full rebind.
        if ((dirtyFlags & 0x9L) != 0) {



                if (titleStr != null) {
                    // read titleStr.get()
                    titleStrGet = titleStr.get();
                }
        }
        // Mask 0xa means visibility changed or full rebind. safeUnbox turns a null field or a null
        // value into false. For example, a null isShow gives GONE, and isShow holding true gives
        // VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (isShow != null) {
                    // read isShow.get()
                    isShowGet = isShow.get();
                }


                // read ViewDataBinding.safeUnbox(isShow.get())
                boolean isShowGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isShowGet);
            if((dirtyFlags & 0xaL) != 0) {
                if(isShowGetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(isShow.get()) ? View.VISIBLE : View.GONE
                isShowViewVISIBLEViewGONE = ((isShowGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.electronicTeachFl.setVisibility(isShowViewVISIBLEViewGONE);
        }
        // The listener is attached only on a full rebind, which the constructor's invalidateAll
        // guarantees at least once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.electronicTeachFl.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // If titleStr is null, titleStrGet stays null and the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleStrGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // The proxy is read at click time, so one set after the last pass is still used. A null
        // proxy makes the click do nothing.
        com.prironor.jsjpcoach.ui.fragment.StudentInfoDetailFragment.ClickProxy clickProxy = mClickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.gotoElecTeach();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

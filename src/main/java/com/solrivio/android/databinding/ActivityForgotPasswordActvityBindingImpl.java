/*
 * Concrete binding for activity_forgot_password_actvity that forwards clicks on the next button to
 * SignEmailViewModel.checkPasswords. The constructor maps five slots, creates one click callback
 * with source id 1 and calls invalidateAll. That makes the first executeBindings set the callback
 * on btnNext. The click handler reads mViewModel and both password fields when the click happens.
 * In mDirtyFlags, bit 0x1 marks a new view model and bit 0x2 a full rebind.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityForgotPasswordActvityBindingImpl extends ActivityForgotPasswordActvityBinding implements com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // back and both password fields are found by id at slots 2 to 4; btnNext at slot 1 comes
        // from its tag.
        sViewsWithIds.put(com.solrivio.android.R.id.back, 2);
        sViewsWithIds.put(com.solrivio.android.R.id.edtPassword, 3);
        sViewsWithIds.put(com.solrivio.android.R.id.edtConfirmPassword, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback44;

    public ActivityForgotPasswordActvityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 btnNext, 2 back, 3 edtPassword, 4 edtConfirmPassword.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordActvityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback44, since the rebind it requests attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2 alone, the bit executeBindings
                // checks before setting the click listener.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the view model; any other id returns false and nothing is stored.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.sign.email.SignEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.sign.email.SignEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes no view work, because the click handler already reads the current
            // mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the listener is set once; a setViewModel call alone
        // leaves 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNext.setOnClickListener(mCallback44);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel.checkPasswords
                com.solrivio.android.feature.sign.email.SignEmailViewModel viewModel = mViewModel;
                // With no view model set, the click is ignored.
                if ((viewModel) != (null)) {
                    // Reads both fields at click time, so the values are whatever the user last
                    // typed.
                    viewModel.checkPasswords(edtPassword.getText().toString(), edtConfirmPassword.getText().toString());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

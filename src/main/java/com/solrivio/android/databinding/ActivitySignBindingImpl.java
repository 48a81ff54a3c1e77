/*
 * Concrete binding for activity_sign that routes four clicks to the SignViewModel. The constructor
 * maps the views, builds one OnClickListener per clickable view with source ids 1 to 4, and marks
 * everything dirty. The first executeBindings pass that sees bit 0x2 attaches those listeners. A
 * click then reaches _internalCallbackOnClick, which picks the view model method by source id. It
 * reads mViewModel at that moment, so replacing the model later takes effect without reattaching
 * listeners.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySignBindingImpl extends ActivitySignBinding implements com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only login_button needs an id entry. The four clickable views fill slots 1 to 4 through
        // their binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(com.solrivio.android.R.id.login_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;

    public ActivitySignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is btnFacebook, 2 is btnGoogle, 3 is btnEmail and 4 is txtTerms, matching the
        // source ids given to the listeners below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.login.widget.LoginButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnEmail.setTag(null);
        this.btnFacebook.setTag(null);
        this.btnGoogle.setTag(null);
        this.txtTerms.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        // Each listener holds this binding as its Listener plus a source id: 1 for Facebook, 2 for
        // Google, 3 for email and 4 for terms. These are the numbers the switch in
        // _internalCallbackOnClick tests.
        mCallback46 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        mCallback47 = new com.solrivio.android.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.solrivio.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks before attaching listeners, so this
                // call is what gets them attached.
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
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.sign.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.sign.SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings never tests, so a new model alone does not
            // reattach listeners. None is needed, because clicks read mViewModel when they happen.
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
        // Worked case: after construction the mask is 0x2, and a setViewModel makes it 0x3. The
        // pass copies 0x3 and zeroes the field; 0x3 & 0x2 is nonzero, so the four listeners are
        // set. A later setViewModel gives 0x1, and 0x1 & 0x2 is zero, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFacebook.setOnClickListener(mCallback45);
            this.btnGoogle.setOnClickListener(mCallback46);
            this.btnEmail.setOnClickListener(mCallback47);
            this.txtTerms.setOnClickListener(mCallback48);
        }
    }
    /**
     * Implements the Listener interface the four listeners were built with, and sourceId is the id
     * each received. An id outside 1 to 4 matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel.startSignFacebook
                com.solrivio.android.feature.sign.SignViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.startSignFacebook();
                }
                break;
            }
            case 2: {
                // viewModel.startSignGoogle
                com.solrivio.android.feature.sign.SignViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.startSignGoogle();
                }
                break;
            }
            case 3: {
                // viewModel.startSignEmail
                com.solrivio.android.feature.sign.SignViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.startSignEmail();
                }
                break;
            }
            case 4: {
                // viewModel.openTermsService
                com.solrivio.android.feature.sign.SignViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.openTermsService();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_change_password that routes text and click events from its views
 * to ChangePasswordViewModel. The constructor maps six view slots and creates four callback
 * objects keyed by source ids 1 to 4. It then calls invalidateAll, so the first executeBindings
 * attaches those callbacks to the views. Both dispatch methods read mViewModel when an event
 * fires, so a later setViewModel takes effect without reattaching listeners. mDirtyFlags is
 * guarded by synchronized(this); bit 0x1 marks a new view model and bit 0x2 a full rebind.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.solrivio.android.generated.callback.OnTextChanged.Listener, com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only back is found by id, at slot 5; slots 1 to 4 come from tagged views in the layout.
        sViewsWithIds.put(com.solrivio.android.R.id.back, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback38;
    /**
     * Each callback calls back into this object with its own source id, which the dispatch
     * switches match.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback39;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 edtPassword, 2 edtNewPassword, 3 edtConfirmPassword, 4 btnConfirm,
        // 5 back, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags on the tagged views; back was found by id and gets no clearing.
        this.btnConfirm.setTag(null);
        this.edtConfirmPassword.setTag(null);
        this.edtNewPassword.setTag(null);
        this.edtPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.solrivio.android.generated.callback.OnTextChanged(this, 1);
        // Ids 1 to 3 are the text callbacks for the three fields, and id 4 is the confirm click.
        mCallback39 = new com.solrivio.android.generated.callback.OnTextChanged(this, 2);
        mCallback40 = new com.solrivio.android.generated.callback.OnTextChanged(this, 3);
        mCallback41 = new com.solrivio.android.generated.callback.OnClickListener(this, 4);
        // Must run after the callbacks exist, because the rebind it requests hands them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so only 0x2 remains; this also replaces the field's
                // all-ones starting value. executeBindings checks this bit before attaching
                // listeners.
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
        // Id 1 is the view model variable; any other id returns false and nothing is stored.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.password.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on, because the listeners
            // already read mViewModel when events fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 1 that the view model changed, then schedules a rebind.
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
            // Copies and clears the flags under the lock, so a change made during this pass marks
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the first pass attaches all four listeners; a later
        // setViewModel leaves 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback38, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback39, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback40, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.btnConfirm.setOnClickListener(mCallback41);
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
            // Cases 1 to 3 behave the same: whichever field changed, all three texts are read
            // fresh and passed to checkPasswordValid. The changed-text argument is ignored.
            case 1: {
                // viewModel.checkPasswordValid
                com.solrivio.android.feature.password.ChangePasswordViewModel viewModel = mViewModel;
                // A null view model drops the event, for example when typing happens before
                // setViewModel is called.
                if ((viewModel) != (null)) {
                    viewModel.checkPasswordValid(edtPassword.getText().toString(), edtNewPassword.getText().toString(), edtConfirmPassword.getText().toString());
                }
                break;
            }
            case 2: {
                // viewModel.checkPasswordValid
                com.solrivio.android.feature.password.ChangePasswordViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.checkPasswordValid(edtPassword.getText().toString(), edtNewPassword.getText().toString(), edtConfirmPassword.getText().toString());
                }
                break;
            }
            case 3: {
                // viewModel.checkPasswordValid
                com.solrivio.android.feature.password.ChangePasswordViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.checkPasswordValid(edtPassword.getText().toString(), edtNewPassword.getText().toString(), edtConfirmPassword.getText().toString());
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // viewModel.changePassword
                com.solrivio.android.feature.password.ChangePasswordViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // Passes only the current and new passwords; the confirm field's text is not
                    // sent here.
                    viewModel.changePassword(edtPassword.getText().toString(), edtNewPassword.getText().toString());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

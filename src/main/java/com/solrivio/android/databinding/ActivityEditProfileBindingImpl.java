/*
 * Connects the edit-profile views to EditProfileViewModel. It installs a text watcher on the name
 * field and click listeners on the user image, an untyped TextView and the confirm button. The
 * constructor maps six slots, creates four callbacks with source ids 1 to 4 and calls
 * invalidateAll, and the first executeBindings attaches them. Clicks go to
 * _internalCallbackOnClick and text changes to _internalCallbackOnTextChanged; both read
 * mViewModel and the name field at the moment they fire. mDirtyFlags is shared by the setters and
 * the binding pass under the instance lock.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.solrivio.android.generated.callback.OnTextChanged.Listener, com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btnBack has an id without a binding expression, at slot 5. Slots 0 to 4 hold the
        // root, user image, the untyped TextView, the name field and the confirm button.
        sViewsWithIds.put(com.solrivio.android.R.id.btnBack, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reachable only through slot 2; clicking it asks for a photo just as imgUser does.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback21;
    /**
     * Source ids: mCallback19 is 1 (image), mCallback20 is 2 (text view), mCallback21 is 3 (text
     * change), mCallback22 is 4 (confirm).
     */
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback19;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, freeing their tag slot.
        this.btnConfirm.setTag(null);
        this.edtName.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.solrivio.android.generated.callback.OnTextChanged(this, 3);
        mCallback22 = new com.solrivio.android.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0x2, meaning a full rebind.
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
        // Id 1 is the only declared variable; other ids return false.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not re-run the listener block, and it need not, since handlers
            // read mViewModel when called.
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
            // Copies and clears under the lock so a change made during this pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback22);
            // Only the on-text-changed hook is installed; the before, after and inverse slots are
            // null. The field has no two-way binding, and the model sees the text only through the
            // callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback21, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.imgUser.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback20);
        }
    }
    /**
     * sourceId is not checked because this is the only text callback. Each change passes the whole
     * current text from edtName, so typing "Ann" calls checkValidName with "A", "An", then "Ann".
     * Nothing is sent while mViewModel is null or getText returns null.
     */
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        com.solrivio.android.feature.editprofile.EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // edtName.getText().toString()
        java.lang.String edtNameGetTextToString = null;
        // edtName.getText()
        android.text.Editable edtNameGetText = null;
        // edtName != null
        boolean edtNameJavaLangObjectNull = false;
        // edtName.getText() != null
        boolean edtNameGetTextJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        edtNameJavaLangObjectNull = (edtName) != (null);
        if (viewModelJavaLangObjectNull && edtNameJavaLangObjectNull) {




            edtNameGetText = edtName.getText();
            edtNameGetTextJavaLangObjectNull = (edtNameGetText) != (null);
            if (edtNameGetTextJavaLangObjectNull) {


                edtNameGetTextToString = edtName.getText().toString();

                viewModel.checkValidName(edtNameGetTextToString);
            }
        }
    }
    /**
     * Ids 1 and 2 both lead to onRequirePhoto, and id 4 sends the name to onRequireConfirm. Id 3
     * belongs to the text callback and has no case here.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.solrivio.android.feature.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequirePhoto();
                }
                break;
            }
            case 2: {
                // viewModel
                com.solrivio.android.feature.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequirePhoto();
                }
                break;
            }
            case 4: {
                // viewModel
                com.solrivio.android.feature.editprofile.EditProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // edtName.getText().toString()
                java.lang.String edtNameGetTextToString1 = null;
                // edtName.getText()
                android.text.Editable edtNameGetText = null;
                // edtName != null
                boolean edtNameJavaLangObjectNull = false;
                // edtName.getText() != null
                boolean edtNameGetTextJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                edtNameJavaLangObjectNull = (edtName) != (null);
                if (viewModelJavaLangObjectNull && edtNameJavaLangObjectNull) {




                    edtNameGetText = edtName.getText();
                    edtNameGetTextJavaLangObjectNull = (edtNameGetText) != (null);
                    if (edtNameGetTextJavaLangObjectNull) {


                        // Confirm sends whatever the field holds at tap time; with no view model
                        // the field is not read.
                        edtNameGetTextToString1 = edtName.getText().toString();

                        viewModel.onRequireConfirm(edtNameGetTextToString1);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

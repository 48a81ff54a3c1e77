/*
 * Concrete binding for activity_chat_detail that feeds message typing and send clicks to
 * ChatViewModel. The constructor maps seven view slots and creates a text callback with source id
 * 1 and a click callback with id 2. It then calls invalidateAll, so the first executeBindings
 * attaches both callbacks. The dispatch methods read mViewModel when an event fires, so replacing
 * the view model needs no listener changes. In mDirtyFlags, bit 0x1 marks a new view model and bit
 * 0x2 a full rebind.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChatDetailBindingImpl extends ActivityChatDetailBinding implements com.solrivio.android.generated.callback.OnTextChanged.Listener, com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // back, imgUser, txtUserName and recyclerView are found by id at slots 3 to 6; slots 1 and
        // 2 come from tagged views.
        sViewsWithIds.put(com.solrivio.android.R.id.back, 3);
        sViewsWithIds.put(com.solrivio.android.R.id.imgUser, 4);
        sViewsWithIds.put(com.solrivio.android.R.id.txtUserName, 5);
        sViewsWithIds.put(com.solrivio.android.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback42;
    private final android.view.View.OnClickListener mCallback43;

    public ActivityChatDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 edtMessage, 2 btnSendMessage, 3 back, 4 imgUser, 5 txtUserName, 6
        // recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the two tagged views and the root have tags to clear.
        this.btnSendMessage.setTag(null);
        this.edtMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.solrivio.android.generated.callback.OnTextChanged(this, 1);
        mCallback43 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2 alone, the bit executeBindings
                // checks before attaching listeners.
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
            setViewModel((com.solrivio.android.feature.chat.detail.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.chat.detail.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone triggers no view work in executeBindings; it only keeps
            // hasPendingBindings true until the next pass.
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
        // Example: after construction the flags are 0x2, so the listeners are attached once; a
        // later setViewModel gives 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback42, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.btnSendMessage.setOnClickListener(mCallback43);
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
            case 1: {
                // viewModel.checkMessageContent
                com.solrivio.android.feature.chat.detail.ChatViewModel viewModel = mViewModel;
                // With no view model set, the keystroke is ignored.
                if ((viewModel) != (null)) {
                    // Uses the new text passed in by the watcher rather than reading edtMessage,
                    // unlike the send click below.
                    viewModel.checkMessageContent(callbackArg_0.toString());
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // viewModel.sendMessage
                com.solrivio.android.feature.chat.detail.ChatViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // Sends whatever the field holds at click time; the field is not cleared here.
                    viewModel.sendMessage(edtMessage.getText().toString());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

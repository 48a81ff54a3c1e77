/*
 * Binds the settings screen's layout to a SettingsViewModel by forwarding taps on nine views to
 * view model methods. Each clickable view gets its own listener object carrying a source id from 1
 * to 9. A tap calls _internalCallbackOnClick with that id, which reads the current view model and
 * calls the matching method, passing a switch's checked state where one applies. A bit mask
 * guarded by the instance lock records what is stale. Full invalidation sets 0x2, which makes
 * executeBindings attach the listeners. A new view model only sets 0x1, because taps read the
 * model when they happen.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener itself, so all nine listeners route back into this one instance
 * and share its view model field.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnBack has no binding expression, so it is found by its id and stored in slot 10. The
        // other slots are filled from the views' binding tags in the layout.
        sViewsWithIds.put(com.solrivio.android.R.id.btnBack, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    /**
     * The listeners are final and created once in the constructor, so the same objects stay
     * attached for the life of the binding.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10, one per view handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        // These calls clear the tags that mapBindings used to find the views, leaving the tags
        // free. setRootTag then stores this binding on the root so it can be looked up from the
        // view.
        this.btnChangePassword.setTag(null);
        this.btnContact.setTag(null);
        this.btnEditProfile.setTag(null);
        this.btnLogout.setTag(null);
        this.btnPrivacy.setTag(null);
        this.btnPrivacyPolicy.setTag(null);
        this.btnTerms.setTag(null);
        this.switchPrivacy.setTag(null);
        this.switchPush.setTag(null);
        // Slot 0 is the root LinearLayout. It has no public field and is only used here, to clear
        // its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        // Source ids follow creation order and must match a case in _internalCallbackOnClick. For
        // example, id 9 on mCallback62 reaches onLogoutRequire, and renumbering one without the
        // other sends taps to the wrong method.
        mCallback55 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.solrivio.android.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.solrivio.android.generated.callback.OnClickListener(this, 4);
        mCallback58 = new com.solrivio.android.generated.callback.OnClickListener(this, 5);
        mCallback59 = new com.solrivio.android.generated.callback.OnClickListener(this, 6);
        mCallback60 = new com.solrivio.android.generated.callback.OnClickListener(this, 7);
        mCallback61 = new com.solrivio.android.generated.callback.OnClickListener(this, 8);
        mCallback62 = new com.solrivio.android.generated.callback.OnClickListener(this, 9);
        // Marks everything stale so the first binding pass attaches the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the whole mask instead of OR-ing into it, so a pending 0x1 is dropped. Nothing is
     * lost, because 0x2 alone triggers all the work executeBindings does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass rather than running it inside this call.
        requestRebind();
    }

    /**
     * True while any bit is set, including from construction until the first pass clears the mask.
     */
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
        // 1 is the variable id for the view model, the same id passed to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and a value of another type fails the
        // cast.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is set. executeBindings ignores bit 0x1, so no view is
     * touched, but the next tap already reads the new model. A null model makes every tap do
     * nothing.
     */
    public void setViewModel(@Nullable com.solrivio.android.feature.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step. A bit set by another thread while
            // the views are being bound survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners, normally once after construction. Each
        // listener looks up mViewModel at tap time, so a model change needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnEditProfile.setOnClickListener(mCallback54);
            this.btnChangePassword.setOnClickListener(mCallback55);
            this.btnPrivacy.setOnClickListener(mCallback56);
            // The switches get click listeners, not checked-change listeners. Only a user tap
            // reaches the view model, and setChecked called from code does not.
            this.switchPrivacy.setOnClickListener(mCallback57);
            this.switchPush.setOnClickListener(mCallback58);
            this.btnTerms.setOnClickListener(mCallback59);
            this.btnPrivacyPolicy.setOnClickListener(mCallback60);
            this.btnContact.setOnClickListener(mCallback61);
            this.btnLogout.setOnClickListener(mCallback62);
        }
    }
    /**
     * Each listener calls this with its source id. The model is copied into a local once, so the
     * null check and the call see the same instance.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel.onEditProfileRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                // Without a view model the tap is dropped silently, and the same holds in every
                // case below.
                if ((viewModel) != (null)) {
                    viewModel.onEditProfileRequire();
                }
                break;
            }
            case 2: {
                // viewModel.onChangePasswordRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onChangePasswordRequire();
                }
                break;
            }
            case 3: {
                // viewModel.onPrivateAccountRequireButton
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // The privacy row button has no checked state of its own, so it passes the
                    // privacy switch's current value.
                    viewModel.onPrivateAccountRequireButton(switchPrivacy.isChecked());
                }
                break;
            }
            case 4: {
                // viewModel.onPrivateAccountRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // CompoundButton toggles before it runs the click listener, so this is the
                    // state the user just chose. Tapping an off switch passes true.
                    viewModel.onPrivateAccountRequire(switchPrivacy.isChecked());
                }
                break;
            }
            case 5: {
                // viewModel.onPushNotificationsRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // As in case 4, this is the push switch's state after the tap.
                    viewModel.onPushNotificationsRequire(switchPush.isChecked());
                }
                break;
            }
            case 6: {
                // viewModel.onTermsServiceRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onTermsServiceRequire();
                }
                break;
            }
            case 7: {
                // viewModel.onPrivacyPolicyRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onPrivacyPolicyRequire();
                }
                break;
            }
            case 8: {
                // viewModel.onContactdRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onContactdRequire();
                }
                break;
            }
            case 9: {
                // viewModel.onLogoutRequire
                com.solrivio.android.feature.settings.SettingsViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.onLogoutRequire();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

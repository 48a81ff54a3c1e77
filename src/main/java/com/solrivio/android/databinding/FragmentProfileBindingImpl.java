/*
 * Builds FragmentProfileBinding from an inflated fragment_profile tree: sViewsWithIds gives each
 * of seven view ids a slot, mapBindings fills an array of eight with the root LinearLayout at slot
 * 0, and the constructor casts the slots into the parent's fields. Pending work is one long of
 * dirty bits guarded by this instance's lock: setViewModel ORs in 0x1, invalidateAll sets 0x2,
 * each requests a rebind, and executeBindings clears the bits. Only variable id 1, a
 * ProfileViewModel, is accepted, and no observable field is watched.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solrivio.android.R.id.btnBack, 1);
        sViewsWithIds.put(com.solrivio.android.R.id.btnSettings, 2);
        sViewsWithIds.put(com.solrivio.android.R.id.imgUser, 3);
        sViewsWithIds.put(com.solrivio.android.R.id.txtUserName, 4);
        sViewsWithIds.put(com.solrivio.android.R.id.txtCountry, 5);
        sViewsWithIds.put(com.solrivio.android.R.id.tabsLayout, 6);
        sViewsWithIds.put(com.solrivio.android.R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow id order while arguments follow field names, so tabsLayout from slot 6
        // comes before txtCountry from slot 5 and txtUserName from slot 4; a mismatch would cast
        // the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is set, including right after construction, when the flags
        // are 0x2.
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
            // A value of another type throws ClassCastException; null is cast and stored as is.
            setViewModel((com.solrivio.android.feature.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Read and zeroed under the same lock as the setters, so bits set after this block are
            // kept for the next pass; the captured value is not used to update any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

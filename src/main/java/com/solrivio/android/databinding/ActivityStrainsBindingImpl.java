/*
 * Binds the strains activity layout to code: a static table of view ids tells mapBindings where to
 * put the root LinearLayout and five child views in an array, and the constructor casts those
 * slots into the typed fields of ActivityStrainsBinding. Pending work lives in one long of dirty
 * bits, guarded by synchronizing on this instance: setViewModel ORs in 0x1, invalidateAll resets
 * it to 0x2, both request a rebind, and executeBindings reads and zeroes it. Only variable id 1, a
 * CheckInViewModel, is accepted, and no observable field is watched.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityStrainsBindingImpl extends ActivityStrainsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot for the view with that id; slot 0 is the root, so these
        // five ids fill slots 1 to 5 and mapBindings needs an array of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solrivio.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.solrivio.android.R.id.btnBack, 2);
        sViewsWithIds.put(com.solrivio.android.R.id.searchView, 3);
        sViewsWithIds.put(com.solrivio.android.R.id.tabs, 4);
        sViewsWithIds.put(com.solrivio.android.R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStrainsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStrainsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slots above, while argument order follows the parent constructor,
        // so the Toolbar from slot 1 is passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ferfalk.simplesearchview.SimpleSearchView) bindings[3]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops the all-ones initial value of mDirtyFlags,
                // leaving only 0x2.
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
        // Any other id returns false; a non-null value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.checkin.CheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.checkin.CheckInViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

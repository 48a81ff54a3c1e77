/*
 * Finds the views of the world profile happiest tab, wires its left and right arrows to
 * WorldProfileHappiestViewModel, and tracks pending work in a dirty-flag word. Construction maps
 * six view slots, builds two click callbacks with source ids 1 and 2, and calls invalidateAll so
 * the next executeBindings attaches them to btnLeft and btnRight. Clicks return through
 * _internalCallbackOnClick, which reads mViewModel at that moment. As a result, the listeners need
 * attaching only once, even if the view model is replaced later. mDirtyFlags is read and written
 * only while synchronized on the binding.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrivio.android.R;

public class FragmentTabWorldProfileHappiestBindingImpl extends FragmentTabWorldProfileHappiestBinding implements com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map for views found by resource id: linearLayout 3, txtMonthYear 4, viewpager 5.
     * The root and both arrows fill slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.txtMonthYear, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Their source ids 1 and 2, not the field names, decide which view model method a click calls.
     */
    private final android.view.View.OnClickListener mCallback37;

    public FragmentTabWorldProfileHappiestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root ConstraintLayout at 0, arrows at 1 and 2, id-mapped views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabWorldProfileHappiestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Tags are cleared once the views are stored in fields, because the tags served only to
        // find them during mapping.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback36 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        // Runs last, after both callbacks exist, because the scheduled pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. That bit alone makes executeBindings attach the listeners,
                // and it discards the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed. The flags return to 0 only inside
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only id accepted. Others return false without touching the binding, and
     * a wrongly typed value throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x1. executeBindings ignores it, so it leaves the listeners as they are,
            // but it makes hasPendingBindings report true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told property id 1 changed.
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
            // Copying and zeroing under one lock means bits set during the pass are kept for the
            // following one. Example: flags 0x3 after invalidateAll then setViewModel. The pass
            // takes 0x3, 0x3 & 0x2 is nonzero, so both listeners are attached, and mDirtyFlags
            // ends at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLeft.setOnClickListener(mCallback36);
            this.btnRight.setOnClickListener(mCallback37);
        }
    }
    /**
     * Entry point for both arrow listeners. Source id 1 calls onLeftClick and 2 calls
     * onRightClick. Ids other than 1 and 2 fall through the switch and do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.onLeftClick()
                com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // With no view model yet, the click is ignored instead of failing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.onRightClick()
                com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same null guard for the right arrow.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRightClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

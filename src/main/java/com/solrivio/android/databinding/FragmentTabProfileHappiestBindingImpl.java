/*
 * Finds the views of the profile happiest tab, sends clicks on the left and right arrows to
 * ProfileHappiestViewModel, and batches view updates through a dirty-flag word. The constructor
 * maps views into slots, creates two click callbacks with source ids 1 and 2, and calls
 * invalidateAll, which schedules executeBindings. That pass attaches the callbacks to btnLeft and
 * btnRight. Each click reaches _internalCallbackOnClick, which reads mViewModel at click time, so
 * a view model set after the listeners were attached still receives clicks. Every read and write
 * of mDirtyFlags synchronizes on the binding.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrivio.android.R;

public class FragmentTabProfileHappiestBindingImpl extends FragmentTabProfileHappiestBinding implements com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array: linearLayout 3, txtMonthYear 4, viewpager 5.
     * Slots 0 to 2 hold the root and the two arrows, whose tags the constructor clears after
     * mapping.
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
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both listeners are built once per binding. Their source ids 1 and 2 pick the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;

    public FragmentTabProfileHappiestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: 0 is the root ConstraintLayout, 1 and 2 are the arrows, and 3 to 5
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabProfileHappiestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The tags were only needed to locate these views during mapping, so they are cleared now
        // that the views are held in fields.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups of the binding from that view
        // find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        // Must follow the callback creation, because the scheduled executeBindings attaches
        // mCallback5 and mCallback6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0x2, the only bit
                // executeBindings tests before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any setViewModel until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is recognised. Any other id returns false so the caller knows this layout
     * lacks that variable. A value of another type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. executeBindings does not test it, so on its own it
            // leaves the listeners as they are, but it keeps hasPendingBindings true until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 so observers of this binding learn the view model changed.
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
            // Snapshot and reset under the lock, so bits set by a concurrent setViewModel land in
            // the next pass. Example: invalidateAll followed by setViewModel before the frame
            // leaves 0x3. This pass takes 0x3, finds 0x2 set, attaches both listeners and leaves
            // the flags at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLeft.setOnClickListener(mCallback5);
            this.btnRight.setOnClickListener(mCallback6);
        }
    }
    /**
     * Both OnClickListener instances call back here. sourceId 1 means btnLeft and 2 means
     * btnRight, and a click made while no view model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.onLeftClick()
                com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // The null test and the call below use the same local reference, so clearing
                // mViewModel in between cannot cause a null dereference.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.onRightClick()
                com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same guard as the left arrow: with a null view model the right click is dropped.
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

/*
 * Wires the check-in screen's views to CheckInViewModel actions through six click listeners, each
 * created with a source id from 1 to 6. The constructor maps the layout into a 15-slot array,
 * hands the views to the base class, builds the listeners and calls invalidateAll. That call sets
 * dirty bit 0x2 and schedules executeBindings, which attaches the listeners. Clicks then land in
 * _internalCallbackOnClick, which reads mViewModel at that moment, so replacing the view model
 * needs no rewiring. mDirtyFlags is shared by the setters and the binding pass and is only touched
 * under the instance lock.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCheckInBindingImpl extends ActivityCheckInBinding implements com.solrivio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 7 to 14. The tagged
        // views, including the root ConstraintLayout at slot 0, take slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solrivio.android.R.id.imageView3, 7);
        sViewsWithIds.put(com.solrivio.android.R.id.imageView4, 8);
        sViewsWithIds.put(com.solrivio.android.R.id.imgShadow, 9);
        sViewsWithIds.put(com.solrivio.android.R.id.imgPin, 10);
        sViewsWithIds.put(com.solrivio.android.R.id.imgIcon, 11);
        sViewsWithIds.put(com.solrivio.android.R.id.txtStrain, 12);
        sViewsWithIds.put(com.solrivio.android.R.id.txtFeeling, 13);
        sViewsWithIds.put(com.solrivio.android.R.id.txtPlace, 14);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Each listener is built once in the constructor and kept for the binding's life. The suffixes
     * do not match the source ids: mCallback30 carries id 1 and mCallback35 carries id 6.
     */
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks the root once and returns 15 slots, one per view this binding knows. The
     * private constructor then casts each slot to its view type.
     */
    public ActivityCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Clears the tags mapBindings used to locate the bound views, so those views' tag slot is
        // free again.
        this.btnCheckin.setTag(null);
        this.btnFeeling.setTag(null);
        this.btnPlaces.setTag(null);
        this.btnStrains.setTag(null);
        this.layoutMain.setTag(null);
        this.switchPublic.setTag(null);
        this.view3.setTag(null);
        // Records this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback34 = new com.solrivio.android.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.solrivio.android.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.solrivio.android.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.solrivio.android.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.solrivio.android.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.solrivio.android.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners are created so the first executeBindings has something to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all bits, but it runs before this is first called
                // from the constructor, so the value becomes 0x2. Bit 0x2 means a full rebind and
                // replaces any other bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether 0x1 for a new view model or 0x2 for a full
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares. Any other id returns false so the caller
        // knows the value was not taken.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.checkin.CheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.checkin.CheckInViewModel ViewModel) {
        // Assigned before the dirty bit is set, so click handlers and the next pass see the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. executeBindings only acts on 0x2, so this attaches
            // nothing, and it needs to attach nothing because handlers read mViewModel when they
            // fire.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable matches, so observers of this binding hear of the
        // new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter that runs during this pass leaves a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full invalidate. Flags 0x3 (construction followed by
        // setViewModel) still attach them; 0x1 alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCheckin.setOnClickListener(mCallback33);
            this.btnFeeling.setOnClickListener(mCallback31);
            this.btnPlaces.setOnClickListener(mCallback32);
            this.btnStrains.setOnClickListener(mCallback30);
            this.switchPublic.setOnClickListener(mCallback34);
            this.view3.setOnClickListener(mCallback35);
        }
    }
    /**
     * sourceId picks the view: 1 strains, 2 feeling, 3 places, 4 check-in, 5 privacy switch, 6
     * close view. Every case first reads mViewModel and does nothing if it is null, so clicks
     * before setViewModel are dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.solrivio.android.feature.checkin.CheckInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequiredStrains();
                }
                break;
            }
            case 2: {
                // viewModel
                com.solrivio.android.feature.checkin.CheckInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequiredFeeling();
                }
                break;
            }
            case 3: {
                // viewModel
                com.solrivio.android.feature.checkin.CheckInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRequirePlaces();
                }
                break;
            }
            case 4: {
                // viewModel
                com.solrivio.android.feature.checkin.CheckInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // argument of viewModel.checkIn
                boolean viewModelSwitchPublicIsChecked = false;
                // switchPublic != null
                boolean switchPublicJavaLangObjectNull = false;
                // switchPublic.isChecked()
                boolean switchPublicIsChecked = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                switchPublicJavaLangObjectNull = (switchPublic) != (null);
                // Check-in passes the switch's checked state at tap time, so the current privacy
                // choice becomes the argument to checkIn.
                if (viewModelJavaLangObjectNull && switchPublicJavaLangObjectNull) {




                    switchPublicIsChecked = switchPublic.isChecked();
                    viewModelSwitchPublicIsChecked = switchPublicIsChecked;

                    viewModel.checkIn(viewModelSwitchPublicIsChecked);
                }
                break;
            }
            case 5: {
                // viewModel
                com.solrivio.android.feature.checkin.CheckInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // switchPublic != null
                    boolean switchPublicJavaLangObjectNull = false;
                    // switchPublic.isChecked()
                    boolean switchPublicIsChecked = false;
                    switchPublicJavaLangObjectNull = (switchPublic) != (null);
                    if (switchPublicJavaLangObjectNull) {


                        // On a click of the switch itself, the toggle happens before the click
                        // listener runs, so this reads the new state: tapping an unchecked switch
                        // passes true.
                        switchPublicIsChecked = switchPublic.isChecked();

                        viewModel.onChangePrivacy(switchPublicIsChecked);
                    }
                }
                break;
            }
            case 6: {
                // viewModel
                com.solrivio.android.feature.checkin.CheckInViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseCheckin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_place_acitivity. It collects the root and fifteen views with ids
 * into a sixteen-slot array, hands the views to ActivityPlaceAcitivityBinding in that class's
 * field order, and tracks pending work in a dirty mask. setViewModel stores the model, sets bit
 * 0x1, notifies property 1 and requests a rebind, while invalidateAll resets the mask to 0x2.
 * executeBindings takes and clears the mask under the lock without writing to any view. The model
 * is therefore held for later reads rather than pushed into the views.
 */
package com.solrivio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPlaceAcitivityBindingImpl extends ActivityPlaceAcitivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 15, starting with the map, and these numbers are the indexes the
        // private constructor casts. For example, txtName is slot 3 and becomes the twelfth
        // constructor argument.
        sViewsWithIds.put(com.solrivio.android.R.id.map, 1);
        sViewsWithIds.put(com.solrivio.android.R.id.btnBack, 2);
        sViewsWithIds.put(com.solrivio.android.R.id.txtName, 3);
        sViewsWithIds.put(com.solrivio.android.R.id.txtCountCheckin, 4);
        sViewsWithIds.put(com.solrivio.android.R.id.layoutAddress, 5);
        sViewsWithIds.put(com.solrivio.android.R.id.txtAddress, 6);
        sViewsWithIds.put(com.solrivio.android.R.id.layoutStatus, 7);
        sViewsWithIds.put(com.solrivio.android.R.id.txtTime, 8);
        sViewsWithIds.put(com.solrivio.android.R.id.layoutPhone, 9);
        sViewsWithIds.put(com.solrivio.android.R.id.txtPhone, 10);
        sViewsWithIds.put(com.solrivio.android.R.id.layoutSite, 11);
        sViewsWithIds.put(com.solrivio.android.R.id.txtSite, 12);
        sViewsWithIds.put(com.solrivio.android.R.id.layoutEmail, 13);
        sViewsWithIds.put(com.solrivio.android.R.id.txtEmail, 14);
        sViewsWithIds.put(com.solrivio.android.R.id.btnChat, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlaceAcitivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 for the root and 1 to 15 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPlaceAcitivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, then picks each view out of the array by slot in the
        // parent's parameter order. For example, btnBack comes from slot 2 and map from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then stores this binding on the root so a
        // later bind on the same view finds it.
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
        // Id 1 is the id that setViewModel announces, so a caller setting variables by id reaches
        // the typed setter. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.solrivio.android.feature.place.PlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solrivio.android.feature.place.PlaceViewModel ViewModel) {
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

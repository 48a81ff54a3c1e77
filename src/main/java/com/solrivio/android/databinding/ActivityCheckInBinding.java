/*
 * Holds typed references to the check-in screen's views and the CheckInViewModel they report to,
 * and offers the inflate and bind entry points for R.layout.activity_check_in. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and both bind overloads go through
 * ViewDataBinding.bind. The concrete subclass fills the final view fields through the protected
 * constructor and implements setViewModel. getViewModel only reads the stored field.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrivio.android.feature.checkin.CheckInViewModel;

public abstract class ActivityCheckInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheckin;

  @NonNull
  public final LinearLayout btnFeeling;

  @NonNull
  public final LinearLayout btnPlaces;

  @NonNull
  public final LinearLayout btnStrains;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Privacy toggle; the subclass reads its checked state whenever this switch or btnCheckin is
   * clicked.
   */
  @NonNull
  public final SwitchCompat switchPublic;

  @NonNull
  public final TextView txtFeeling;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtStrain;

  /**
   * Plain View whose click the subclass routes to the view model's close action.
   */
  @NonNull
  public final View view3;

  /**
   * Stays null until setViewModel runs; the subclass's click handlers check it and ignore clicks
   * while it is null.
   */
  @Bindable
  protected CheckInViewModel mViewModel;

  /**
   * Views arrive in the order the subclass casts them from its bindings array. The subclass passes
   * 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ActivityCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckin, LinearLayout btnFeeling, LinearLayout btnPlaces,
      LinearLayout btnStrains, ImageView imageView3, ImageView imageView4, ImageView imgIcon,
      ImageView imgPin, ImageView imgShadow, ConstraintLayout layoutMain,
      SwitchCompat switchPublic, TextView txtFeeling, TextView txtPlace, TextView txtStrain,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckin = btnCheckin;
    this.btnFeeling = btnFeeling;
    this.btnPlaces = btnPlaces;
    this.btnStrains = btnStrains;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgIcon = imgIcon;
    this.imgPin = imgPin;
    this.imgShadow = imgShadow;
    this.layoutMain = layoutMain;
    this.switchPublic = switchPublic;
    this.txtFeeling = txtFeeling;
    this.txtPlace = txtPlace;
    this.txtStrain = txtStrain;
    this.view3 = view3;
  }

  /**
   * An implementation must store the model in mViewModel, since getViewModel returns that field,
   * and request a rebind.
   */
  public abstract void setViewModel(@Nullable CheckInViewModel viewModel);

  @Nullable
  public CheckInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckInBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_check_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must attach it, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckInBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_check_in, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_check_in instead of inflating a new one.
   */
  public static ActivityCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckInBinding)bind(component, view, com.solrivio.android.R.layout.activity_check_in);
  }
}

/*
 * Exposes the fifteen views with ids in the activity_place_acitivity layout and holds the
 * PlaceViewModel the layout binds to. The views include a MapView, five LinearLayout rows, their
 * TextViews, a back image and a chat text view. The abstract setViewModel is left to a subclass,
 * which is the only shown code that writes mViewModel, so getViewModel returns null until then.
 * Every inflate overload and bind reaches ViewDataBinding with the activity_place_acitivity layout
 * id. The overloads without a component use DataBindingUtil's default one, and bind casts the
 * result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.gms.maps.MapView;
import com.solrivio.android.feature.place.PlaceViewModel;

/**
 * Typed holder for the views of the activity_place_acitivity layout.
 */
public abstract class ActivityPlaceAcitivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutSite;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Public and final so the owning screen can reach the map directly. Nothing in this binding
   * writes to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCountCheckin;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSite;

  @NonNull
  public final TextView txtTime;

  /**
   * Bindable, so notifyPropertyChanged can announce a new model. Subclasses assign it in
   * setViewModel.
   */
  @Bindable
  protected PlaceViewModel mViewModel;

  /**
   * Parameters follow the field order, not the order of the array slots, and a subclass must pass
   * each view in this order. Swapping two TextView arguments would still compile but would fill
   * the wrong fields.
   */
  protected ActivityPlaceAcitivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnChat, LinearLayout layoutAddress, LinearLayout layoutEmail, LinearLayout layoutPhone, LinearLayout layoutSite, LinearLayout layoutStatus, MapView map, TextView txtAddress, TextView txtCountCheckin, TextView txtEmail, TextView txtName, TextView txtPhone, TextView txtSite, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChat = btnChat;
    this.layoutAddress = layoutAddress;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutSite = layoutSite;
    this.layoutStatus = layoutStatus;
    this.map = map;
    this.txtAddress = txtAddress;
    this.txtCountCheckin = txtCountCheckin;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtSite = txtSite;
    this.txtTime = txtTime;
  }

  public abstract void setViewModel(@Nullable PlaceViewModel viewModel);

  @Nullable
  public PlaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlaceAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
    // root is added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceAcitivityBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_place_acitivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaceAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceAcitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceAcitivityBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_place_acitivity, null, false, component);
  }

  public static ActivityPlaceAcitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaceAcitivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlaceAcitivityBinding)bind(component, view, com.solrivio.android.R.layout.activity_place_acitivity);
  }
}

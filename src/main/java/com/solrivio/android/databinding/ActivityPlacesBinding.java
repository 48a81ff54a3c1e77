/*
 * Exposes the back image, the RecyclerView and the message TextView of the activity_places layout
 * as final fields, and holds the CheckInViewModel the layout binds to. A subclass implements
 * setViewModel, the only shown writer of mViewModel, so getViewModel returns null before it runs.
 * All inflate and bind entry points pass the activity_places layout id to ViewDataBinding. The
 * ones without a component take DataBindingUtil's default.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solrivio.android.feature.checkin.CheckInViewModel;

/**
 * Typed holder for the views of the activity_places layout.
 */
public abstract class ActivityPlacesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMessage;

  /**
   * Bindable, so a replacement can be announced with notifyPropertyChanged.
   */
  @Bindable
  protected CheckInViewModel mViewModel;

  /**
   * The three views arrive already located in the inflated tree, and the fields cannot be
   * reassigned afterwards.
   */
  protected ActivityPlacesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RecyclerView recyclerView, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
    this.txtMessage = txtMessage;
  }

  public abstract void setViewModel(@Nullable CheckInViewModel viewModel);

  @Nullable
  public CheckInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlacesBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_places, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlacesBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_places, null, false, component);
  }

  public static ActivityPlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from activity_places. The cast expects
    // ViewDataBinding to return a binding for that layout.
    return (ActivityPlacesBinding)bind(component, view, com.solrivio.android.R.layout.activity_places);
  }
}

/*
 * Holds typed references to the countries screen's back button, header text, frame container and
 * list, with inflate and bind entry points for R.layout.activity_countries. The layout declares no
 * variables, so there is no view model field or setter. The screen's code has to fill the
 * RecyclerView and handle btnBack itself. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind in ViewDataBinding.bind.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCountriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Nothing here sets an adapter or layout manager; the list shows nothing until the caller sets
   * one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtHeader;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout watches no observable fields.
   */
  protected ActivityCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout frameLayout2, RecyclerView recyclerView, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.frameLayout2 = frameLayout2;
    this.recyclerView = recyclerView;
    this.txtHeader = txtHeader;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountriesBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_countries, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCountriesBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_countries, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_countries rather than inflating a new one.
   */
  public static ActivityCountriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCountriesBinding)bind(component, view, com.solrivio.android.R.layout.activity_countries);
  }
}

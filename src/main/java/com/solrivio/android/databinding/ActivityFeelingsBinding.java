/*
 * Holds typed references to the feelings screen's back button, list and title text, plus a
 * CheckInViewModel slot. Also offers inflate and bind entry points for R.layout.activity_feelings.
 * The view model type matches the check-in binding's, so one CheckInViewModel instance can be
 * given to both screens. setViewModel is left to a subclass. getViewModel returns mViewModel,
 * which stays null until something assigns it.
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

public abstract class ActivityFeelingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must supply them before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Protected so the subclass implementing setViewModel can store the model.
   */
  @Bindable
  protected CheckInViewModel mViewModel;

  /**
   * A subclass passes the views in this order after casting them from its bindings array.
   */
  protected ActivityFeelingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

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
  public static ActivityFeelingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeelingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeelingsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_feelings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityFeelingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeelingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeelingsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_feelings, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_feelings rather than inflating a new one.
   */
  public static ActivityFeelingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeelingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeelingsBinding)bind(component, view, com.solrivio.android.R.layout.activity_feelings);
  }
}

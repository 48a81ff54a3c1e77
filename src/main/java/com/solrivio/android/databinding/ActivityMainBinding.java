/*
 * Exposes the views of the activity_main layout as typed final fields and holds the MainViewModel
 * the layout binds to. Every static inflate and bind method ends in ViewDataBinding with the
 * activity_main layout id and returns the binding it builds. The overloads without a component
 * fill in DataBindingUtil's default one. A subclass supplies setViewModel, which is the only shown
 * code that writes mViewModel, so getViewModel returns null until it is called.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrivio.android.feature.main.ContainerHomeView;
import com.solrivio.android.feature.main.MainViewModel;

/**
 * Typed holder for the views of the activity_main layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCheckIn;

  @NonNull
  public final ContainerHomeView containerView;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Bindable, so a replacement can be announced through notifyPropertyChanged. Subclasses assign
   * it in setViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The subclass passes each view after finding it in the inflated tree, so these fields cannot
   * change for the life of the binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnCheckIn, ContainerHomeView containerView, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckIn = btnCheckIn;
    this.containerView = containerView;
    this.navView = navView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller decides the parent and whether to attach. With attachToRoot false, the parent
    // only supplies layout parameters; with true, the inflated root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, com.solrivio.android.R.layout.activity_main);
  }
}

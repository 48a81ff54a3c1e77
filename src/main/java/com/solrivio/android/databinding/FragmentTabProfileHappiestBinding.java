/*
 * Gives typed access to the views of the fragment_tab_profile_happiest layout (two arrow image
 * views, a month and year label, a linear layout and a view pager) and to the
 * ProfileHappiestViewModel bound to them. Every inflate and bind entry point ends in
 * ViewDataBinding with this layout's resource id. The shorter public overloads only add the
 * default DataBindingComponent. Storing the view model is left abstract, and
 * FragmentTabProfileHappiestBindingImpl implements it and uses the model for arrow clicks.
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
import androidx.viewpager.widget.ViewPager;

import com.solrivio.android.R;
import com.solrivio.android.feature.profile.happiest.ProfileHappiestViewModel;

/**
 * Abstract base whose view fields are final, so the same view instances stay tied to the binding
 * for its whole life.
 */
public abstract class FragmentTabProfileHappiestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtMonthYear;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected ProfileHappiestViewModel mViewModel;

  /**
   * Takes views already found in the inflated tree. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected FragmentTabProfileHappiestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, ImageView btnRight, LinearLayout linearLayout,
      TextView txtMonthYear, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.linearLayout = linearLayout;
    this.txtMonthYear = txtMonthYear;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable ProfileHappiestViewModel viewModel);

  @Nullable
  public ProfileHappiestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentTabProfileHappiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabProfileHappiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call, so every view field of the returned object is already set.
    return ViewDataBinding.<FragmentTabProfileHappiestBinding>inflateInternal(inflater, R.layout.fragment_tab_profile_happiest, root, attachToRoot, component);
  }

  /**
   * Inflates detached, passing a null parent and attachToRoot false through the overload below.
   */
  @NonNull
  public static FragmentTabProfileHappiestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabProfileHappiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabProfileHappiestBinding>inflateInternal(inflater, R.layout.fragment_tab_profile_happiest, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from this layout some other way, using the default
   * component.
   */
  public static FragmentTabProfileHappiestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabProfileHappiestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is typed as ViewDataBinding, hence the cast to this layout's binding
    // class.
    return (FragmentTabProfileHappiestBinding)bind(component, view, R.layout.fragment_tab_profile_happiest);
  }
}

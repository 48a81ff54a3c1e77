/*
 * Holds typed references to the seven views of the fragment_profile layout, three ImageViews, a
 * TabLayout, two TextViews and a ViewPager, along with the ProfileViewModel set on it. All static
 * inflate and bind methods resolve to ViewDataBinding.inflateInternal or bind with the
 * fragment_profile layout id and cast the result; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel to store into
 * mViewModel, which getViewModel returns.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.solrivio.android.feature.profile.ProfileViewModel;

/**
 * Typed holder for the views of the fragment_profile layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * View parameters come in alphabetical order of field name, so a subclass must pass each slot's
   * view in that order, whatever the slot numbering.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ImageView btnSettings, ImageView imgUser, TabLayout tabsLayout, TextView txtCountry, TextView txtUserName, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.imgUser = imgUser;
    this.tabsLayout = tabsLayout;
    this.txtCountry = txtCountry;
    this.txtUserName = txtUserName;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the view tree from fragment_profile and, when attachToRoot is true,
    // adds it to root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind, since the int layout id makes
    // it a different overload from this one.
    return (FragmentProfileBinding)bind(component, view, com.solrivio.android.R.layout.fragment_profile);
  }
}

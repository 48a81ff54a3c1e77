/*
 * Gives typed access to the views of the fragment_tab_world_profile_happiest layout (two arrow
 * image views, a month and year label, a linear layout and a view pager) and to the
 * WorldProfileHappiestViewModel bound to them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component supply DataBindingUtil's default one.
 * FragmentTabWorldProfileHappiestBindingImpl implements setViewModel and forwards arrow clicks to
 * the stored model.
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
import com.solrivio.android.feature.profile.world.happiest.WorldProfileHappiestViewModel;

/**
 * The view fields are final and set only in the constructor, so they always point at the views of
 * the inflated tree.
 */
public abstract class FragmentTabWorldProfileHappiestBinding extends ViewDataBinding {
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

  /**
   * Null until setViewModel runs. Click handling in the subclass reads this field directly at
   * click time.
   */
  @Bindable
  protected WorldProfileHappiestViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected FragmentTabWorldProfileHappiestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, ImageView btnRight, LinearLayout linearLayout,
      TextView txtMonthYear, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.linearLayout = linearLayout;
    this.txtMonthYear = txtMonthYear;
    this.viewpager = viewpager;
  }

  /**
   * Implementations must store the model in mViewModel, since getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable WorldProfileHappiestViewModel viewModel);

  @Nullable
  public WorldProfileHappiestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default DataBindingComponent. When attachToRoot is false, the root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentTabWorldProfileHappiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabWorldProfileHappiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation paths converge here or on the twin below, so this layout id is named only in
    // these calls and in bind.
    return ViewDataBinding.<FragmentTabWorldProfileHappiestBinding>inflateInternal(inflater, R.layout.fragment_tab_world_profile_happiest, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, equivalent to a null root with attachToRoot false.
   */
  @NonNull
  public static FragmentTabWorldProfileHappiestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTabWorldProfileHappiestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabWorldProfileHappiestBinding>inflateInternal(inflater, R.layout.fragment_tab_world_profile_happiest, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static FragmentTabWorldProfileHappiestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTabWorldProfileHappiestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base bind call returns the generic ViewDataBinding type.
    return (FragmentTabWorldProfileHappiestBinding)bind(component, view, R.layout.fragment_tab_world_profile_happiest);
  }
}

/*
 * Gives typed access to the views of the fragment_world_profile layout (a header area with a
 * frame, image and three labels, a card, a tab layout and a view pager) and to the
 * WorldProfileViewModel bound to them. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload resolves to
 * ViewDataBinding.bind with that id. Overloads without a component argument pass DataBindingUtil's
 * default component. FragmentWorldProfileBindingImpl maps the views into slots and stores the view
 * model.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrivio.android.R;
import com.solrivio.android.feature.profile.world.WorldProfileViewModel;

/**
 * All eight view fields are final and non-null, fixed at construction for the binding's lifetime.
 */
public abstract class FragmentWorldProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtCountHappy;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the model most recently passed to setViewModel, or null before any call.
   */
  @Bindable
  protected WorldProfileViewModel mViewModel;

  /**
   * Accepts views already located by the subclass's slot mapping. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentWorldProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, FrameLayout frameLayout2, ImageView imageView7,
      TabLayout tabsLayout, TextView textView6, TextView txtCountHappy, TextView txtHeader,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout2 = frameLayout2;
    this.imageView7 = imageView7;
    this.tabsLayout = tabsLayout;
    this.textView6 = textView6;
    this.txtCountHappy = txtCountHappy;
    this.txtHeader = txtHeader;
    this.viewpager = viewpager;
  }

  /**
   * getViewModel returns mViewModel, so implementations must store the argument there.
   */
  public abstract void setViewModel(@Nullable WorldProfileViewModel viewModel);

  @Nullable
  public WorldProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static FragmentWorldProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorldProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together, so every view field is populated on return.
    return ViewDataBinding.<FragmentWorldProfileBinding>inflateInternal(inflater, R.layout.fragment_world_profile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached, as with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentWorldProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorldProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldProfileBinding>inflateInternal(inflater, R.layout.fragment_world_profile, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout, using the default component.
   */
  public static FragmentWorldProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWorldProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind call is typed as ViewDataBinding.
    return (FragmentWorldProfileBinding)bind(component, view, R.layout.fragment_world_profile);
  }
}

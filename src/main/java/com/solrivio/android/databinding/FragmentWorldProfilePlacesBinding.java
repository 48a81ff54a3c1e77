/*
 * Gives typed access to the views of the fragment_world_profile_places layout (an image, an
 * empty-state linear layout, a progress bar and a recycler view) and to the
 * WorldProfilePlacesViewModel bound to them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument add DataBindingUtil's default
 * component. Storing the view model is abstract and is left to a subclass.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivio.android.R;
import com.solrivio.android.feature.profile.world.places.WorldProfilePlacesViewModel;

/**
 * Its four view fields are final and set once in the constructor, so they always refer to the
 * views of the tree this binding was created for.
 */
public abstract class FragmentWorldProfilePlacesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected WorldProfilePlacesViewModel mViewModel;

  /**
   * Takes views already located in the inflated tree. _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected FragmentWorldProfilePlacesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView6, LinearLayout layoutEmpty, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must store the argument in that field.
   */
  public abstract void setViewModel(@Nullable WorldProfilePlacesViewModel viewModel);

  @Nullable
  public WorldProfilePlacesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies the default DataBindingComponent. When attachToRoot is false, the root only
   * contributes layout parameters.
   */
  @NonNull
  public static FragmentWorldProfilePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorldProfilePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds together, so the returned object already holds all four views.
    return ViewDataBinding.<FragmentWorldProfilePlacesBinding>inflateInternal(inflater, R.layout.fragment_world_profile_places, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, matching a null root and attachToRoot false in the overload below.
   */
  @NonNull
  public static FragmentWorldProfilePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorldProfilePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorldProfilePlacesBinding>inflateInternal(inflater, R.layout.fragment_world_profile_places, null, false, component);
  }

  /**
   * Creates the binding for a view tree already inflated from this layout, using the default
   * component.
   */
  public static FragmentWorldProfilePlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWorldProfilePlacesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base bind call returns the general ViewDataBinding type.
    return (FragmentWorldProfilePlacesBinding)bind(component, view, R.layout.fragment_world_profile_places);
  }
}

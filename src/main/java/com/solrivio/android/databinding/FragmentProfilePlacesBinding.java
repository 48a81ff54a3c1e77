/*
 * Holds typed references to the empty-state LinearLayout, ProgressBar and RecyclerView of the
 * fragment_profile_places layout, plus the ProfilePlacesViewModel set on it. The static inflate
 * methods create the tree through ViewDataBinding.inflateInternal, and the bind methods wrap an
 * existing view through ViewDataBinding.bind, both with that layout id; the overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel to fill
 * mViewModel, which getViewModel returns.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solrivio.android.feature.profile.places.ProfilePlacesViewModel;

/**
 * Typed holder for the views of the fragment_profile_places layout.
 */
public abstract class FragmentProfilePlacesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProfilePlacesViewModel mViewModel;

  /**
   * The three views arrive in field-name order and are stored unchanged; _localFieldCount tells
   * the parent how many observable fields a subclass tracks.
   */
  protected FragmentProfilePlacesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutEmpty, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ProfilePlacesViewModel viewModel);

  @Nullable
  public ProfilePlacesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfilePlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfilePlacesBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_profile_places, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfilePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePlacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new tree is returned detached from any
    // parent.
    return ViewDataBinding.<FragmentProfilePlacesBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_profile_places, null, false, component);
  }

  public static FragmentProfilePlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited ViewDataBinding.bind(Object, View, int), not to this two-argument
    // method.
    return (FragmentProfilePlacesBinding)bind(component, view, com.solrivio.android.R.layout.fragment_profile_places);
  }
}

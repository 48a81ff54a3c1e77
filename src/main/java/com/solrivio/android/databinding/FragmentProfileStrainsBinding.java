/*
 * Holds typed references to the empty-state LinearLayout, ProgressBar and RecyclerView of the
 * fragment_profile_strains layout, along with the ProfileStrainsViewModel set on it. Inflating
 * goes through ViewDataBinding.inflateInternal and wrapping an existing view through
 * ViewDataBinding.bind, each with that layout id and cast to this type; overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass implements setViewModel to fill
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
import com.solrivio.android.feature.profile.strains.ProfileStrainsViewModel;

/**
 * Typed holder for the views of the fragment_profile_strains layout.
 */
public abstract class FragmentProfileStrainsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProfileStrainsViewModel mViewModel;

  protected FragmentProfileStrainsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutEmpty, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ProfileStrainsViewModel viewModel);

  @Nullable
  public ProfileStrainsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileStrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileStrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentProfileStrainsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_profile_strains, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileStrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileStrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileStrainsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_profile_strains, null, false, component);
  }

  public static FragmentProfileStrainsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileStrainsBinding bind(@NonNull View view, @Nullable Object component) {
    // The int layout id selects the inherited three-argument ViewDataBinding.bind, so this does
    // not recurse.
    return (FragmentProfileStrainsBinding)bind(component, view, com.solrivio.android.R.layout.fragment_profile_strains);
  }
}

/*
 * Holds typed references to the ten views of the fragment_settings layout, one back ImageView,
 * seven TextViews named as buttons and two SwitchCompat toggles, plus the SettingsViewModel set on
 * it. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_settings layout id and casts the result to this type;
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement
 * setViewModel to store into mViewModel, which getViewModel returns.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solrivio.android.feature.settings.SettingsViewModel;

/**
 * Typed holder for the views of the fragment_settings layout.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed TextView despite the btn prefix, as are the other btn fields after btnBack; only
   * TextView and View methods are available without a cast.
   */
  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnTerms;

  /**
   * SwitchCompat exposes isChecked and setChecked for reading and setting the toggle state.
   */
  @NonNull
  public final SwitchCompat switchPrivacy;

  @NonNull
  public final SwitchCompat switchPush;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The ten views arrive in alphabetical order of field name and are stored unchanged; a subclass
   * must pass its slots in this order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnChangePassword, TextView btnContact, TextView btnEditProfile, TextView btnLogout, TextView btnPrivacy, TextView btnPrivacyPolicy, TextView btnTerms, SwitchCompat switchPrivacy, SwitchCompat switchPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChangePassword = btnChangePassword;
    this.btnContact = btnContact;
    this.btnEditProfile = btnEditProfile;
    this.btnLogout = btnLogout;
    this.btnPrivacy = btnPrivacy;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTerms = btnTerms;
    this.switchPrivacy = switchPrivacy;
    this.switchPush = switchPush;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to the inherited ViewDataBinding.bind, not to this method.
    return (FragmentSettingsBinding)bind(component, view, com.solrivio.android.R.layout.fragment_settings);
  }
}

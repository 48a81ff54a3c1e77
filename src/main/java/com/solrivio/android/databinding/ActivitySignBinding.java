/*
 * Exposes the activity_sign layout's email, Facebook and Google sign-in text views, a Facebook
 * LoginButton and the terms text, and holds the SignViewModel the layout binds to. A subclass
 * implements setViewModel and is the only shown writer of mViewModel, so getViewModel is null
 * until it runs. Every inflate and bind entry point passes the activity_sign layout id to
 * ViewDataBinding. DataBindingUtil's default component is used where none is given.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.login.widget.LoginButton;
import com.solrivio.android.feature.sign.SignViewModel;

/**
 * Typed holder for the views of the activity_sign layout.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final TextView btnGoogle;

  /**
   * This binding only exposes the LoginButton and attaches no listener to it.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final TextView txtTerms;

  /**
   * Bindable, so notifyPropertyChanged can report a new model. The subclass's click handlers read
   * it at click time.
   */
  @Bindable
  protected SignViewModel mViewModel;

  /**
   * Receives the five views already located by the subclass, and their order here must match the
   * subclass's arguments.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEmail, TextView btnFacebook, TextView btnGoogle, LoginButton loginButton, TextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.loginButton = loginButton;
    this.txtTerms = txtTerms;
  }

  public abstract void setViewModel(@Nullable SignViewModel viewModel);

  @Nullable
  public SignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign, null, false, component);
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignBinding)bind(component, view, com.solrivio.android.R.layout.activity_sign);
  }
}

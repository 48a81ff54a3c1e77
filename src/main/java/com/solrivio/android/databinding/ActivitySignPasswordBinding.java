/*
 * Exposes the back arrow, the forgot-password button, the next button and the password EditText of
 * activity_sign_password as typed fields, plus a bindable SignEmailViewModel. The static inflate
 * and bind factories give the layout id to the data binding runtime, which creates the concrete
 * subclass and fills these fields once through the constructor. The view model is supplied
 * afterwards with setViewModel.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solrivio.android.feature.sign.email.SignEmailViewModel;

/**
 * Typed holder for the views of the activity_sign_password layout.
 */
public abstract class ActivitySignPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtTextPassword;

  /**
   * Null until setViewModel is called; getViewModel reads it back.
   */
  @Bindable
  protected SignEmailViewModel mViewModel;

  /**
   * Two TextView parameters sit next to each other, so swapping btnForgotPassword and btnNext in a
   * caller would still compile but bind the wrong buttons.
   */
  protected ActivitySignPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnForgotPassword, TextView btnNext, EditText edtTextPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNext = btnNext;
    this.edtTextPassword = edtTextPassword;
  }

  /**
   * Implemented by the concrete subclass, which records the value, flags it and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable SignEmailViewModel viewModel);

  @Nullable
  public SignEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sign_password under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ActivitySignPasswordBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignPasswordBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign_password, null, false, component);
  }

  public static ActivitySignPasswordBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must have been inflated from activity_sign_password.
    return (ActivitySignPasswordBinding)bind(component, view, com.solrivio.android.R.layout.activity_sign_password);
  }
}

/*
 * Exposes the back arrow, the next button and the name, password and confirm-password EditText
 * fields of activity_signup_actvity as typed fields, plus a bindable SignEmailViewModel. The
 * static inflate and bind factories hand the layout id to the data binding runtime, which builds
 * the concrete subclass. That subclass's constructor fills the fields once, and the view model
 * arrives later through setViewModel.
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
 * Typed holder for the views of the activity_signup_actvity layout.
 */
public abstract class ActivitySignupActvityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  /**
   * Stays null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected SignEmailViewModel mViewModel;

  /**
   * The three EditText parameters share a type and come in the order confirm-password, name,
   * password, not in the order of their binding slots. A caller that mixes them up still compiles
   * but binds the wrong fields.
   */
  protected ActivitySignupActvityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnNext, EditText edtConfirmPassword, EditText edtName, EditText edtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
  }

  /**
   * The concrete subclass stores the value, flags the change and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SignEmailViewModel viewModel);

  @Nullable
  public SignEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignupActvityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupActvityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_signup_actvity under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySignupActvityBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_signup_actvity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupActvityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignupActvityBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_signup_actvity, null, false, component);
  }

  public static ActivitySignupActvityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupActvityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_signup_actvity.
    return (ActivitySignupActvityBinding)bind(component, view, com.solrivio.android.R.layout.activity_signup_actvity);
  }
}

/*
 * Abstract typed binding for activity_forgot_password_actvity. It exposes the back image, the next
 * button and two password fields as public final views, plus a bindable SignEmailViewModel. A
 * concrete subclass passes the mapped views to the constructor and implements setViewModel, which
 * writes mViewModel for getViewModel. The inflate overloads end in inflateInternal with this
 * layout id, and bind wraps a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component.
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
 * Typed holder for the views of the activity_forgot_password_actvity layout.
 */
public abstract class ActivityForgotPasswordActvityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  /**
   * Null until setViewModel runs; the subclass's click handler reads it at click time.
   */
  @Bindable
  protected SignEmailViewModel mViewModel;

  /**
   * Only stores the views, which arrive already cast from the subclass's bindings array.
   */
  protected ActivityForgotPasswordActvityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnNext, EditText edtConfirmPassword, EditText edtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
  }

  public abstract void setViewModel(@Nullable SignEmailViewModel viewModel);

  @Nullable
  public SignEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordActvityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordActvityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordActvityBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_forgot_password_actvity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordActvityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityForgotPasswordActvityBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_forgot_password_actvity, null, false, component);
  }

  public static ActivityForgotPasswordActvityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordActvityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by this layout id, and the result is cast to this type.
    return (ActivityForgotPasswordActvityBinding)bind(component, view, com.solrivio.android.R.layout.activity_forgot_password_actvity);
  }
}

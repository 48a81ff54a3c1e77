/*
 * Abstract typed binding for activity_change_password. It exposes the back image, the confirm
 * button and three password fields as public final views, plus a bindable ChangePasswordViewModel.
 * A concrete subclass passes the mapped views into the constructor and implements setViewModel.
 * getViewModel reads the shared mViewModel field that the subclass writes. The inflate overloads
 * end in inflateInternal with this layout id, and overloads without a component use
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
import com.solrivio.android.feature.password.ChangePasswordViewModel;

/**
 * Typed holder for the views of the activity_change_password layout.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtPassword;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it; it stays null until a
   * view model is set.
   */
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's mapped bindings array; this constructor only
   * stores them.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnConfirm, EditText edtConfirmPassword, EditText edtNewPassword, EditText edtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnConfirm = btnConfirm;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtPassword = edtPassword;
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by this layout id, and the result is cast to this type.
    return (ActivityChangePasswordBinding)bind(component, view, com.solrivio.android.R.layout.activity_change_password);
  }
}

/*
 * Exposes the back arrow, the next button and the single EditText of activity_sign_email as typed
 * fields, along with a bindable SignEmailViewModel. The static inflate and bind factories pass the
 * layout id to the data binding runtime, which builds the concrete subclass. That subclass's
 * constructor fills the fields once, and the view model arrives later through setViewModel.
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
 * Typed holder for the views of the activity_sign_email layout.
 */
public abstract class ActivitySignEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtText;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected SignEmailViewModel mViewModel;

  /**
   * The views arrive already looked up and must come in field order: back, btnNext, edtText.
   */
  protected ActivitySignEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnNext, EditText edtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.edtText = edtText;
  }

  /**
   * The concrete subclass stores the value, flags it as dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignEmailViewModel viewModel);

  @Nullable
  public SignEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sign_email under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySignEmailBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignEmailBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign_email, null, false, component);
  }

  public static ActivitySignEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's result is cast, so the view must be the root of an activity_sign_email
    // inflation.
    return (ActivitySignEmailBinding)bind(component, view, com.solrivio.android.R.layout.activity_sign_email);
  }
}

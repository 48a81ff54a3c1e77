/*
 * Exposes the back arrow, the next button and the four code EditText fields of activity_sign_code
 * as typed fields, plus a bindable SignEmailViewModel. Callers get an instance from one of the
 * static inflate or bind factories. These hand the layout id to the data binding runtime, which
 * builds the concrete subclass, and that subclass's constructor fills the fields once. The view
 * model is supplied later through setViewModel, which only the subclass implements.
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
 * Typed holder for the views of the activity_sign_code layout.
 */
public abstract class ActivitySignCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText edtCode1;

  @NonNull
  public final EditText edtCode2;

  @NonNull
  public final EditText edtCode3;

  @NonNull
  public final EditText edtCode4;

  /**
   * Holds the view model given to setViewModel; it stays null until then, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected SignEmailViewModel mViewModel;

  /**
   * Receives views that the runtime has already looked up, in the declaration order of the fields,
   * so a subclass that passes the four EditText views out of order would put the wrong view in a
   * field.
   */
  protected ActivitySignCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnNext, EditText edtCode1, EditText edtCode2, EditText edtCode3, EditText edtCode4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnNext = btnNext;
    this.edtCode1 = edtCode1;
    this.edtCode2 = edtCode2;
    this.edtCode3 = edtCode3;
    this.edtCode4 = edtCode4;
  }

  /**
   * Implemented by the concrete subclass, which also marks the binding dirty and asks for a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SignEmailViewModel viewModel);

  @Nullable
  public SignEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySignCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sign_code with the given parent and attach flag and returns the binding
    // the runtime creates for it.
    return ViewDataBinding.<ActivitySignCodeBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignCodeBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_sign_code, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivitySignCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's result is cast to this type, so the view must come from activity_sign_code.
    return (ActivitySignCodeBinding)bind(component, view, com.solrivio.android.R.layout.activity_sign_code);
  }
}

/*
 * Abstract typed binding for the activity_change_name layout; it exposes no views and no
 * variables. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * The bind overloads cast the result of the base bind for a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of the activity_change_name layout.
 */
public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  /**
   * Passes the count of observed local fields straight to the base class; the concrete subclass
   * supplies the number.
   */
  protected ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_change_name, null, false, component);
  }

  public static ActivityChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by this layout id, and the result is cast to this type.
    return (ActivityChangeNameBinding)bind(component, view, com.solrivio.android.R.layout.activity_change_name);
  }
}

/*
 * Gives typed access to the activity_place_acitivity2 layout, which has no views with ids and
 * binds no variable. The inflate overloads and bind all delegate to ViewDataBinding with that
 * layout id. The overloads without a component argument supply DataBindingUtil's default
 * component. bind casts whatever binding ViewDataBinding returns for a view that is already
 * inflated.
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
 * Typed holder for the views of the activity_place_acitivity2 layout.
 */
public abstract class ActivityPlaceAcitivity2Binding extends ViewDataBinding {
  /**
   * Only the binding component, the root and a count of observed fields reach ViewDataBinding,
   * because there are no view fields to assign.
   */
  protected ActivityPlaceAcitivity2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPlaceAcitivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceAcitivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceAcitivity2Binding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_place_acitivity2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaceAcitivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceAcitivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityPlaceAcitivity2Binding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_place_acitivity2, null, false, component);
  }

  public static ActivityPlaceAcitivity2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaceAcitivity2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlaceAcitivity2Binding)bind(component, view, com.solrivio.android.R.layout.activity_place_acitivity2);
  }
}

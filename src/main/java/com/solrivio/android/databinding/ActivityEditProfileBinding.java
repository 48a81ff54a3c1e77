/*
 * Holds typed references to the edit-profile views (back button, confirm button, name field, user
 * image) and the EditProfileViewModel they report to. Also offers inflate and bind entry points
 * for R.layout.activity_edit_profile. The subclass fills the view fields through the protected
 * constructor and implements setViewModel. getViewModel returns the last stored model, or null
 * before any has been set.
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

import com.solrivio.android.feature.editprofile.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The subclass reads its full text on every text change and on confirm, and passes it to the
   * view model.
   */
  @NonNull
  public final EditText edtName;

  /**
   * A click on it makes the subclass ask the view model for a photo.
   */
  @NonNull
  public final ImageView imgUser;

  /**
   * Subclass click and text handlers check this and do nothing while it is null.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnConfirm, EditText edtName, ImageView imgUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.edtName = edtName;
    this.imgUser = imgUser;
  }

  /**
   * An implementation must store the model here and request a rebind for getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_edit_profile.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, com.solrivio.android.R.layout.activity_edit_profile);
  }
}

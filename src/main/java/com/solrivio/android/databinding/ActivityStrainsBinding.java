/*
 * Exposes the back button, search view, tab strip, toolbar and view pager of activity_strains as
 * typed fields, together with a bindable CheckInViewModel. The static inflate and bind factories
 * pass the layout id to the data binding runtime, which builds a concrete subclass and fills these
 * fields once through the constructor. setViewModel is left to that subclass, and getViewModel
 * returns whatever it stored.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.solrivio.android.feature.checkin.CheckInViewModel;

/**
 * Typed holder for the views of the activity_strains layout.
 */
public abstract class ActivityStrainsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Null until setViewModel runs on the concrete subclass.
   */
  @Bindable
  protected CheckInViewModel mViewModel;

  /**
   * The views arrive already looked up, in the field order btnBack, searchView, tabs, toolbar,
   * viewpager.
   */
  protected ActivityStrainsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, SimpleSearchView searchView, SmartTabLayout tabs, Toolbar toolbar, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.searchView = searchView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Left to the concrete subclass, which decides how the model change is recorded.
   */
  public abstract void setViewModel(@Nullable CheckInViewModel viewModel);

  @Nullable
  public CheckInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_strains under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ActivityStrainsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_strains, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStrainsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStrainsBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_strains, null, false, component);
  }

  public static ActivityStrainsBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStrainsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view came from activity_strains.
    return (ActivityStrainsBinding)bind(component, view, com.solrivio.android.R.layout.activity_strains);
  }
}

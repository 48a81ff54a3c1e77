/*
 * Holds typed references to the empty-state LinearLayout and the RecyclerView of the
 * fragment_chat_list layout, plus the ChatListViewModel set on it. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with that layout id and casts the result
 * to this type; overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * A subclass supplies setViewModel, which stores the value that getViewModel returns.
 */
package com.solrivio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solrivio.android.feature.chat.list.ChatListViewModel;

/**
 * Typed holder for the views of the fragment_chat_list layout.
 */
public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ChatListViewModel mViewModel;

  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutEmpty, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached and the new tree is
    // the binding's root.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, com.solrivio.android.R.layout.fragment_chat_list, null, false, component);
  }

  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to the inherited ViewDataBinding.bind(Object, View, int),
    // not back to this method.
    return (FragmentChatListBinding)bind(component, view, com.solrivio.android.R.layout.fragment_chat_list);
  }
}

/*
 * Abstract typed binding for activity_chat_detail. It exposes the back image, send button, message
 * field, user image, message list and user name as public final views, plus a bindable
 * ChatViewModel. A concrete subclass passes the mapped views to the constructor and implements
 * setViewModel, which writes the mViewModel field that getViewModel returns. The inflate overloads
 * end in inflateInternal with this layout id, and bind wraps a view already inflated from that
 * layout. Overloads without a component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.solrivio.android.feature.chat.detail.ChatViewModel;

/**
 * Typed holder for the views of the activity_chat_detail layout.
 */
public abstract class ActivityChatDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtUserName;

  /**
   * Null until setViewModel runs; the subclass's event handlers read it at the moment an event
   * fires.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Only stores the views; the subclass supplies them already cast from its bindings array.
   */
  protected ActivityChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView btnSendMessage, EditText edtMessage, ImageView imgUser, RecyclerView recyclerView, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnSendMessage = btnSendMessage;
    this.edtMessage = edtMessage;
    this.imgUser = imgUser;
    this.recyclerView = recyclerView;
    this.txtUserName = txtUserName;
  }

  /**
   * The subclass stores the model, flags a rebind and notifies observers of the change.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_chat_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, com.solrivio.android.R.layout.activity_chat_detail, null, false, component);
  }

  public static ActivityChatDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding by this layout id, and the result is cast to this type.
    return (ActivityChatDetailBinding)bind(component, view, com.solrivio.android.R.layout.activity_chat_detail);
  }
}

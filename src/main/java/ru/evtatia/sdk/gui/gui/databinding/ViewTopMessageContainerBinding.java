/*
 * Binds the view_top_message_container layout, whose root FrameLayout is itself the message
 * container, so no child lookup is needed. inflate creates it detached, adds it to parent when
 * attachToParent is true, and passes it to bind.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewTopMessageContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout messageContainer;

  private ViewTopMessageContainerBinding(FrameLayout rootView, FrameLayout messageContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
  }

  public static ViewTopMessageContainerBinding bind(View rootView) {
    // Null is rejected by name here because the casts below would otherwise let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's only exposed view is its root, so messageContainer and rootView end up pointing
    // to the same object.
    FrameLayout messageContainer = (FrameLayout) rootView;
    return new ViewTopMessageContainerBinding((FrameLayout) rootView, messageContainer);
  }

  public static ViewTopMessageContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTopMessageContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_top_message_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the ym_gui_item_link layout's left image container, link and title to typed fields.
 * inflate attaches the layout into a non-null parent and binds that parent, so the parent is the
 * root. bind fails on the first required child it cannot find.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemLinkBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout leftImageContainer;

  @NonNull
  public final TextBodyView link;

  @NonNull
  public final TextBodyView title;

  private YmGuiItemLinkBinding(@NonNull View rootView,
      @NonNull FrameLayout leftImageContainer, @NonNull TextBodyView link,
      @NonNull TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join the parent's children, and bind then searches from the parent.
    inflater.inflate(R.layout.ym_gui_item_link, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiItemLinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Checked in the order left_image_container, link, title; only the first missing ID is
    // reported.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.link;
      TextBodyView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemLinkBinding((View) rootView, leftImageContainer, link, title);
    }
    // Example: if only title is absent, the first two lookups pass and id ends as R.id.title,
    // whose resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ym_gui_item_detail layout's left image container, title text and value text to fields.
 * bind checks the three IDs in that order under the root and throws on the first absent one.
 * inflate puts the layout into a parent that must not be null and binds the parent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemDetailBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout leftImageContainer;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDetailBinding(View rootView, FrameLayout leftImageContainer, TextBodyView title,
      TextBodyView value) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextBodyView value = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new YmGuiItemDetailBinding(rootView, leftImageContainer, title, value);
    }
    // Reached only by a break, with id holding the ID that failed. For example, a missing value
    // produces the value resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_detail, parent);
    return bind(parent);
  }
}

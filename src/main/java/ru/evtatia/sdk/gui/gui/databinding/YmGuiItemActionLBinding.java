/*
 * Binds the four child views of the ym_gui_item_action_l layout, an action image, a left image
 * container, a subtitle caption and a title body text, to typed public fields. bind looks each one
 * up under a given root and throws on the first one that is absent. inflate adds the layout's
 * views into a parent that must not be null and then binds that parent, so the parent becomes the
 * root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemActionLBinding implements ViewBinding {
  /**
   * Root passed to bind. When the binding comes from inflate this is the caller's parent group,
   * not a fresh view, so getRoot returns that parent.
   */
  private final View rootView;

  public final AppCompatImageView action;

  public final FrameLayout leftImageContainer;

  public final TextCaption1View subTitle;

  public final TextBodyView title;

  private YmGuiItemActionLBinding(View rootView, AppCompatImageView action,
      FrameLayout leftImageContainer, TextCaption1View subTitle, TextBodyView title) {
    this.rootView = rootView;
    this.action = action;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemActionLBinding bind(View rootView) {
    // Holds the ID that was looked up last. When the block is left early it names the view that
    // was not found, and the error message reports it.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both sub_title and title are
    // absent, only sub_title is reported.
    missingId: {
      id = R.id.action;
      AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.left_image_container;
      FrameLayout leftImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextCaption1View subTitle = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemActionLBinding(rootView, action, leftImageContainer,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemActionLBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_action_l, parent);
    return bind(parent);
  }
}

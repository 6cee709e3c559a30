/*
 * Binds the three child views of the ym_gui_item_bonus layout, a bonus image, a left image
 * container and a title text, to public final fields. bind finds each by ID under the root in a
 * fixed order and throws on the first missing one. inflate attaches the layout to a required
 * parent and binds that parent.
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

public final class YmGuiItemBonusBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView bonus;

  public final FrameLayout leftImageContainer;

  public final TextBodyView title;

  private YmGuiItemBonusBinding(View rootView, AppCompatImageView bonus,
      FrameLayout leftImageContainer, TextBodyView title) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemBonusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bonus;
      // If a view is found under this ID but is of another class, the cast throws
      // ClassCastException instead of taking the missing-ID path.
      AppCompatImageView bonus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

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

      return new YmGuiItemBonusBinding(rootView, bonus, leftImageContainer, title);
    }
    // Turns the numeric ID into its full resource name so the exception text identifies the view.
    // For example, the message names the title ID when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemBonusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_bonus, parent);
    return bind(parent);
  }
}

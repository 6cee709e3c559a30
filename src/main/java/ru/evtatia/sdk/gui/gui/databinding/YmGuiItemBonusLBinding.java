/*
 * Binds the four child views of the ym_gui_item_bonus_l layout, a bonus image, a left image
 * container, a subtitle caption and a title body text, as fields of one object. bind looks them up
 * in order under the root view and throws when one is absent. inflate inflates into a parent that
 * may not be null and binds the parent itself, which is then what getRoot returns.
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

public final class YmGuiItemBonusLBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView bonus;

  public final FrameLayout leftImageContainer;

  public final TextCaption1View subTitle;

  public final TextBodyView title;

  private YmGuiItemBonusLBinding(View rootView, AppCompatImageView bonus,
      FrameLayout leftImageContainer, TextCaption1View subTitle, TextBodyView title) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemBonusLBinding bind(View rootView) {
    int id;
    // The first lookup that returns null leaves this labeled block by break. Control then falls to
    // the code after the block with id still set to that lookup's ID.
    missingId: {
      id = R.id.bonus;
      AppCompatImageView bonus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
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

      return new YmGuiItemBonusLBinding(rootView, bonus, leftImageContainer,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent throws NullPointerException before inflating, because the views are attached to
   * the parent and looked up there.
   */
  public static YmGuiItemBonusLBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_bonus_l, parent);
    return bind(parent);
  }
}

/*
 * Binds the five child views of the ym_gui_item_detail_l layout: a left image container, subtitle
 * and subvalue captions, and title and value body texts. bind looks them up under the root in that
 * order and throws naming the first absent ID. inflate attaches the layout to a non-null parent
 * and binds the parent. Nothing is cached, so each bind call does a fresh lookup and returns a new
 * object.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemDetailLBinding implements ViewBinding {
  /**
   * Root supplied to bind. Through inflate it is the caller's parent, so getRoot returns a group
   * that may also hold other children.
   */
  private final View rootView;

  public final FrameLayout leftImageContainer;

  public final TextCaption1View subTitle;

  public final TextCaption1View subValue;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDetailLBinding(View rootView, FrameLayout leftImageContainer,
      TextCaption1View subTitle, TextCaption1View subValue, TextBodyView title, TextBodyView value) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.subValue = subValue;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDetailLBinding bind(View rootView) {
    int id;
    // The five lookups run in sequence. If sub_value and value are both missing, id is sub_value
    // when the break happens, so only that name is reported.
    missingId: {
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

      id = R.id.sub_value;
      TextCaption1View subValue = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (subValue == null) {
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

      return new YmGuiItemDetailLBinding(rootView, leftImageContainer, subTitle,
          subValue, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent is checked before inflation, so the null case fails with the message parent rather
   * than inside the inflater.
   */
  public static YmGuiItemDetailLBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_detail_l, parent);
    return bind(parent);
  }
}

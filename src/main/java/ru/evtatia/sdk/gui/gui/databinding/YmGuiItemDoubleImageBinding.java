/*
 * Binds the ym_gui_item_double_image layout's left and right image containers, subtitle caption
 * and title text to fields. bind looks them up under the root in that order and throws naming the
 * first ID that is missing. inflate attaches the layout to a required parent and binds that
 * parent, which getRoot then returns.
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

public final class YmGuiItemDoubleImageBinding implements ViewBinding {
  private final View rootView;

  /**
   * The left and right containers have distinct IDs and both must exist. A root that has only the
   * left one fails at right_image_container.
   */
  public final FrameLayout leftImageContainer;

  public final FrameLayout rightImageContainer;

  public final TextCaption1View subTitle;

  public final TextBodyView title;

  private YmGuiItemDoubleImageBinding(View rootView, FrameLayout leftImageContainer,
      FrameLayout rightImageContainer, TextCaption1View subTitle, TextBodyView title) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.rightImageContainer = rightImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDoubleImageBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, the exception names
    // the ID that failed.
    missingId: {
      id = R.id.left_image_container;
      FrameLayout leftImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.right_image_container;
      FrameLayout rightImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightImageContainer == null) {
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

      return new YmGuiItemDoubleImageBinding(rootView, leftImageContainer,
          rightImageContainer, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Rejects a null parent with a NullPointerException whose message is parent. A non-null parent
   * receives the inflated views and is then bound.
   */
  public static YmGuiItemDoubleImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_double_image, parent);
    return bind(parent);
  }
}

/*
 * Binds the ym_gui_item_detail_secondary_view layout's subvalue caption and its title and value
 * body texts to fields. bind finds the three IDs under the root in that order, throwing on the
 * first missing one. inflate attaches the layout to a non-null parent and binds that parent, so
 * the binding's root is the caller's group.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemDetailSecondaryViewBinding implements ViewBinding {
  private final View rootView;

  public final TextCaption1View subValue;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDetailSecondaryViewBinding(View rootView, TextCaption1View subValue,
      TextBodyView title, TextBodyView value) {
    this.rootView = rootView;
    this.subValue = subValue;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDetailSecondaryViewBinding bind(View rootView) {
    int id;
    // If sub_value is absent, the block is left at once and title and value are never looked up.
    missingId: {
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

      return new YmGuiItemDetailSecondaryViewBinding(rootView, subValue, title, value);
    }
    // Converts id to its full name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemDetailSecondaryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, where bind then looks for them.
    inflater.inflate(R.layout.ym_gui_item_detail_secondary_view, parent);
    return bind(parent);
  }
}

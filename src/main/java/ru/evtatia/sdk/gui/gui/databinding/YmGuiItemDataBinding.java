/*
 * Binds the ym_gui_item_data layout's guideline and its title and value body texts to final
 * fields. bind requires all three under the given root, checks them in that order and throws
 * NullPointerException naming the first missing ID. inflate attaches the layout to a required
 * parent and binds that parent, which getRoot then returns.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemDataBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDataBinding(View rootView, Guideline guideline, TextBodyView title,
      TextBodyView value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDataBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out here instead of throwing on the spot, so a single throw site
    // serves every missing view.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      return new YmGuiItemDataBinding(rootView, guideline, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never get a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_data, parent);
    return bind(parent);
  }
}

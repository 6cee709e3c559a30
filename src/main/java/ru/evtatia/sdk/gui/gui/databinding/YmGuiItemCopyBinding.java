/*
 * Binds the ym_gui_item_copy layout's guideline, title text and value button to fields so callers
 * reach them without lookups. bind searches the root for each ID in turn and throws, naming the
 * first ID not found. inflate attaches the layout to a non-null parent and binds that parent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemCopyBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline;

  public final TextBodyView title;

  /**
   * The value is held as a FlatButtonView, unlike the body-text value in the data item binding.
   */
  public final FlatButtonView value;

  private YmGuiItemCopyBinding(View rootView, Guideline guideline, TextBodyView title,
      FlatButtonView value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemCopyBinding bind(View rootView) {
    int id;
    // The guideline is checked first, so a layout missing both guideline and value reports
    // guideline.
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
      FlatButtonView value = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new YmGuiItemCopyBinding(rootView, guideline, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemCopyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the following bind finds
    // them as children of parent.
    inflater.inflate(R.layout.ym_gui_item_copy, parent);
    return bind(parent);
  }
}

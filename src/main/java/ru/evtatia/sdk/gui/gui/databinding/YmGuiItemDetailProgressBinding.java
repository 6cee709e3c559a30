/*
 * Binds the ym_gui_item_detail_progress layout's barrier, horizontal progress bar, subtitle
 * caption, title text and value text to fields. bind locates all five under the root in that order
 * and throws NullPointerException naming the first ID not found. inflate attaches the layout to a
 * required parent and binds that parent as the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.progress.HorizontalProgressBar;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemDetailProgressBinding implements ViewBinding {
  private final View rootView;

  /**
   * The barrier is required just like the visible views: bind throws when its ID is absent.
   */
  public final Barrier barrier;

  public final HorizontalProgressBar progress;

  public final TextCaption1View subTitle;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDetailProgressBinding(View rootView, Barrier barrier,
      HorizontalProgressBar progress, TextCaption1View subTitle, TextBodyView title,
      TextBodyView value) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.progress = progress;
    this.subTitle = subTitle;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDetailProgressBinding bind(View rootView) {
    int id;
    // Lookups stop at the first null. For a root that lacks both progress and title, id is
    // progress at the break, and that is the name in the message.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view is cast to HorizontalProgressBar. A view with this ID but of another class throws
      // ClassCastException instead of the missing-ID error.
      HorizontalProgressBar progress = (HorizontalProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.value;
      TextBodyView value = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new YmGuiItemDetailProgressBinding(rootView, barrier, progress, subTitle, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent is rejected up front, since the layout is attached to it and it becomes the
   * binding's root.
   */
  public static YmGuiItemDetailProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_detail_progress, parent);
    return bind(parent);
  }
}

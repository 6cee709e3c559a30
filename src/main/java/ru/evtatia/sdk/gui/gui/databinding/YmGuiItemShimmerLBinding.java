/*
 * Binds the ym_gui_item_shimmer_l layout's two image views, sub title and title, to typed fields.
 * inflate attaches the layout into a non-null parent and binds that parent. bind throws naming
 * whichever of the two it cannot find first.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ru.evtatia.sdk.gui.gui.R;

public final class YmGuiItemShimmerLBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView subTitle;

  @NonNull
  public final ImageView title;

  private YmGuiItemShimmerLBinding(@NonNull View rootView, @NonNull ImageView subTitle,
      @NonNull ImageView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiItemShimmerLBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After attaching, the parent holds the new views and serves as the root.
    inflater.inflate(R.layout.ym_gui_item_shimmer_l, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiItemShimmerLBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // sub_title is checked before title, so if both are missing the message names sub_title.
    missingId: {
      id = R.id.sub_title;
      ImageView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemShimmerLBinding((View) rootView, subTitle, title);
    }
    // Resolved only on failure, turning the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

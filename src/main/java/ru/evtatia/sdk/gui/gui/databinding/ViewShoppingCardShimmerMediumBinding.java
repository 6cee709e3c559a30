/*
 * Binds the view_shopping_card_shimmer_medium layout: a ShimmerLayout root with one required
 * child, bookmarkLayout. inflate creates the tree detached, adds it to parent only when
 * attachToParent is true, and then calls bind. bind finds bookmarkLayout by id or throws an
 * exception naming the missing id.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ViewShoppingCardShimmerMediumBinding implements ViewBinding {
  private final ShimmerLayout rootView;

  public final FrameLayout bookmarkLayout;

  private ViewShoppingCardShimmerMediumBinding(ShimmerLayout rootView, FrameLayout bookmarkLayout) {
    this.rootView = rootView;
    this.bookmarkLayout = bookmarkLayout;
  }

  public static ViewShoppingCardShimmerMediumBinding bind(View rootView) {
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // bookmarkLayout, so id is always R.id.bookmarkLayout at the throw below.
    missingId: {
      id = R.id.bookmarkLayout;
      FrameLayout bookmarkLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      return new ViewShoppingCardShimmerMediumBinding((ShimmerLayout) rootView, bookmarkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewShoppingCardShimmerMediumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewShoppingCardShimmerMediumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment, if any, happens through the addView
    // below.
    View root = inflater.inflate(R.layout.view_shopping_card_shimmer_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ShimmerLayout getRoot() {
    return rootView;
  }
}

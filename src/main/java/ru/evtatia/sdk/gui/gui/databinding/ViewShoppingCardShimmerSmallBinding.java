/*
 * Binds the view_shopping_card_shimmer_small layout, a ShimmerLayout with no children exposed, so
 * bind only checks that a root was given and casts it. inflate builds the tree without attaching
 * it, adds it to parent when asked, and then binds it.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ViewShoppingCardShimmerSmallBinding implements ViewBinding {
  private final ShimmerLayout rootView;

  private ViewShoppingCardShimmerSmallBinding(ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  public static ViewShoppingCardShimmerSmallBinding bind(View rootView) {
    // Null is rejected here because bind does no child lookups, and casting null succeeds, so
    // nothing else would catch a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewShoppingCardShimmerSmallBinding((ShimmerLayout) rootView);
  }

  public static ViewShoppingCardShimmerSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewShoppingCardShimmerSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_card_shimmer_small, parent, false);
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

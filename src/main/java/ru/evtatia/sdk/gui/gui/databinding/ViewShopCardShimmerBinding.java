/*
 * Wraps the view_shop_card_shimmer layout, whose root is a ShimmerLayout, in a binding that holds
 * no child references. inflate builds the view tree without attaching it, adds it to the parent
 * only on request, and hands it to bind, which checks for null and casts the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ViewShopCardShimmerBinding implements ViewBinding {
  private final ShimmerLayout rootView;

  private ViewShopCardShimmerBinding(ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  public static ViewShopCardShimmerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ShimmerLayout, so bind accepts only
    // a root of this layout's type.
    return new ViewShopCardShimmerBinding((ShimmerLayout) rootView);
  }

  public static ViewShopCardShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewShopCardShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shop_card_shimmer, parent, false);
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

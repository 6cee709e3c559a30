/*
 * Binds the view_toolbar layout by inflating it into a required parent and finding its
 * TopBarDefault by the top_bar id. The parent becomes the binding's root, so getRoot returns the
 * caller's own container and the bar is reached through topBar.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class ViewToolbarBinding implements ViewBinding {
  private final View rootView;

  public final TopBarDefault topBar;

  private ViewToolbarBinding(View rootView, TopBarDefault topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  public static ViewToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      // A missing top_bar is the only way to reach the throw below, so the message always names
      // that id.
      id = R.id.top_bar;
      TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind searches parent
    // rather than a returned view.
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

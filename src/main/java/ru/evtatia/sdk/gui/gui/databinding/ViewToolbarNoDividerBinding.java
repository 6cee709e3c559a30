/*
 * Binds the view_toolbar_no_divider layout by inflating it into a required parent and finding its
 * androidx Toolbar by the toolbar id. The parent serves as the root, so callers get their own
 * container back from getRoot and the toolbar through the public field.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewToolbarNoDividerBinding implements ViewBinding {
  private final View rootView;

  public final Toolbar toolbar;

  private ViewToolbarNoDividerBinding(View rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static ViewToolbarNoDividerBinding bind(View rootView) {
    int id;
    missingId: {
      // bind throws NullPointerException naming R.id.toolbar if the view holds no such child, for
      // example when it is called on a container this layout was never inflated into.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewToolbarNoDividerBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewToolbarNoDividerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_toolbar_no_divider, parent);
    // The return value of inflate is ignored because, with a non-null root, it is the parent
    // itself, which is already at hand.
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

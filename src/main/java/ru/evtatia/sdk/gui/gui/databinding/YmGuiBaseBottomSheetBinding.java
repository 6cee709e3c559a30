/*
 * Binds the ym_gui_base_bottom_sheet layout: a LinearLayout root holding a required FrameLayout,
 * base_container, which callers reach through baseContainer. inflate creates the tree detached,
 * adds it to parent when asked, and then binds it. bind throws with the resource name if
 * base_container is absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.evtatia.sdk.gui.gui.R;

public final class YmGuiBaseBottomSheetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete root without a cast; a root of any other
   * type fails the cast in bind.
   */
  private final LinearLayout rootView;

  public final FrameLayout baseContainer;

  private YmGuiBaseBottomSheetBinding(LinearLayout rootView, FrameLayout baseContainer) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
  }

  public static YmGuiBaseBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.base_container;
      FrameLayout baseContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      return new YmGuiBaseBottomSheetBinding((LinearLayout) rootView, baseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiBaseBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YmGuiBaseBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params for the root even when it is not attached; the one-argument
    // inflate passes null, so none are built.
    View root = inflater.inflate(R.layout.ym_gui_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

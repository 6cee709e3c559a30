/*
 * Binds the ym_tip_double_icon layout, whose root is a ConstraintLayout, to typed fields for its
 * left icon container, message and right icon container. inflate creates a separate root, adds it
 * to parent only when attachToParent is true, and passes that root to bind. bind requires all
 * three children and then casts the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmTipDoubleIconBinding implements ViewBinding {
  /**
   * The inflated root itself, not a parent; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leftIconContainer;

  @NonNull
  public final TextBodyView message;

  @NonNull
  public final FrameLayout rightIconContainer;

  private YmTipDoubleIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leftIconContainer, @NonNull TextBodyView message,
      @NonNull FrameLayout rightIconContainer) {
    this.rootView = rootView;
    this.leftIconContainer = leftIconContainer;
    this.message = message;
    this.rightIconContainer = rightIconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a root with no parent and no attaching.
   */
  @NonNull
  public static YmTipDoubleIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmTipDoubleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; a non-null parent still supplies layout
    // params for the new root.
    View root = inflater.inflate(R.layout.ym_tip_double_icon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmTipDoubleIconBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Order: left_icon_container, message, right_icon_container; the first missing one ends the
    // block.
    missingId: {
      id = R.id.left_icon_container;
      FrameLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextBodyView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_icon_container;
      FrameLayout rightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconContainer == null) {
        break missingId;
      }

      return new YmTipDoubleIconBinding((ConstraintLayout) rootView, leftIconContainer, message,
          rightIconContainer);
    }
    // Example: a missing right_icon_container is reported only after both earlier lookups succeed,
    // with its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ym_bonuses layout: a ConstraintLayout root holding a required ImageView icon and a
 * required TextCaption1View value. inflate builds the tree detached, attaches it to parent only
 * when asked, and calls bind. bind looks up the icon first and then the value, and throws with the
 * first missing id if either is absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmBonusesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ymBonusesIcon;

  public final TextCaption1View ymBonusesValue;

  private YmBonusesBinding(ConstraintLayout rootView, ImageView ymBonusesIcon,
      TextCaption1View ymBonusesValue) {
    this.rootView = rootView;
    this.ymBonusesIcon = ymBonusesIcon;
    this.ymBonusesValue = ymBonusesValue;
  }

  public static YmBonusesBinding bind(View rootView) {
    // id holds the first child id that could not be found
    int id;
    missingId: {
      // If the icon is missing, the value is never looked up, so a layout lacking both reports
      // only ym_bonuses_icon.
      id = R.id.ym_bonuses_icon;
      ImageView ymBonusesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ymBonusesIcon == null) {
        break missingId;
      }

      id = R.id.ym_bonuses_value;
      TextCaption1View ymBonusesValue =
          (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (ymBonusesValue == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      return new YmBonusesBinding((ConstraintLayout) rootView, ymBonusesIcon, ymBonusesValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmBonusesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YmBonusesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; false returns
    // the binding with the root still detached.
    View root = inflater.inflate(R.layout.ym_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

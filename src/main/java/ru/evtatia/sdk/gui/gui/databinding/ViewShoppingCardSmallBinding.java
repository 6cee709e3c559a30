/*
 * Binds the view_shopping_card_small layout: a ConstraintLayout root with a required image child
 * and a required title child. bind throws with the name of the first missing child. inflate
 * creates the tree detached, attaches it when asked, and then binds it.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewShoppingCardSmallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so callers can reach the layout root as a public field
   * as well as through getRoot.
   */
  public final ConstraintLayout root;

  public final AppCompatImageView shoppingCardImage;

  public final TextCaption1View shoppingCardTitle;

  private ViewShoppingCardSmallBinding(ConstraintLayout rootView, ConstraintLayout root,
      AppCompatImageView shoppingCardImage, TextCaption1View shoppingCardTitle) {
    this.rootView = rootView;
    this.root = root;
    this.shoppingCardImage = shoppingCardImage;
    this.shoppingCardTitle = shoppingCardTitle;
  }

  public static ViewShoppingCardSmallBinding bind(View rootView) {
    // id holds the first child id that could not be found
    int id;
    missingId: {
      // The root is cast directly rather than looked up, so a root of the wrong type throws
      // ClassCastException before any child is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Children are looked up in this order, so if both are missing the message names
      // shopping_card_image.
      id = R.id.shopping_card_image;
      AppCompatImageView shoppingCardImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingCardImage == null) {
        break missingId;
      }

      id = R.id.shopping_card_title;
      TextCaption1View shoppingCardTitle =
          (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (shoppingCardTitle == null) {
        break missingId;
      }

      return new ViewShoppingCardSmallBinding((ConstraintLayout) rootView, root,
          shoppingCardImage, shoppingCardTitle);
    }
    // Reached only after a break, because when both lookups succeed the method has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewShoppingCardSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewShoppingCardSmallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shopping_card_small, parent, false);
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

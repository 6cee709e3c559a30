/*
 * Binds the view_shopping_card_medium layout: a ConstraintLayout root plus twelve required child
 * views, exposed as public final fields. inflate creates the tree detached from any parent and
 * attaches it only on request. It always finishes through bind, which looks up each child by id
 * and stops with an exception as soon as one is absent. Callers fill the card through the fields
 * and place it with getRoot.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView;
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView;

public final class ViewShoppingCardMediumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, so callers get the concrete
   * layout type without casting.
   */
  private final ConstraintLayout rootView;

  public final TextCaption2View advertisingTextView;

  public final IconVectorSmallView bookmarkImageView;

  public final FrameLayout bookmarkLayout;

  public final StickerView creditStickerView;

  public final FrameLayout infoLayout;

  public final StickerView offerStickerView;

  public final StickerView percentStickerView;

  public final AppCompatImageView photoImageView;

  public final CardView photoLayout;

  public final AppCompatImageView photoPlaceholderImageView;

  public final TextCaption1View titleTextView;

  public final TextCaption1View valueTextView;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private ViewShoppingCardMediumBinding(ConstraintLayout rootView,
      TextCaption2View advertisingTextView, IconVectorSmallView bookmarkImageView,
      FrameLayout bookmarkLayout, StickerView creditStickerView, FrameLayout infoLayout,
      StickerView offerStickerView, StickerView percentStickerView,
      AppCompatImageView photoImageView, CardView photoLayout,
      AppCompatImageView photoPlaceholderImageView, TextCaption1View titleTextView,
      TextCaption1View valueTextView) {
    this.rootView = rootView;
    this.advertisingTextView = advertisingTextView;
    this.bookmarkImageView = bookmarkImageView;
    this.bookmarkLayout = bookmarkLayout;
    this.creditStickerView = creditStickerView;
    this.infoLayout = infoLayout;
    this.offerStickerView = offerStickerView;
    this.percentStickerView = percentStickerView;
    this.photoImageView = photoImageView;
    this.photoLayout = photoLayout;
    this.photoPlaceholderImageView = photoPlaceholderImageView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Looks up the children in a fixed order and sets id before each lookup, so a break out of the
   * labeled block leaves id naming the view that was not found. The block returns only if all
   * twelve lookups succeed, so reaching the code after it means a required child is missing.
   */
  public static ViewShoppingCardMediumBinding bind(View rootView) {
    // id holds the first child id that could not be found
    int id;
    // The labeled block replaces a chain of nested ifs: each null check breaks to the single error
    // path below instead of repeating the throw.
    missingId: {
      id = R.id.advertisingTextView;
      TextCaption2View advertisingTextView =
          (TextCaption2View) ViewBindings.findChildViewById(rootView, id);
      // Because the checks run in order, only the first missing id is reported; if both
      // bookmarkLayout and titleTextView are absent, the message names bookmarkLayout.
      if (advertisingTextView == null) {
        break missingId;
      }

      id = R.id.bookmarkImageView;
      IconVectorSmallView bookmarkImageView =
          (IconVectorSmallView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImageView == null) {
        break missingId;
      }

      id = R.id.bookmarkLayout;
      FrameLayout bookmarkLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.creditStickerView;
      StickerView creditStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
      if (creditStickerView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      FrameLayout infoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.offerStickerView;
      StickerView offerStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
      if (offerStickerView == null) {
        break missingId;
      }

      id = R.id.percentStickerView;
      StickerView percentStickerView =
          (StickerView) ViewBindings.findChildViewById(rootView, id);
      if (percentStickerView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      AppCompatImageView photoImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      CardView photoLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photoPlaceholderImageView;
      AppCompatImageView photoPlaceholderImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholderImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextCaption1View titleTextView =
          (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextCaption1View valueTextView =
          (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ViewShoppingCardMediumBinding((ConstraintLayout) rootView, advertisingTextView,
          bookmarkImageView, bookmarkLayout, creditStickerView, infoLayout, offerStickerView,
          percentStickerView, photoImageView, photoLayout, photoPlaceholderImageView, titleTextView,
          valueTextView);
    }
    // getResourceName turns the int id into its readable form, such as
    // "<package>:id/valueTextView", so the exception names the view instead of giving a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root gets
   * none until it is added somewhere.
   */
  public static ViewShoppingCardMediumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewShoppingCardMediumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the next step; attachToParent true needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_shopping_card_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is still reported after the view is already
    // in the parent.
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the view_text_input layout, whose three required views, a ViewAnimator, an
 * AppCompatEditText and a TextInputLayout, are inflated straight into a parent the caller
 * supplies. Unlike the detached bindings, inflate always needs a parent: it inflates into it and
 * then binds the parent itself. getRoot therefore returns that parent, not a view created by this
 * layout.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewTextInputBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller supplied.
   */
  private final View rootView;

  public final ViewAnimator animator;

  public final AppCompatEditText editText;

  public final TextInputLayout inputLayout;

  private ViewTextInputBinding(View rootView, ViewAnimator animator, AppCompatEditText editText,
      TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.animator = animator;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  public static ViewTextInputBinding bind(View rootView) {
    // id holds the first child id that could not be found
    int id;
    missingId: {
      id = R.id.animator;
      ViewAnimator animator = (ViewAnimator) ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new ViewTextInputBinding(rootView, animator, editText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a non-null root and no attach flag, LayoutInflater.inflate adds the inflated views to
   * parent, so they are already in place when bind searches parent for them.
   */
  public static ViewTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked up front because bind searches parent itself and makes it the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_input, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

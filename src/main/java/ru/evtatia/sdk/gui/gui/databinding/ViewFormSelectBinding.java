/*
 * Binds the form-select row (arrow image, divider, caption title and body value) to an existing
 * parent. The only inflate overload merges the layout's content straight into parent and then
 * binds parent itself, so getRoot returns the caller's view group rather than a new root. bind
 * checks the four children in order and fails with the first missing ID.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewFormSelectBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view the caller passed to bind or inflate.
     */
    private final View rootView;

    public final AppCompatImageView arrow;

    public final View divider;

    public final TextCaption1View title;

    public final TextBodyView value;

    private ViewFormSelectBinding(View rootView, AppCompatImageView arrow,
            View divider, TextCaption1View title, TextBodyView value) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.divider = divider;
        this.title = title;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewFormSelectBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to the non-null parent. That is
        // why parent is required, and why parent is the view bind searches.
        inflater.inflate(R.layout.view_form_select, parent);
        return bind(parent);
    }

    public static ViewFormSelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.arrow;
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.divider;
            // Kept as a plain View with no cast, so any view type carrying this ID satisfies the
            // lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title;
            TextCaption1View title = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextBodyView value = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ViewFormSelectBinding(rootView, arrow, divider, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the small empty-state layout by inflating it into a given parent and resolving its icon,
 * two Guideline views and caption title under that parent. bind checks them in a fixed order and
 * throws on the first missing one, naming its resource, so a binding is only built with all fields
 * non-null.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

public final class YmGuiEmptyStateSmallViewBinding implements ViewBinding {
    private final View rootView;

    public final IconVectorFadeView icon;

    public final Guideline leftSide;

    public final Guideline rightSide;

    public final TextCaption1View title;

    private YmGuiEmptyStateSmallViewBinding(@NonNull View rootView, @NonNull IconVectorFadeView icon,
            @NonNull Guideline leftSide, @NonNull Guideline rightSide,
            @NonNull TextCaption1View title) {
        this.rootView = rootView;
        this.icon = icon;
        this.leftSide = leftSide;
        this.rightSide = rightSide;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiEmptyStateSmallViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ym_gui_empty_state_small_view, parent);
        // The parent, not a new layout root, becomes the binding root, so getRoot returns the
        // container the caller passed in, and inflating twice into it adds a second copy of the
        // views.
        return bind(parent);
    }

    @NonNull
    public static YmGuiEmptyStateSmallViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            // findChildViewById searches the root's children rather than the root itself, so the
            // IDs must belong to views inside the parent.
            IconVectorFadeView icon = (IconVectorFadeView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.left_side;
            Guideline leftSide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (leftSide == null) {
                break missingId;
            }

            id = R.id.right_side;
            Guideline rightSide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (rightSide == null) {
                break missingId;
            }

            id = R.id.title;
            TextCaption1View title = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiEmptyStateSmallViewBinding(rootView, icon, leftSide, rightSide, title);
        }
        // Reached only through a break, and getResourceName turns the failing integer ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

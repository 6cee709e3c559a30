/*
 * Binds the vertical empty-state layout with an icon button and body text, and exposes the root
 * LinearLayout a second time as emptyStateContainer. Both inflate overloads end in bind, which
 * checks each child and turns a missing one into a NullPointerException carrying its resource
 * name.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class ViewEmptyStateVerticalBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageButton emptyIcon;

    /**
     * Not a looked-up child: bind assigns the root view itself, so this is always the same object
     * that getRoot() returns.
     */
    public final LinearLayout emptyStateContainer;

    public final TextBodyView emptyText;

    private ViewEmptyStateVerticalBinding(LinearLayout rootView,
            AppCompatImageButton emptyIcon, LinearLayout emptyStateContainer,
            TextBodyView emptyText) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyStateVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyStateVerticalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and is added to parent only when attachToParent is true.
        // In that case parent must be non-null, or addView throws before bind runs.
        View root = inflater.inflate(R.layout.view_empty_state_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyStateVerticalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_icon;
            AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            // The cast does not touch id, so if the next lookup fails, the message still names
            // R.id.empty_text and not the container.
            LinearLayout emptyStateContainer = (LinearLayout) rootView;

            id = R.id.empty_text;
            TextBodyView emptyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new ViewEmptyStateVerticalBinding((LinearLayout) rootView, emptyIcon,
                    emptyStateContainer, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

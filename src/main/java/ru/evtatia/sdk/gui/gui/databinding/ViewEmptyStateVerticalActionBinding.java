/*
 * Binds the vertical empty-state layout with an action, exposing the secondary button, the icon
 * and the body text. Inflation always goes through bind, which looks up the three children in a
 * fixed order (action, icon, text) and throws on the first one absent, naming its resource. No
 * container field is kept, so the root is reachable only through getRoot.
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
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class ViewEmptyStateVerticalActionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SecondaryButtonView emptyAction;

    public final AppCompatImageButton emptyIcon;

    public final TextBodyView emptyText;

    private ViewEmptyStateVerticalActionBinding(LinearLayout rootView,
            SecondaryButtonView emptyAction, AppCompatImageButton emptyIcon,
            TextBodyView emptyText) {
        this.rootView = rootView;
        this.emptyAction = emptyAction;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyStateVerticalActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyStateVerticalActionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent so it can resolve layout params, but attachment is left to the
        // addView below. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_empty_state_vertical_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyStateVerticalActionBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookup order decides which ID a failure reports. If both the button and the text are
            // missing, only R.id.empty_action is named, because the break happens at the first
            // null.
            id = R.id.empty_action;
            SecondaryButtonView emptyAction = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
            if (emptyAction == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextBodyView emptyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the passed view is not a LinearLayout,
            // even after all three children were found.
            return new ViewEmptyStateVerticalActionBinding((LinearLayout) rootView, emptyAction,
                    emptyIcon, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

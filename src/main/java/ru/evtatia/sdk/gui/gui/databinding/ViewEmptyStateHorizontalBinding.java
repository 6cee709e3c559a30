/*
 * Binds the horizontal empty-state layout, exposing its icon button, its caption text and the root
 * LinearLayout, which doubles as the container. Both inflate overloads end in bind. bind finds
 * each child by ID and, if one is absent, throws with that resource's name, so every public field
 * is non-null once an instance exists.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewEmptyStateHorizontalBinding implements ViewBinding {
    /**
     * Same object as emptyStateContainer, because bind casts the one root view into both.
     */
    private final LinearLayout rootView;

    public final AppCompatImageButton emptyIcon;

    public final LinearLayout emptyStateContainer;

    public final TextCaption1View emptyText;

    private ViewEmptyStateHorizontalBinding(LinearLayout rootView,
            AppCompatImageButton emptyIcon, LinearLayout emptyStateContainer,
            TextCaption1View emptyText) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyStateHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyStateHorizontalBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater resolve the root's layout params against
        // parent without attaching it; the view is added below only when asked. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_empty_state_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyStateHorizontalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyIcon;
            AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            LinearLayout emptyStateContainer = (LinearLayout) rootView;

            id = R.id.emptyText;
            TextCaption1View emptyText = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new ViewEmptyStateHorizontalBinding((LinearLayout) rootView, emptyIcon,
                    emptyStateContainer, emptyText);
        }
        // Reached only through a break, while id still holds the lookup that just failed. For
        // example, if the icon is found but the text is absent, id stays at R.id.emptyText and the
        // message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

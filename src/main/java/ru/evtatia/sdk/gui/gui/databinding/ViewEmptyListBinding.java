/*
 * Binds the view_empty_list layout, a LinearLayout root holding an action button, description
 * text, an icon and a title. Both inflate overloads inflate the layout, attach it when asked, and
 * pass the root to bind. bind finds the four children by id in the order action, description,
 * icon, title, and throws NullPointerException with the resource name of the first one missing. A
 * returned binding therefore has no null field.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class ViewEmptyListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SecondaryButtonView emptyAction;

    public final TextBodyView emptyDescription;

    /**
     * Typed as AppCompatImageButton, so the view under empty_icon in the layout must be that class
     * or a subclass for the cast in bind to pass.
     */
    public final AppCompatImageButton emptyIcon;

    public final TextTitle3View emptyTitle;

    private ViewEmptyListBinding(LinearLayout rootView, SecondaryButtonView emptyAction,
            TextBodyView emptyDescription, AppCompatImageButton emptyIcon,
            TextTitle3View emptyTitle) {
        this.rootView = rootView;
        this.emptyAction = emptyAction;
        this.emptyDescription = emptyDescription;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the root pick up layout params from it while
        // inflate still returns the root for bind; parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyListBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.empty_action;
            SecondaryButtonView emptyAction = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
            if (emptyAction == null) {
                break missingId;
            }

            id = R.id.empty_description;
            TextBodyView emptyDescription = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyDescription == null) {
                break missingId;
            }

            id = R.id.empty_icon;
            AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextTitle3View emptyTitle = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found, so a
            // missing child is reported before a wrong root type.
            return new ViewEmptyListBinding((LinearLayout) rootView, emptyAction, emptyDescription, emptyIcon,
                emptyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

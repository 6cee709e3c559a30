/*
 * Binds the vertical empty-state layout with a title: an icon button, body text, title text, and
 * the root LinearLayout exposed again as emptyStateContainer. inflate builds the view tree and
 * hands it to bind. bind checks icon, text and title in that order, and the first one missing
 * aborts with a NullPointerException naming its ID. A returned binding therefore always has all
 * four view fields set.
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
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ViewEmptyStateVerticalTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageButton emptyIcon;

    public final LinearLayout emptyStateContainer;

    public final TextBodyView emptyText;

    /**
     * This is the last child looked up. If icon and text resolve but this one does not, the error
     * names R.id.empty_title.
     */
    public final TextTitle2View emptyTitle;

    private ViewEmptyStateVerticalTitleBinding(LinearLayout rootView,
            AppCompatImageButton emptyIcon, LinearLayout emptyStateContainer,
            TextBodyView emptyText, TextTitle2View emptyTitle) {
        this.rootView = rootView;
        this.emptyIcon = emptyIcon;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyText = emptyText;
        this.emptyTitle = emptyTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyStateVerticalTitleBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot resolve the root's layout_* attributes against a
        // container, so callers that attach the view later must supply layout params themselves.
        return inflate(inflater, null, false);
    }

    public static ViewEmptyStateVerticalTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_state_vertical_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyStateVerticalTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_icon;
            AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            // The root is cast, not searched for, so emptyStateContainer and getRoot() return the
            // same LinearLayout.
            LinearLayout emptyStateContainer = (LinearLayout) rootView;

            id = R.id.empty_text;
            TextBodyView emptyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextTitle2View emptyTitle = (TextTitle2View) ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            return new ViewEmptyStateVerticalTitleBinding((LinearLayout) rootView, emptyIcon,
                    emptyStateContainer, emptyText, emptyTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

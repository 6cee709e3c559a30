/*
 * Binds the primary headline-with-action layout. inflate adds the layout's views to the given
 * parent, and bind then resolves a body-text action and a title-3 title beneath it. The parent
 * serves as the root view, and a binding exists only when both views are found.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class YmGuiHeadlinePrimaryActionBinding implements ViewBinding {
    private final View rootView;

    public final TextBodyView action;

    public final TextTitle3View title;

    private YmGuiHeadlinePrimaryActionBinding(@NonNull View rootView, @NonNull TextBodyView action,
            @NonNull TextTitle3View title) {
        this.rootView = rootView;
        this.action = action;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiHeadlinePrimaryActionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is both where the views are attached and the root that bind searches, so a
        // null parent is rejected here with its own message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ym_gui_headline_primary_action, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiHeadlinePrimaryActionBinding bind(@NonNull View rootView) {
        int id;
        // If action is absent the title is never looked up, so id stays at R.id.action and the
        // exception names it.
        missingId: {
            id = R.id.action;
            TextBodyView action = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle3View title = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiHeadlinePrimaryActionBinding(rootView, action, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

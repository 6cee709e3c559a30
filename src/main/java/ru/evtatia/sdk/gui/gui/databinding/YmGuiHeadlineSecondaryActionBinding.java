/*
 * Binds the secondary headline-with-action layout, whose title is a headline-1 text view and whose
 * action is body text. inflate places the layout's views into the given parent and binds against
 * that parent, so the parent is the root. bind can also be called alone on a container that
 * already has both views.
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
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;

public final class YmGuiHeadlineSecondaryActionBinding implements ViewBinding {
    private final View rootView;

    public final TextBodyView action;

    public final TextHeadline1View title;

    private YmGuiHeadlineSecondaryActionBinding(@NonNull View rootView,
            @NonNull TextBodyView action, @NonNull TextHeadline1View title) {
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
    public static YmGuiHeadlineSecondaryActionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is checked explicitly because the parent is needed both as the inflation target and
        // as the search root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ym_gui_headline_secondary_action, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiHeadlineSecondaryActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action;
            TextBodyView action = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.title;
            TextHeadline1View title = (TextHeadline1View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiHeadlineSecondaryActionBinding(rootView, action, title);
        }
        // Only reached via a break, when id holds whichever of action or title was not found, and
        // its resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

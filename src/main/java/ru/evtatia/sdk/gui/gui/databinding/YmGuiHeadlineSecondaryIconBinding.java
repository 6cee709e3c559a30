/*
 * Binds the secondary headline-with-icon layout: an image view and a headline-1 title are inflated
 * into the given parent and then looked up beneath it. The parent is kept as the root.
 * Construction is private, so a binding only comes from bind with both views present.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;

public final class YmGuiHeadlineSecondaryIconBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView icon;

    public final TextHeadline1View title;

    private YmGuiHeadlineSecondaryIconBinding(@NonNull View rootView,
            @NonNull AppCompatImageView icon, @NonNull TextHeadline1View title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiHeadlineSecondaryIconBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated views to it, which bind
        // relies on because it searches the parent's children.
        inflater.inflate(R.layout.ym_gui_headline_secondary_icon, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiHeadlineSecondaryIconBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the shared error path with id
        // still naming the view that was missing.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextHeadline1View title = (TextHeadline1View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiHeadlineSecondaryIconBinding(rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

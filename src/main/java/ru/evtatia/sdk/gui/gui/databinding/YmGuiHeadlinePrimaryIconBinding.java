/*
 * Binds the primary headline-with-icon layout by inflating it into a supplied parent and resolving
 * an image view and a title-3 title under that parent. Because the parent is the binding root,
 * getRoot hands back the caller's container rather than a view created here.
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
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class YmGuiHeadlinePrimaryIconBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView icon;

    public final TextTitle3View title;

    private YmGuiHeadlinePrimaryIconBinding(@NonNull View rootView,
            @NonNull AppCompatImageView icon, @NonNull TextTitle3View title) {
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
    public static YmGuiHeadlinePrimaryIconBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null parent to this inflate overload attaches the views to it, so they are
        // already in place when bind looks them up.
        inflater.inflate(R.layout.ym_gui_headline_primary_icon, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiHeadlinePrimaryIconBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go icon then title. A missing title means id was reassigned to R.id.title before
        // the break, so the error names the title, not the icon.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle3View title = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiHeadlinePrimaryIconBinding(rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

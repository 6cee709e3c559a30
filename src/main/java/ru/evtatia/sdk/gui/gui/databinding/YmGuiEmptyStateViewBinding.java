/*
 * Binds the standard empty-state layout, which holds an action button, icon, caption subtitle and
 * body title, into a caller-supplied parent. inflate attaches the layout's views to that parent
 * and then binds against the parent, so the parent becomes the binding root. bind alone can be
 * used on a container that already holds these views. Lookups run in field order, and the first
 * absent one aborts the whole binding.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

public final class YmGuiEmptyStateViewBinding implements ViewBinding {
    private final View rootView;

    public final FlatButtonView action;

    public final IconVectorFadeView icon;

    public final TextCaption1View subtitle;

    public final TextBodyView title;

    private YmGuiEmptyStateViewBinding(@NonNull View rootView, @NonNull FlatButtonView action,
            @NonNull IconVectorFadeView icon, @NonNull TextCaption1View subtitle,
            @NonNull TextBodyView title) {
        this.rootView = rootView;
        this.action = action;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a short message, since the parent is both the
        // inflation target and the root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ym_gui_empty_state_view, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiEmptyStateViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the last value assigned, so the message identifies exactly one
        // missing view even if several are absent. Only the first failure in the order action,
        // icon, subtitle, title is reported.
        missingId: {
            id = R.id.action;
            FlatButtonView action = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.icon;
            IconVectorFadeView icon = (IconVectorFadeView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextCaption1View subtitle = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextBodyView title = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiEmptyStateViewBinding(rootView, action, icon, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

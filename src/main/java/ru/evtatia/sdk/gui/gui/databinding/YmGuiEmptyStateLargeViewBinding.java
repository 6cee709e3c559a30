/*
 * Binds the large empty-state layout, which is inflated straight into a caller-supplied parent
 * rather than into a new root of its own. inflate adds the layout's views to the parent and then
 * runs bind on that parent. As a result, getRoot returns the parent and the four typed fields
 * point at descendants of it. bind looks each view up in turn and stops at the first one missing.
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
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeLargeView;

public final class YmGuiEmptyStateLargeViewBinding implements ViewBinding {
    private final View rootView;

    public final FlatButtonView action;

    public final IconVectorFadeLargeView icon;

    public final TextBodyView subtitle;

    public final TextTitle3View title;

    private YmGuiEmptyStateLargeViewBinding(@NonNull View rootView, @NonNull FlatButtonView action,
            @NonNull IconVectorFadeLargeView icon, @NonNull TextBodyView subtitle,
            @NonNull TextTitle3View title) {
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
    public static YmGuiEmptyStateLargeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check gives a clear message, since the layout's views need a container to
        // be added to and bind then searches that same container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ym_gui_empty_state_large_view, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiEmptyStateLargeViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a lookup returns null and breaks out of this
        // block, id still names the view that failed. For example, with action and icon found but
        // subtitle absent, the exception reports subtitle's resource name.
        missingId: {
            id = R.id.action;
            FlatButtonView action = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.icon;
            IconVectorFadeLargeView icon = (IconVectorFadeLargeView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextBodyView subtitle = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle3View title = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiEmptyStateLargeViewBinding(rootView, action, icon, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

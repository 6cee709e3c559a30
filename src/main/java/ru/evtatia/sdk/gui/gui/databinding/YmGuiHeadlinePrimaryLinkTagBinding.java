/*
 * Binds the primary headline layout with a link and a tag. It inflates the layout into a given
 * parent and resolves a title-3 text view as link and a tag button as tag. The parent doubles as
 * root, and bind throws on the first of the two views it cannot find.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class YmGuiHeadlinePrimaryLinkTagBinding implements ViewBinding {
    private final View rootView;

    public final TextTitle3View link;

    public final TagButtonView tag;

    private YmGuiHeadlinePrimaryLinkTagBinding(@NonNull View rootView,
            @NonNull TextTitle3View link, @NonNull TagButtonView tag) {
        this.rootView = rootView;
        this.link = link;
        this.tag = tag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiHeadlinePrimaryLinkTagBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Views are added to the parent, and bind then searches that same parent child by child,
        // so an earlier child of the parent carrying the same ID would be found first.
        inflater.inflate(R.layout.ym_gui_headline_primary_link_tag, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiHeadlinePrimaryLinkTagBinding bind(@NonNull View rootView) {
        int id;
        // Order is link then tag, and the message reports only the first missing one.
        missingId: {
            id = R.id.link;
            TextTitle3View link = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.tag;
            TagButtonView tag = (TagButtonView) ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            return new YmGuiHeadlinePrimaryLinkTagBinding(rootView, link, tag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

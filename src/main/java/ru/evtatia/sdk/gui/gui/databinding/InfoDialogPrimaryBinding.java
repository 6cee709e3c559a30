/*
 * Binds the info_dialog_primary layout, exposing its primary action button, close image, message
 * text and title over a FrameLayout root. inflate creates the layout with the given parent for
 * reference, adds it only on request, and delegates to bind. bind resolves each child by id in
 * declaration order and throws with the resource name of the first one not found, so a returned
 * binding has every field set.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class InfoDialogPrimaryBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final PrimaryButtonView action;

    public final ImageView close;

    public final TextBodyView message;

    public final TextTitle2View title;

    private InfoDialogPrimaryBinding(FrameLayout rootView, PrimaryButtonView action,
            ImageView close, TextBodyView message, TextTitle2View title) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
        this.message = message;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static InfoDialogPrimaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoDialogPrimaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is still passed so the inflater can read layout params for the root, but
        // attaching happens separately so that the root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.info_dialog_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view that is present under an id but has the wrong class passes the null check and then
     * fails its cast with ClassCastException, rather than producing the missing-view message.
     */
    public static InfoDialogPrimaryBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.action;
            PrimaryButtonView action = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.message;
            TextBodyView message = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle2View title = (TextTitle2View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new InfoDialogPrimaryBinding((FrameLayout) rootView, action, close, message, title);
        }
        // The message is the fixed prefix followed by the package-qualified resource name of the
        // last id tried; for example, it names close when the action lookup succeeded and the
        // close lookup did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

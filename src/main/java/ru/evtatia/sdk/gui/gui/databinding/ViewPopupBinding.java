/*
 * Binds the popup layout: a FrameLayout root exposed again as container, top and bottom
 * FrameLayouts, close and image views, a title, a scroll view, body text, a list container, and
 * primary and flat buttons. inflate always ends in bind. bind resolves ten children by ID in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. A returned
 * binding therefore has all eleven view fields non-null, and container is the same object as
 * getRoot().
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.button.FlatButtonDisableView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ViewPopupBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final PrimaryButtonView action;

    public final FrameLayout bottomContainer;

    public final ImageView close;

    /**
     * Not a child lookup: bind assigns the root FrameLayout here, so anything done to container is
     * done to the popup root itself.
     */
    public final FrameLayout container;

    public final FlatButtonDisableView hide;

    public final ImageView image;

    public final LinearLayout listContent;

    public final ContentScrollView scrollView;

    public final TextBodyView textContent;

    public final TextTitle2View title;

    public final FrameLayout topContainer;

    private ViewPopupBinding(FrameLayout rootView, PrimaryButtonView action,
            FrameLayout bottomContainer, ImageView close,
            FrameLayout container, FlatButtonDisableView hide,
            ImageView image, LinearLayout listContent,
            ContentScrollView scrollView, TextBodyView textContent,
            TextTitle2View title, FrameLayout topContainer) {
        this.rootView = rootView;
        this.action = action;
        this.bottomContainer = bottomContainer;
        this.close = close;
        this.container = container;
        this.hide = hide;
        this.image = image;
        this.listContent = listContent;
        this.scrollView = scrollView;
        this.textContent = textContent;
        this.title = title;
        this.topContainer = topContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only to resolve layout params; attachment happens through
        // addView below, and only when attachToParent is true with a non-null parent.
        View root = inflater.inflate(R.layout.view_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in this order: action, bottom_container, close, hide, image, list_content,
     * scroll_view, text_content, title, top_container. Only the first missing ID is reported. For
     * example, if close and title are both absent, the message names R.id.close, because the break
     * at close skips the rest.
     */
    public static ViewPopupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.action;
            PrimaryButtonView action = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // This root cast sits between lookups. It leaves id at R.id.close, but id is
            // reassigned before any later break can fire, so error messages still name the failing
            // lookup.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.hide;
            FlatButtonDisableView hide = (FlatButtonDisableView) ViewBindings.findChildViewById(rootView, id);
            if (hide == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.list_content;
            LinearLayout listContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ContentScrollView scrollView = (ContentScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextBodyView textContent = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle2View title = (TextTitle2View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_container;
            FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // The root cast here repeats the one above. If rootView were not a FrameLayout, the
            // earlier cast would already have thrown ClassCastException, after action,
            // bottom_container and close had been found.
            return new ViewPopupBinding((FrameLayout) rootView, action, bottomContainer, close, container, hide, image, listContent, scrollView, textContent, title, topContainer);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into a
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

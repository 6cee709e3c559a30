/*
 * Binds the item-with-action layout by inflating it into a supplied parent. It resolves an image
 * view held as action, a FrameLayout left image container, and a body-text title beneath that
 * parent, which becomes the binding root. bind resolves the three views in order and fails on the
 * first missing one with its resource name, so a built binding always has every field set.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemActionBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView action;

    public final FrameLayout leftImageContainer;

    public final TextBodyView title;

    private YmGuiItemActionBinding(@NonNull View rootView, @NonNull AppCompatImageView action,
            @NonNull FrameLayout leftImageContainer, @NonNull TextBodyView title) {
        this.rootView = rootView;
        this.action = action;
        this.leftImageContainer = leftImageContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is rejected before inflating because the views are attached to this parent and bind
        // searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ym_gui_item_action, parent);
        return bind(parent);
    }

    @NonNull
    public static YmGuiItemActionBinding bind(@NonNull View rootView) {
        int id;
        // For example, if action and the container are found but the title is not, id has been set
        // to R.id.title, the break skips the constructor, and the thrown message names title.
        missingId: {
            id = R.id.action;
            AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.left_image_container;
            FrameLayout leftImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftImageContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextBodyView title = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new YmGuiItemActionBinding(rootView, action, leftImageContainer, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

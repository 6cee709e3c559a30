/*
 * Binds the shop-card content layout: a ConstraintLayout root, exposed again as the root field,
 * that contains one image view. bind casts the root first, then looks up the image by ID and
 * throws a NullPointerException naming that ID if it is absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewShopCardContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView and as getRoot(); it is not searched for by ID.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView shoppingCardImage;

    private ViewShopCardContentBinding(ConstraintLayout rootView,
            ConstraintLayout root, AppCompatImageView shoppingCardImage) {
        this.rootView = rootView;
        this.root = root;
        this.shoppingCardImage = shoppingCardImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewShopCardContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewShopCardContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false resolves layout params without attaching. The addView below
        // runs only when attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_shop_card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewShopCardContentBinding bind(View rootView) {
        // The cast runs before the labeled block, so a root of the wrong type throws
        // ClassCastException before any lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.shopping_card_image;
            AppCompatImageView shoppingCardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shoppingCardImage == null) {
                break missingId;
            }

            return new ViewShopCardContentBinding((ConstraintLayout) rootView, root,
                    shoppingCardImage);
        }
        // Reachable only when the image lookup fails, so the message always names
        // R.id.shopping_card_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

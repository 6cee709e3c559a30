/*
 * Wraps the bottom sheet dialog layout so callers get its scrolling root and its items container
 * as typed fields instead of looking them up by ID. Either inflate overload creates a fresh root
 * from the layout and hands it to bind. bind resolves the container and fails fast with the
 * missing ID's resource name.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ContentScrollView;

public final class YmGuiBottomSheetDialogBinding implements ViewBinding {
    private final ContentScrollView rootView;

    public final LinearLayout itemsContainer;

    /**
     * Holds the same object as rootView, because bind passes the one cast root view for both, so
     * scrollView and getRoot() are interchangeable.
     */
    public final ContentScrollView scrollView;

    private YmGuiBottomSheetDialogBinding(@NonNull ContentScrollView rootView, @NonNull LinearLayout itemsContainer, @NonNull ContentScrollView scrollView) {
        this.rootView = rootView;
        this.itemsContainer = itemsContainer;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ContentScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmGuiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params are computed for it. attachToRoot is false,
        // so the view is added by hand below, and a true flag with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.ym_gui_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmGuiBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.items_container;
            LinearLayout itemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            ContentScrollView scrollView = (ContentScrollView) rootView;

            return new YmGuiBottomSheetDialogBinding((ContentScrollView) rootView, itemsContainer, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

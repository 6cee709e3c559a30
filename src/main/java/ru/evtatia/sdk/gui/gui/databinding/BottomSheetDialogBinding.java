/*
 * Binds the bottom_sheet_dialog layout, exposing its content container, items container, scroll
 * view and title over a FrameLayout root. Both inflate overloads create the layout, add it to a
 * parent only on request, and pass the root to bind. bind looks up each child by id in a fixed
 * order and throws NullPointerException with the resource name of the first one not found. A
 * caller therefore gets either a binding with every field set or an exception.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;

public final class BottomSheetDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout contentContainer;

    public final LinearLayout itemsContainer;

    public final ContentScrollView scrollView;

    public final TextHeadline1View title;

    private BottomSheetDialogBinding(FrameLayout rootView, LinearLayout contentContainer,
            LinearLayout itemsContainer, ContentScrollView scrollView,
            TextHeadline1View title) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.itemsContainer = itemsContainer;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent, so the root is inflated detached and
     * is not added anywhere.
     */
    public static BottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards makes inflate return the
        // layout root instead of the parent, which is what bind expects; parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, so if both items_container and title are missing, the error
     * names items_container because it is reached first.
     */
    public static BottomSheetDialogBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.content_container;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.items_container;
            LinearLayout itemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ContentScrollView scrollView = (ContentScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextHeadline1View title = (TextHeadline1View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a layout whose root is another type fails here with
            // ClassCastException.
            return new BottomSheetDialogBinding((FrameLayout) rootView, contentContainer, itemsContainer,
                scrollView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the view_actionbar_menu_progress layout, whose root is itself a ProgressBar and which has
 * no child views to track; both inflate overloads end in bind.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewActionbarMenuProgressBinding implements ViewBinding {
    private final ProgressBar rootView;

    private ViewActionbarMenuProgressBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static ViewActionbarMenuProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewActionbarMenuProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching after inflating keeps root pointing at the ProgressBar rather than at parent.
        View root = inflater.inflate(R.layout.view_actionbar_menu_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewActionbarMenuProgressBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A null root is reported by name above; a non-null root that is not a ProgressBar fails
        // this cast with ClassCastException.
        return new ViewActionbarMenuProgressBinding((ProgressBar) rootView);
    }
}

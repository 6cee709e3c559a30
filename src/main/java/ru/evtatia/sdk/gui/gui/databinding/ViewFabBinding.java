/*
 * Wraps a layout whose root is itself a FloatingActionButton. There are no child lookups, so bind
 * only checks for null and casts.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewFabBinding implements ViewBinding {
    private final FloatingActionButton rootView;

    private ViewFabBinding(FloatingActionButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public FloatingActionButton getRoot() {
        return rootView;
    }

    public static ViewFabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewFabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFabBinding bind(View rootView) {
        // This explicit check is needed because no child lookup would otherwise reject a null
        // view. A non-null view of another type fails at the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewFabBinding((FloatingActionButton) rootView);
    }
}

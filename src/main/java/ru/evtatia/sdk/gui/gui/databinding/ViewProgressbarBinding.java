/*
 * Wraps a layout whose root is a single ProgressBar and exposes it both through getRoot() and as
 * the progress field; no child lookups occur.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewProgressbarBinding implements ViewBinding {
    private final ProgressBar rootView;

    /**
     * Same instance as rootView, because bind casts the one view into both.
     */
    public final ProgressBar progress;

    private ViewProgressbarBinding(ProgressBar rootView, ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static ViewProgressbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewProgressbarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProgressbarBinding bind(View rootView) {
        // This is the only validation bind performs. A non-null view that is not a ProgressBar
        // fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ProgressBar progress = (ProgressBar) rootView;
        return new ViewProgressbarBinding((ProgressBar) rootView, progress);
    }
}

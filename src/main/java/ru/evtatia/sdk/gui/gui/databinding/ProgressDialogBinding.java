/*
 * Binds the progress_dialog layout over a LinearLayout root, exposing a TextSwitcher description,
 * a ProgressBar and a ResultAnimationView. inflate creates the layout, optionally attaches it, and
 * then calls bind. bind looks up the three children by id in that order and throws
 * NullPointerException naming the first one missing, so it never returns a partly filled binding.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.view.ResultAnimationView;

public final class ProgressDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextSwitcher description;

    public final ProgressBar progress;

    public final ResultAnimationView result;

    private ProgressDialogBinding(LinearLayout rootView, TextSwitcher description,
            ProgressBar progress, ResultAnimationView result) {
        this.rootView = rootView;
        this.description = description;
        this.progress = progress;
        this.result = result;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params here; the view is added to it afterwards
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressDialogBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.description;
            TextSwitcher description = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.result;
            ResultAnimationView result = (ResultAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ProgressDialogBinding((LinearLayout) rootView, description, progress, result);
        }
        // For example, if description and progress are found but result is not, id still holds
        // R.id.result, so the message names result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

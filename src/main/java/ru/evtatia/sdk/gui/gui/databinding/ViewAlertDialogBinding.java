/*
 * Binds the view_alert_dialog layout over a ConstraintLayout root and holds ten child references.
 * These are an additional content frame, a barrier, content and title text, and, for each of the
 * negative and positive sides, a flat button, an alert-styled flat button and a FrameLayout
 * container. inflate builds the layout, adds it to the parent only on request, and delegates to
 * bind. bind resolves every child by id in field order and throws NullPointerException naming the
 * first id not found, so any returned binding has all ten fields set; the binding itself does not
 * choose which button variant is shown.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.FlatAlertButtonView;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class ViewAlertDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout additionalContent;

    /**
     * A ConstraintLayout helper that is not drawn itself, yet bind still requires it to be found
     * by id just like the visible children.
     */
    public final Barrier barrier;

    public final FlatButtonView buttonNegative;

    /**
     * Bound alongside buttonNegative; both are required, and the binding sets no visibility on
     * either.
     */
    public final FlatAlertButtonView buttonNegativeAlert;

    public final FrameLayout buttonNegativeContainer;

    public final FlatButtonView buttonPositive;

    public final FlatAlertButtonView buttonPositiveAlert;

    public final FrameLayout buttonPositiveContainer;

    public final TextBodyView content;

    public final TextTitle3View title;

    private ViewAlertDialogBinding(ConstraintLayout rootView, FrameLayout additionalContent,
            Barrier barrier, FlatButtonView buttonNegative,
            FlatAlertButtonView buttonNegativeAlert, FrameLayout buttonNegativeContainer,
            FlatButtonView buttonPositive, FlatAlertButtonView buttonPositiveAlert,
            FrameLayout buttonPositiveContainer, TextBodyView content,
            TextTitle3View title) {
        this.rootView = rootView;
        this.additionalContent = additionalContent;
        this.barrier = barrier;
        this.buttonNegative = buttonNegative;
        this.buttonNegativeAlert = buttonNegativeAlert;
        this.buttonNegativeContainer = buttonNegativeContainer;
        this.buttonPositive = buttonPositive;
        this.buttonPositiveAlert = buttonPositiveAlert;
        this.buttonPositiveContainer = buttonPositiveContainer;
        this.content = content;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewAlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses parent only for layout params; when attachToParent is true the root is
        // added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With ten lookups, the id reported depends on their order: if button_negative_alert and
     * content are both absent, the message names button_negative_alert, because it is checked
     * fourth and content ninth.
     */
    public static ViewAlertDialogBinding bind(View rootView) {
        // id keeps the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.additional_content;
            FrameLayout additionalContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (additionalContent == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.button_negative;
            FlatButtonView buttonNegative = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
            if (buttonNegative == null) {
                break missingId;
            }

            id = R.id.button_negative_alert;
            // A view with this id that belongs to another class fails this cast with
            // ClassCastException, not with the missing-view message.
            FlatAlertButtonView buttonNegativeAlert = (FlatAlertButtonView) ViewBindings.findChildViewById(rootView, id);
            if (buttonNegativeAlert == null) {
                break missingId;
            }

            id = R.id.button_negative_container;
            FrameLayout buttonNegativeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonNegativeContainer == null) {
                break missingId;
            }

            id = R.id.button_positive;
            FlatButtonView buttonPositive = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
            if (buttonPositive == null) {
                break missingId;
            }

            id = R.id.button_positive_alert;
            FlatAlertButtonView buttonPositiveAlert = (FlatAlertButtonView) ViewBindings.findChildViewById(rootView, id);
            if (buttonPositiveAlert == null) {
                break missingId;
            }

            id = R.id.button_positive_container;
            FrameLayout buttonPositiveContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonPositiveContainer == null) {
                break missingId;
            }

            id = R.id.content;
            TextBodyView content = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle3View title = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all ten checks pass; the root is cast to ConstraintLayout, so any
            // other root type throws ClassCastException.
            return new ViewAlertDialogBinding((ConstraintLayout) rootView, additionalContent, barrier,
                buttonNegative, buttonNegativeAlert, buttonNegativeContainer, buttonPositive, buttonPositiveAlert,
                buttonPositiveContainer, content, title);
        }
        // getResourceName gives the package-qualified name of the last id assigned, which is the
        // one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

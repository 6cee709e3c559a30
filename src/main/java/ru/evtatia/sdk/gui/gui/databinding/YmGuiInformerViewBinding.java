/*
 * Binds the informer layout, whose root is a ConstraintLayout holding an action text, a Barrier,
 * an icon and a message text. Unlike bindings that inflate into their parent, inflate here creates
 * a separate root, optionally adds it to a parent, and passes that root to bind. bind finds the
 * four children in order and casts the root to ConstraintLayout only after all are found. If a
 * child is missing, it throws with that view's resource name.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiInformerViewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot can return the layout type directly without a cast at
     * call sites.
     */
    private final ConstraintLayout rootView;

    public final TextBodyView action;

    public final Barrier barrier;

    public final AppCompatImageView icon;

    public final TextBodyView message;

    private YmGuiInformerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextBodyView action, @NonNull Barrier barrier,
            @NonNull AppCompatImageView icon, @NonNull TextBodyView message) {
        this.rootView = rootView;
        this.action = action;
        this.barrier = barrier;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YmGuiInformerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is left detached
        // for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YmGuiInformerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the new root is returned rather than the parent. When
        // attachToParent is true the root is then added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.ym_gui_informer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YmGuiInformerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action;
            TextBodyView action = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            TextBodyView message = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new YmGuiInformerViewBinding((ConstraintLayout) rootView, action, barrier, icon,
                    message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

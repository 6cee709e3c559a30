/*
 * Binds the image-pager layout: a ConstraintLayout root holding a ViewPager2, a circular page
 * indicator, and a bookmark icon inside its own FrameLayout. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves the four children in order (bookmark layout, bookmark
 * icon, pager, indicator) and throws on the first one missing. This class does not link the pager
 * to the indicator; it only holds references to them.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView;

public final class ViewImageViewPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up independently of bookmarkIconView, each by its own ID from the root.
     */
    public final FrameLayout bookmarkIconLayout;

    public final IconVectorSmallView bookmarkIconView;

    public final ViewPager2 imageViewPager;

    public final CirclePageIndicator pageIndicator;

    private ViewImageViewPagerBinding(ConstraintLayout rootView,
            FrameLayout bookmarkIconLayout,
            IconVectorSmallView bookmarkIconView, ViewPager2 imageViewPager,
            CirclePageIndicator pageIndicator) {
        this.rootView = rootView;
        this.bookmarkIconLayout = bookmarkIconLayout;
        this.bookmarkIconView = bookmarkIconView;
        this.imageViewPager = imageViewPager;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewImageViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewImageViewPagerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false resolves layout params without attaching. The view is added
        // afterwards only when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_image_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewImageViewPagerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bookmark_icon_layout;
            FrameLayout bookmarkIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIconLayout == null) {
                break missingId;
            }

            id = R.id.bookmark_icon_view;
            // If the layout is found but its icon is not, the error names R.id.bookmark_icon_view,
            // and the layout reference already obtained is discarded.
            IconVectorSmallView bookmarkIconView = (IconVectorSmallView) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIconView == null) {
                break missingId;
            }

            id = R.id.image_view_pager;
            ViewPager2 imageViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (imageViewPager == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed. A root of
            // the wrong type therefore surfaces as ClassCastException, not as a missing-ID error.
            return new ViewImageViewPagerBinding((ConstraintLayout) rootView, bookmarkIconLayout,
                    bookmarkIconView, imageViewPager, pageIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

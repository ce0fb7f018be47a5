/*
 * Holds typed references to the views of a menu item layout. The static bind method looks up five
 * child views of an existing root by resource id, and only when every one is found does it build
 * an instance whose public fields expose them, with getRoot returning the root as a
 * ConstraintLayout. There is no inflate method, so callers inflate the layout themselves and pass
 * its root to bind.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemMenuDescText;

    @NonNull
    public final ImageView itemMenuImage;

    @NonNull
    public final TextView itemMenuText;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Private, so instances come only from bind, which ensures every field is non-null.
     */
    private ItemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMenuDescText,
            @NonNull ImageView itemMenuImage, @NonNull TextView itemMenuText, @NonNull View viewBottom,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.itemMenuDescText = itemMenuDescText;
        this.itemMenuImage = itemMenuImage;
        this.itemMenuText = itemMenuText;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMenuBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // id is overwritten before each lookup so that, after a break, it holds the id that
            // failed. For example, with itemMenuImage and viewTop both absent, the message names
            // itemMenuImage because it is checked first.
            id = R.id.itemMenuDescText;
            TextView itemMenuDescText = ViewBindings.findChildViewById(rootView, id);
            if (itemMenuDescText == null) {
                break missingId;
            }

            id = R.id.itemMenuImage;
            ImageView itemMenuImage = ViewBindings.findChildViewById(rootView, id);
            if (itemMenuImage == null) {
                break missingId;
            }

            id = R.id.itemMenuText;
            TextView itemMenuText = ViewBindings.findChildViewById(rootView, id);
            if (itemMenuText == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than with the missing-view
            // message.
            return new ItemMenuBinding((ConstraintLayout) rootView, itemMenuDescText, itemMenuImage,
                    itemMenuText, viewBottom, viewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

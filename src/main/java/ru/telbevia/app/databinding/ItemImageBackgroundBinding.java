/*
 * Binds the item_image_background layout: a ConstraintLayout root holding an image view and a text
 * view. inflate builds the tree and bind resolves colorImageView first and then imageColorName.
 * bind fails with a NullPointerException naming the first one absent, and casts the root only once
 * both are found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemImageBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView colorImageView;

    @NonNull
    public final TextView imageColorName;

    private ItemImageBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView colorImageView, @NonNull TextView imageColorName) {
        this.rootView = rootView;
        this.colorImageView = colorImageView;
        this.imageColorName = imageColorName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and then adds the root to parent when attachToParent is true, so that case
     * needs a non-null parent.
     */
    @NonNull
    public static ItemImageBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBackgroundBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // No field here is the root itself, so the root cast happens only at construction, after
        // both lookups succeed. If both children are absent, only colorImageView is reported.
        missingId: {
            id = R.id.colorImageView;
            AppCompatImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
            if (colorImageView == null) {
                break missingId;
            }

            id = R.id.imageColorName;
            TextView imageColorName = ViewBindings.findChildViewById(rootView, id);
            if (imageColorName == null) {
                break missingId;
            }

            return new ItemImageBackgroundBinding((ConstraintLayout) rootView, colorImageView,
                    imageColorName);
        }
        // Converts the numeric id stored at the break into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

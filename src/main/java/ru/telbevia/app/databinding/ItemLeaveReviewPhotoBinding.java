/*
 * Binds the views of the item_leave_review_photo layout to typed fields. inflate builds the view
 * tree and hands it to bind, which looks up the delete container, image and progress container in
 * that order and throws a NullPointerException naming the first one absent. An instance exists
 * only after all three lookups succeed, so every public field is set for the instance's whole
 * life.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemLeaveReviewPhotoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView deleteContainer;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final FrameLayout progressContainer;

    private ItemLeaveReviewPhotoBinding(@NonNull CardView rootView, @NonNull CardView deleteContainer,
                                        @NonNull AppCompatImageView image, @NonNull FrameLayout progressContainer) {
        this.rootView = rootView;
        this.deleteContainer = deleteContainer;
        this.image = image;
        this.progressContainer = progressContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attach set to false, so bind gets the layout root itself
     * while parent still supplies its layout params. When attachToParent is true, parent must be
     * non-null, since parent.addView is called on it directly.
     */
    @NonNull
    public static ItemLeaveReviewPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_leave_review_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaveReviewPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup records its id and breaks out, so only the first
        // missing view is reported, in field order. Reaching the return means all three were
        // found.
        missingId: {
            CardView deleteContainer = ViewBindings.findChildViewById(rootView, R.id.deleteContainer);
            if (deleteContainer == null) {
                id = R.id.deleteContainer;
                break missingId;
            }
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
                id = R.id.image;
                break missingId;
            }
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progressContainer);
            if (progressContainer == null) {
                id = R.id.progressContainer;
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a CardView.
            return new ItemLeaveReviewPhotoBinding((CardView) rootView, deleteContainer, image, progressContainer);
        }
        // The name has the form "package:type/entry", e.g. "ru.telbevia.app:id/image".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

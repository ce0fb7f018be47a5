/*
 * Connects the review details screen to three typed fields: a progress FrameLayout, a RecyclerView
 * of reviews and a toolbar. inflate creates R.layout.fragment_review_details and hands the root to
 * bind. bind constructs an instance only when all three ids resolve. Otherwise it throws, naming
 * the first id that did not resolve.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentReviewDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A plain FrameLayout found by its id, not a nested binding.
     */
    public final FrameLayout progress;

    public final RecyclerView reviewsRecyclerView;

    public final ToolbarViewBase toolbar;

    private FragmentReviewDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout progress, @NonNull RecyclerView reviewsRecyclerView,
            @NonNull ToolbarViewBase toolbar) {
        this.rootView = rootView;
        this.progress = progress;
        this.reviewsRecyclerView = reviewsRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached and added to parent below only when requested, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_review_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block, leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.progress;
            FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.reviewsRecyclerView;
            RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reviewsRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentReviewDetailsBinding((ConstraintLayout) rootView, progress,
                    reviewsRecyclerView, toolbar);
        }
        // Example: if only the toolbar is missing, id equals R.id.toolbar and its resource name
        // goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

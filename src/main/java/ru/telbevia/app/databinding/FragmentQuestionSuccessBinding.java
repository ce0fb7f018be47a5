/*
 * Connects the question-sent success screen to typed fields for its button, two text views, image
 * and toolbar. inflate creates R.layout.fragment_question_success and hands the root to bind. bind
 * finds each child by id, stopping at the first one that is missing. It builds an instance only
 * when all five children are found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentQuestionSuccessBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind requires it to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton successAnswerBtn;

    public final TextView successAnswerSubtitle;

    public final TextView successAnswerTitle;

    public final AppCompatImageView successImage;

    public final ToolbarViewBase toolbar;

    private FragmentQuestionSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton successAnswerBtn, @NonNull TextView successAnswerSubtitle,
            @NonNull TextView successAnswerTitle, @NonNull AppCompatImageView successImage,
            @NonNull ToolbarViewBase toolbar) {
        this.rootView = rootView;
        this.successAnswerBtn = successAnswerBtn;
        this.successAnswerSubtitle = successAnswerSubtitle;
        this.successAnswerTitle = successAnswerTitle;
        this.successImage = successImage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created unattached and added to parent only on request. parent must then be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_question_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionSuccessBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so on failure it names the view that was missing.
        int id;
        // A null lookup breaks out of this labeled block past the return, so construction happens
        // only when every child was found.
        missingId: {
            id = R.id.successAnswerBtn;
            AppCompatButton successAnswerBtn = ViewBindings.findChildViewById(rootView, id);
            if (successAnswerBtn == null) {
                break missingId;
            }

            id = R.id.successAnswerSubtitle;
            TextView successAnswerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (successAnswerSubtitle == null) {
                break missingId;
            }

            id = R.id.successAnswerTitle;
            TextView successAnswerTitle = ViewBindings.findChildViewById(rootView, id);
            if (successAnswerTitle == null) {
                break missingId;
            }

            id = R.id.successImage;
            AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // toolbar is looked up last; if it alone is missing, the first four lookups succeed
            // and the message names R.id.toolbar.
            ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root here throws ClassCastException if bind was given a view that is not
            // a ConstraintLayout.
            return new FragmentQuestionSuccessBinding((ConstraintLayout) rootView, successAnswerBtn,
                    successAnswerSubtitle, successAnswerTitle, successImage, toolbar);
        }
        // getResourceName turns the failed id into a package:type/entry string for the message,
        // which comes out as a NullPointerException, not a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

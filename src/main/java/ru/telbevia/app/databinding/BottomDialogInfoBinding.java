/*
 * Gives typed access to the views of the generic info bottom dialog layout: a close button, a
 * swipe icon, a message and a title. Either inflate method builds the tree and calls bind. Bind
 * finds each required child by ID and constructs the binding through the private constructor, or
 * throws naming the first absent ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final AppCompatImageView swipeIcon;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    private BottomDialogInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton closeButton, @NonNull AppCompatImageView swipeIcon,
            @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.swipeIcon = swipeIcon;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are generated from a parent and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater. A true flag with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.bottom_dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogInfoBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves id holding the ID of the view that was not found. For example, if
        // btnClose resolves but iconLineSwipe does not, the message names iconLineSwipe.
        missingId: {
            id = R.id.btnClose;
            AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The same ID is also looked up in the delete-gift-card binding. The search is limited
            // to views under this rootView, so the two layouts do not interfere.
            id = R.id.iconLineSwipe;
            AppCompatImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
            if (swipeIcon == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new BottomDialogInfoBinding((ConstraintLayout) rootView, closeButton, swipeIcon,
                    messageText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

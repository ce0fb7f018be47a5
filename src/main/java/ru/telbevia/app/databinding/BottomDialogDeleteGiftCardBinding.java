/*
 * Gives typed access to the views of the delete-gift-card bottom dialog layout: a cancel control,
 * a delete button, a swipe icon and a title. Both inflate methods build the view tree and pass its
 * root to bind. Bind finds each required child by ID and builds the binding through the private
 * constructor. Callers that already hold an inflated root call bind directly. The fields are
 * final, so a binding keeps the same views for as long as it exists.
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

public final class BottomDialogDeleteGiftCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatButton deleteButton;

    @NonNull
    public final AppCompatImageView swipeIcon;

    @NonNull
    public final AppCompatTextView titleText;

    private BottomDialogDeleteGiftCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancelButton, @NonNull AppCompatButton deleteButton,
            @NonNull AppCompatImageView swipeIcon, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.swipeIcon = swipeIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogDeleteGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with a null parent, no layout params come from a parent and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogDeleteGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is not passed to the inflater. The parent only supplies layout params, and the
        // addView below does the attaching, which throws NullPointerException if the flag is true
        // and parent is null.
        View root = inflater.inflate(R.layout.bottom_dialog_delete_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogDeleteGiftCardBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, so a break leaves it naming the absent view. If
        // btnCancel resolves but btnDelete does not, the thrown message names btnDelete and the
        // later IDs are never checked.
        missingId: {
            id = R.id.btnCancel;
            AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iconLineSwipe;
            AppCompatImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
            if (swipeIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the given tree is not a
            // ConstraintLayout.
            return new BottomDialogDeleteGiftCardBinding((ConstraintLayout) rootView, cancelButton,
                    deleteButton, swipeIcon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

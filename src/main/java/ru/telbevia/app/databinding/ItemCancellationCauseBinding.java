/*
 * Binds the item_cancellation_cause layout, a LinearLayout root, to a radio button, a comment
 * EditText and the TextInputLayout around that comment. inflate creates the tree detached,
 * optionally adds it to parent, and passes it to bind. bind finds the three children by ID in
 * order and returns the binding only when all three exist; otherwise it throws naming the first
 * one absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;

public final class ItemCancellationCauseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatRadioButton causeTitle;

    @NonNull
    public final AppCompatEditText inputComment;

    @NonNull
    public final TextInputLayout inputLayoutComment;

    private ItemCancellationCauseBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatRadioButton causeTitle, @NonNull AppCompatEditText inputComment,
            @NonNull TextInputLayout inputLayoutComment) {
        this.rootView = rootView;
        this.causeTitle = causeTitle;
        this.inputComment = inputComment;
        this.inputLayoutComment = inputLayoutComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCancellationCauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView does it and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_cancellation_cause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCancellationCauseBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id follows each lookup, so on a break it holds the ID of the first missing view.
        missingId: {
            // causeTitle is typed as AppCompatRadioButton, so the view under this ID must be that
            // class or a subclass.
            id = R.id.causeTitle;
            AppCompatRadioButton causeTitle = ViewBindings.findChildViewById(rootView, id);
            if (causeTitle == null) {
                break missingId;
            }

            id = R.id.inputComment;
            AppCompatEditText inputComment = ViewBindings.findChildViewById(rootView, id);
            if (inputComment == null) {
                break missingId;
            }

            // The layout and the edit text are resolved by separate IDs. Both must be present even
            // though one wraps the other.
            id = R.id.inputLayoutComment;
            TextInputLayout inputLayoutComment = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutComment == null) {
                break missingId;
            }

            // The unchecked cast requires a LinearLayout at the top of the layout.
            return new ItemCancellationCauseBinding((LinearLayout) rootView, causeTitle,
                    inputComment, inputLayoutComment);
        }
        // Only reachable by a break. The resource name of the missing ID goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_appeal_message_attachments_counter layout, a ConstraintLayout root with one
 * AppCompatTextView under R.id.counter. inflate creates the root unattached and, if asked, adds it
 * to the parent before calling bind. bind returns a binding when counter is found and otherwise
 * throws NullPointerException carrying that id's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealMessageAttachmentsCounterBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView counter;

    private ItemAppealMessageAttachmentsCounterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView counter) {
        this.rootView = rootView;
        this.counter = counter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppealMessageAttachmentsCounterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives the layout's own root; attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_appeal_message_attachments_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppealMessageAttachmentsCounterBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.counter;
            // The lookup searches only below the root, so a root that itself carries R.id.counter
            // does not satisfy it.
            AppCompatTextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ItemAppealMessageAttachmentsCounterBinding((ConstraintLayout) rootView,
                    counter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

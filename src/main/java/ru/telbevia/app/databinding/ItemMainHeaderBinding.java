/*
 * Binds item_main_header, a ConstraintLayout holding one required TextView with id header. inflate
 * inflates detached, optionally adds the root to parent, then calls bind. bind returns a wrapper
 * or throws a NullPointerException naming the missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMainHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView header;

    /**
     * Fields are final and set only here, from views that bind has already checked for null.
     */
    private ItemMainHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searches the views under rootView for the id; a view with this id that is not a
            // TextView fails with ClassCastException here.
            TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
                id = R.id.header;
                break missingId;
            }
            // The root cast requires item_main_header's top-level view to be a ConstraintLayout.
            return new ItemMainHeaderBinding((ConstraintLayout) rootView, header);
        }
        // E.g. "ru.telbevia.app:id/header".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

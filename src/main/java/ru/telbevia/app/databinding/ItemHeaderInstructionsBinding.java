/*
 * Gives typed access to the views of the item_header_instructions layout: an arrow image, a title
 * text, a LinearLayout and a RecyclerView under a ConstraintLayout root. inflate creates the view
 * tree and passes its root to bind. bind casts the root, then resolves four children by id and
 * throws on the first missing one. As in the characteristics header binding, container is the root
 * itself rather than a looked-up child.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemHeaderInstructionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView instructionArrow;

    @NonNull
    public final LinearLayout instructionContainer;

    @NonNull
    public final RecyclerView instructionsRecyclerView;

    @NonNull
    public final TextView titleTextView;

    private ItemHeaderInstructionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView instructionArrow,
            @NonNull LinearLayout instructionContainer, @NonNull RecyclerView instructionsRecyclerView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.container = container;
        this.instructionArrow = instructionArrow;
        this.instructionContainer = instructionContainer;
        this.instructionsRecyclerView = instructionsRecyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only while attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ItemHeaderInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderInstructionsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The cast comes first here, so a root of the wrong type throws ClassCastException
            // before any child lookup; the same cast is repeated when the constructor is called.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Each step sets id before its lookup, so a break leaves id holding the view that was
            // not found.
            id = R.id.instructionArrow;
            AppCompatImageView instructionArrow = ViewBindings.findChildViewById(rootView, id);
            if (instructionArrow == null) {
                break missingId;
            }

            id = R.id.instructionContainer;
            LinearLayout instructionContainer = ViewBindings.findChildViewById(rootView, id);
            if (instructionContainer == null) {
                break missingId;
            }

            id = R.id.instructionsRecyclerView;
            RecyclerView instructionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (instructionsRecyclerView == null) {
                break missingId;
            }

            // findChildViewById searches only beneath this root, so a view with the same
            // titleTextView id in another layout is never picked up here.
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemHeaderInstructionsBinding((ConstraintLayout) rootView, container,
                    instructionArrow, instructionContainer, instructionsRecyclerView, titleTextView);
        }
        // Reached only through a break; the resolved resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

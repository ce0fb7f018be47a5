/*
 * Holds typed references to the views of the item_header_characteristics layout so callers avoid
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order and fails on the first one that is absent. The
 * constructor only stores what bind found. The container field and the private root are the same
 * ConstraintLayout, because bind fills both from a cast of the root itself.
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

public final class ItemHeaderCharacteristicsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView characteristicsRecyclerView;

    /**
     * Same object as rootView: bind fills it with the cast root rather than a child lookup, so it
     * has no id to check.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView itemArrow;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView titleTextView;

    private ItemHeaderCharacteristicsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView characteristicsRecyclerView,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView itemArrow,
            @NonNull LinearLayout itemContainer, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.characteristicsRecyclerView = characteristicsRecyclerView;
        this.container = container;
        this.itemArrow = itemArrow;
        this.itemContainer = itemContainer;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so the parent can still supply layout params for the
     * root, then adds the root by hand; passing true therefore needs a non-null parent.
     */
    @NonNull
    public static ItemHeaderCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_characteristics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderCharacteristicsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Lookups run in field order and stop at the first null. For example, if the recycler view
        // is found but itemArrow is not, id still holds R.id.itemArrow when control leaves the
        // block.
        missingId: {
            id = R.id.characteristicsRecyclerView;
            RecyclerView characteristicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (characteristicsRecyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after the
            // recycler lookup has already run.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.itemArrow;
            AppCompatImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
            if (itemArrow == null) {
                break missingId;
            }

            id = R.id.itemContainer;
            LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemHeaderCharacteristicsBinding((ConstraintLayout) rootView,
                    characteristicsRecyclerView, container, itemArrow, itemContainer, titleTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the absent child rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_load_more layout, whose FrameLayout root holds one required TextView. inflate
 * creates the tree and delegates to bind, which either returns the wrapper or throws if that view
 * is missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView loadMoreTextView;

    private ItemLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView loadMoreTextView) {
        this.rootView = rootView;
        this.loadMoreTextView = loadMoreTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root itself only when asked; with attachToParent
     * true, a null parent fails at addView.
     */
    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A view with this id that is not a TextView fails with ClassCastException at this
            // assignment, not in the null branch.
            TextView loadMoreTextView = ViewBindings.findChildViewById(rootView, R.id.loadMoreTextView);
            if (loadMoreTextView == null) {
                id = R.id.loadMoreTextView;
                break missingId;
            }
            return new ItemLoadMoreBinding((FrameLayout) rootView, loadMoreTextView);
        }
        // Turns the int id into its full resource name for the message, e.g.
        // "ru.telbevia.app:id/loadMoreTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_subscriptions_hint layout, a FrameLayout holding one hint TextView. inflate
 * creates it and calls bind. bind looks up the single child and either returns the holder or
 * throws naming tvHint.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSubscriptionsHintBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Filled from the child with ID tvHint.
     */
    @NonNull
    public final TextView hint;

    private ItemSubscriptionsHintBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.hint = tvHint;
    }

    @NonNull
    public static ItemSubscriptionsHintBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block, so the ID is written out in both
        // the lookup and the error path.
        TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
        if (tvHint == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvHint);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached once tvHint is found. The root must be a FrameLayout, or the cast throws
        // ClassCastException.
        return new ItemSubscriptionsHintBinding((FrameLayout) rootView, tvHint);
    }

    @NonNull
    public static ItemSubscriptionsHintBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot false gives bind the item root. attachToParent decides
        // whether addView attaches it.
        View root = inflater.inflate(R.layout.item_subscriptions_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

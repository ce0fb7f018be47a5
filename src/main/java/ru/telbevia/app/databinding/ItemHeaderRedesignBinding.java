/*
 * Wraps the item_header_redesign layout, whose root is itself an AppCompatTextView. The binding
 * therefore exposes only that root and looks up no children.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemHeaderRedesignBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ItemHeaderRedesignBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    /**
     * As elsewhere, attaching is done by addView after an unattached inflate, so attachToParent
     * true needs a parent.
     */
    @NonNull
    public static ItemHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the root for null explicitly, since no child lookup exists here to fail first. A root
     * that is not an AppCompatTextView throws ClassCastException at the cast.
     */
    @NonNull
    public static ItemHeaderRedesignBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemHeaderRedesignBinding((AppCompatTextView) rootView);
    }
}

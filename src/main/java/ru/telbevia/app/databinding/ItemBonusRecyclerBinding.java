/*
 * Binds the item_bonus_recycler layout, whose root element is itself a RecyclerView, so getRoot()
 * and the recyclerView field return the same object. inflate builds the view and passes it to
 * bind, which only casts the root and looks up no children.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemBonusRecyclerBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemBonusRecyclerBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so any attachment happens through addView below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_bonus_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusRecyclerBinding bind(@NonNull View rootView) {
        // A null cast would succeed, so this check is the only thing that rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new ItemBonusRecyclerBinding((RecyclerView) rootView, recyclerView
        );
    }
}

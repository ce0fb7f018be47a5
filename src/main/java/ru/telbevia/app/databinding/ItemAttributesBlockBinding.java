/*
 * Binds item_attributes_block, a LinearLayout root holding a RecyclerView and a TextView. bind
 * looks up R.id.recyclerAttributes and then R.id.toAllAttributes, stops at the first one that is
 * absent, and reports its name in a NullPointerException. inflate only creates and optionally
 * attaches the view, then defers to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAttributesBlockBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView attributesRecycler;

    @NonNull
    public final TextView toAllAttributes;

    private ItemAttributesBlockBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView attributesRecycler, @NonNull TextView toAllAttributes) {
        this.rootView = rootView;
        this.attributesRecycler = attributesRecycler;
        this.toAllAttributes = toAllAttributes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttributesBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because the root is added to it by
        // addView below.
        View root = inflater.inflate(R.layout.item_attributes_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttributesBlockBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The field attributesRecycler maps to R.id.recyclerAttributes; the id, not the field
            // name, must exist in the layout.
            id = R.id.recyclerAttributes;
            RecyclerView attributesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (attributesRecycler == null) {
                break missingId;
            }

            // Runs only after the RecyclerView was found, so a layout missing both views reports
            // recyclerAttributes.
            id = R.id.toAllAttributes;
            TextView toAllAttributes = ViewBindings.findChildViewById(rootView, id);
            if (toAllAttributes == null) {
                break missingId;
            }

            // Cast to LinearLayout, the type getRoot promises; a root of another type throws
            // ClassCastException here, after both lookups succeed.
            return new ItemAttributesBlockBinding((LinearLayout) rootView, attributesRecycler,
                    toAllAttributes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds item_location_shop, which shows a city name and a country name in a ConstraintLayout. bind
 * looks up nameCity before nameCountry and stops at the first one absent, throwing with that id's
 * resource name. inflate only builds the tree and feeds it to bind.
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

public final class ItemLocationShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameCity;

    @NonNull
    public final TextView nameCountry;

    private ItemLocationShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameCity,
                                    @NonNull TextView nameCountry) {
        this.rootView = rootView;
        this.nameCity = nameCity;
        this.nameCountry = nameCountry;
    }

    /**
     * Narrows ViewBinding.getRoot() to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_location_shop, parent, false);
        // Inflating with attach false returns the item's own root; adding it here afterwards keeps
        // bind working on that root rather than on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationShopBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and lands on the throw, with id holding the
        // missing view.
        missingId: {
            TextView nameCity = ViewBindings.findChildViewById(rootView, R.id.nameCity);
            if (nameCity == null) {
                id = R.id.nameCity;
                break missingId;
            }
            TextView nameCountry = ViewBindings.findChildViewById(rootView, R.id.nameCountry);
            if (nameCountry == null) {
                id = R.id.nameCountry;
                break missingId;
            }
            return new ItemLocationShopBinding((ConstraintLayout) rootView, nameCity, nameCountry);
        }
        // For a layout without nameCountry this resolves to a name such as
        // "ru.telbevia.app:id/nameCountry", giving "Missing required view with ID:
        // ru.telbevia.app:id/nameCountry".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

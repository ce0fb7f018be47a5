/*
 * Binds item_location_shop_only_city, a ConstraintLayout with one required city TextView. It uses
 * the same nameCity id as ItemLocationShopBinding but has no country view. inflate builds the tree
 * and passes it to bind, which throws if nameCity is absent.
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

public final class ItemLocationShopOnlyCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameCity;

    private ItemLocationShopOnlyCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameCity) {
        this.rootView = rootView;
        this.nameCity = nameCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it; the root is
     * added only after inflation with attach false.
     */
    @NonNull
    public static ItemLocationShopOnlyCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_location_shop_only_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationShopOnlyCityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView nameCity = ViewBindings.findChildViewById(rootView, R.id.nameCity);
            if (nameCity == null) {
                id = R.id.nameCity;
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLocationShopOnlyCityBinding((ConstraintLayout) rootView, nameCity);
        }
        // E.g. "ru.telbevia.app:id/nameCity".
        String missingId = rootView.getResources().getResourceName(id);
        // Only this one id can reach here, so the message always names nameCity.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

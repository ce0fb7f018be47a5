/*
 * Binds item_location, a ConstraintLayout holding a location image and a city-selection text view.
 * inflate builds the tree detached and passes it to bind. bind checks locationImage first, then
 * toCitySelection, and throws a NullPointerException naming the first absent one, so a returned
 * instance always has both fields set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView locationImage;

    @NonNull
    public final AppCompatTextView toCitySelection;

    /**
     * Private: bind is the only way to create an instance, and it passes only non-null views.
     */
    private ItemLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView locationImage,
                                @NonNull AppCompatTextView toCitySelection) {
        this.rootView = rootView;
        this.locationImage = locationImage;
        this.toCitySelection = toCitySelection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent, when given, supplies layout params to the inflated root even when the root is not
     * attached. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView locationImage = ViewBindings.findChildViewById(rootView, R.id.locationImage);
            if (locationImage == null) {
                id = R.id.locationImage;
                break missingId;
            }
            AppCompatTextView toCitySelection = ViewBindings.findChildViewById(rootView, R.id.toCitySelection);
            if (toCitySelection == null) {
                id = R.id.toCitySelection;
                break missingId;
            }
            // Reached only when both lookups succeed; the cast requires the layout root to be a
            // ConstraintLayout.
            return new ItemLocationBinding((ConstraintLayout) rootView, locationImage, toCitySelection);
        }
        // E.g. "ru.telbevia.app:id/toCitySelection" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

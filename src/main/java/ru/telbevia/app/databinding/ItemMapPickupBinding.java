/*
 * Binds item_map_pickup, a ConstraintLayout with a card showing name, clock and location rows, a
 * pickup button, a pickup price and a progress bar. inflate builds the tree detached, optionally
 * attaches it, and hands it to bind. bind looks up the nine child views in field order and throws
 * a NullPointerException with the resource name of the first one not found. Compared with
 * ItemMapHoffshopBinding it has no delivery info, no detail button and no container field for the
 * pickup button.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMapPickupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CardView child found by id; the root itself is the ConstraintLayout.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView clock;

    @NonNull
    public final LinearLayout clockContainer;

    @NonNull
    public final AppCompatTextView location;

    @NonNull
    public final LinearLayout locationContainer;

    @NonNull
    public final AppCompatTextView name;

    /**
     * No container field accompanies this button here, unlike pickupHereContainer in
     * ItemMapHoffshopBinding.
     */
    @NonNull
    public final AppCompatButton pickupHere;

    /**
     * Typed AppCompatTextView here, whereas ItemMapHoffshopBinding declares the view with the same
     * id as TextView; a view that is not an AppCompatTextView would throw ClassCastException at
     * the assignment in bind.
     */
    @NonNull
    public final AppCompatTextView pricePickup;

    @NonNull
    public final ProgressBar progressGetHere;

    /**
     * Private and called only from bind, which has null-checked every argument; the parameter
     * order matches the fields.
     */
    private ItemMapPickupBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                 @NonNull AppCompatTextView clock, @NonNull LinearLayout clockContainer,
                                 @NonNull AppCompatTextView location, @NonNull LinearLayout locationContainer,
                                 @NonNull AppCompatTextView name, @NonNull AppCompatButton pickupHere,
                                 @NonNull AppCompatTextView pricePickup, @NonNull ProgressBar progressGetHere) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clock = clock;
        this.clockContainer = clockContainer;
        this.location = location;
        this.locationContainer = locationContainer;
        this.name = name;
        this.pickupHere = pickupHere;
        this.pricePickup = pricePickup;
        this.progressGetHere = progressGetHere;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params even when the root is not attached; attachToParent true
     * requires a non-null parent because addView is called on it.
     */
    @NonNull
    public static ItemMapPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_map_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapPickupBinding bind(@NonNull View rootView) {
        int id;
        // Breaks on the first null lookup. E.g. a layout missing both clock and name reports only
        // R.id.clock, since clock is checked second and name sixth.
        missingId: {
            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
            if (cardView == null) {
                id = R.id.cardView;
                break missingId;
            }
            AppCompatTextView clock = ViewBindings.findChildViewById(rootView, R.id.clock);
            if (clock == null) {
                id = R.id.clock;
                break missingId;
            }
            LinearLayout clockContainer = ViewBindings.findChildViewById(rootView, R.id.clockContainer);
            if (clockContainer == null) {
                id = R.id.clockContainer;
                break missingId;
            }
            AppCompatTextView location = ViewBindings.findChildViewById(rootView, R.id.location);
            if (location == null) {
                id = R.id.location;
                break missingId;
            }
            LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, R.id.locationContainer);
            if (locationContainer == null) {
                id = R.id.locationContainer;
                break missingId;
            }
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                id = R.id.name;
                break missingId;
            }
            AppCompatButton pickupHere = ViewBindings.findChildViewById(rootView, R.id.pickupHere);
            if (pickupHere == null) {
                id = R.id.pickupHere;
                break missingId;
            }
            AppCompatTextView pricePickup = ViewBindings.findChildViewById(rootView, R.id.pricePickup);
            if (pricePickup == null) {
                id = R.id.pricePickup;
                break missingId;
            }
            // The last lookup; if it passes, all nine views exist and the return below runs.
            ProgressBar progressGetHere = ViewBindings.findChildViewById(rootView, R.id.progressGetHere);
            if (progressGetHere == null) {
                id = R.id.progressGetHere;
                break missingId;
            }
            // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
            return new ItemMapPickupBinding((ConstraintLayout) rootView, cardView, clock, clockContainer, location,
                    locationContainer, name, pickupHere, pricePickup, progressGetHere);
        }
        // E.g. "ru.telbevia.app:id/progressGetHere".
        String missingId = rootView.getResources().getResourceName(id);
        // The concatenated message is "Missing required view with ID: " followed by the name
        // resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

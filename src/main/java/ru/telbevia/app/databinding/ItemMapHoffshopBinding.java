/*
 * Binds item_map_hoffshop, a ConstraintLayout holding a card with name, clock and location rows, a
 * delivery-info text, a detail button, a pickup button in its own container, a pickup price and a
 * progress bar. inflate builds the tree and passes it to bind, which looks up twelve views in
 * field order and throws a NullPointerException naming the first one absent. An instance exists
 * only when all twelve are found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMapHoffshopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cardView is a child CardView looked up by id, not the root, which is the ConstraintLayout.
     */
    @NonNull
    public final CardView cardView;

    /**
     * clock, clockContainer, location, locationContainer, name, pickupHere, pricePickup and
     * progressGetHere use the same R.id constants as ItemMapPickupBinding, so both bindings look
     * these views up with identical int ids.
     */
    @NonNull
    public final AppCompatTextView clock;

    @NonNull
    public final LinearLayout clockContainer;

    @NonNull
    public final AppCompatTextView deliveryInfo;

    @NonNull
    public final AppCompatButton detail;

    @NonNull
    public final AppCompatTextView location;

    @NonNull
    public final LinearLayout locationContainer;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatButton pickupHere;

    /**
     * Holds the pickupHere button; bind requires both the container and the button to be present.
     */
    @NonNull
    public final FrameLayout pickupHereContainer;

    /**
     * Declared as a plain TextView, while ItemMapPickupBinding types the view with this id as
     * AppCompatTextView; the assignment in bind here only checks that the view is a TextView.
     */
    @NonNull
    public final TextView pricePickup;

    @NonNull
    public final ProgressBar progressGetHere;

    /**
     * Thirteen parameters: the root plus twelve views, in the same order as the fields and as the
     * lookups in bind.
     */
    private ItemMapHoffshopBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                                   @NonNull AppCompatTextView clock, @NonNull LinearLayout clockContainer,
                                   @NonNull AppCompatTextView deliveryInfo, @NonNull AppCompatButton detail,
                                   @NonNull AppCompatTextView location, @NonNull LinearLayout locationContainer,
                                   @NonNull AppCompatTextView name, @NonNull AppCompatButton pickupHere,
                                   @NonNull FrameLayout pickupHereContainer, @NonNull TextView pricePickup,
                                   @NonNull ProgressBar progressGetHere) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clock = clock;
        this.clockContainer = clockContainer;
        this.deliveryInfo = deliveryInfo;
        this.detail = detail;
        this.location = location;
        this.locationContainer = locationContainer;
        this.name = name;
        this.pickupHere = pickupHere;
        this.pickupHereContainer = pickupHereContainer;
        this.pricePickup = pricePickup;
        this.progressGetHere = progressGetHere;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so bind sees the item's own root, then adds it to parent only if asked;
     * attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static ItemMapHoffshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_map_hoffshop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapHoffshopBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this block. E.g. a layout lacking
        // only pricePickup passes ten checks, sets id to R.id.pricePickup and never looks up
        // progressGetHere.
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
            // The only snake_case id in this chain: the layout id is delivery_info, while the
            // local and the field use the camelCase name deliveryInfo.
            AppCompatTextView deliveryInfo = ViewBindings.findChildViewById(rootView, R.id.delivery_info);
            if (deliveryInfo == null) {
                id = R.id.delivery_info;
                break missingId;
            }
            AppCompatButton detail = ViewBindings.findChildViewById(rootView, R.id.detail);
            if (detail == null) {
                id = R.id.detail;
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
            FrameLayout pickupHereContainer = ViewBindings.findChildViewById(rootView, R.id.pickupHereContainer);
            if (pickupHereContainer == null) {
                id = R.id.pickupHereContainer;
                break missingId;
            }
            TextView pricePickup = ViewBindings.findChildViewById(rootView, R.id.pricePickup);
            if (pricePickup == null) {
                id = R.id.pricePickup;
                break missingId;
            }
            ProgressBar progressGetHere = ViewBindings.findChildViewById(rootView, R.id.progressGetHere);
            if (progressGetHere == null) {
                id = R.id.progressGetHere;
                break missingId;
            }
            // The root cast requires item_map_hoffshop's top-level view to be a ConstraintLayout;
            // otherwise it throws ClassCastException.
            return new ItemMapHoffshopBinding((ConstraintLayout) rootView, cardView, clock, clockContainer,
                    deliveryInfo, detail, location, locationContainer, name, pickupHere, pickupHereContainer,
                    pricePickup, progressGetHere);
        }
        // E.g. "ru.telbevia.app:id/delivery_info".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is named, so a layout missing several views reports just one
        // of them per failed bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_card_new_stock layout, a CardView root, to typed fields for a product image,
 * current and old prices with their currency labels, and a discount text. inflate builds the tree
 * detached, optionally attaches it, and hands it to bind. bind finds each child by ID in field
 * order and also exposes the root a second time as card. It returns the complete binding or throws
 * naming the first missing ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCardNewStockBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView currencyOldTextView;

    @NonNull
    public final AppCompatTextView currencyTextView;

    @NonNull
    public final TextView discountProduct;

    /**
     * card refers to the same CardView object as rootView, not to a child found by ID.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final AppCompatTextView productOldPrice;

    @NonNull
    public final AppCompatTextView productPrice;

    private ItemCardNewStockBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView currencyOldTextView,
            @NonNull AppCompatTextView currencyTextView, @NonNull TextView discountProduct,
            @NonNull CardView card, @NonNull AppCompatImageView productImage,
            @NonNull AppCompatTextView productOldPrice, @NonNull AppCompatTextView productPrice) {
        this.rootView = rootView;
        this.currencyOldTextView = currencyOldTextView;
        this.currencyTextView = currencyTextView;
        this.discountProduct = discountProduct;
        this.card = card;
        this.productImage = productImage;
        this.productOldPrice = productOldPrice;
        this.productPrice = productPrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardNewStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_card_new_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardNewStockBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id holds the ID most recently searched; after a break it names the first view missing in
        // this order.
        missingId: {
            id = R.id.currencyOldTextView;
            AppCompatTextView currencyOldTextView = ViewBindings.findChildViewById(rootView, id);
            if (currencyOldTextView == null) {
                break missingId;
            }

            id = R.id.currencyTextView;
            AppCompatTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
            if (currencyTextView == null) {
                break missingId;
            }

            id = R.id.discountProduct;
            TextView discountProduct = ViewBindings.findChildViewById(rootView, id);
            if (discountProduct == null) {
                break missingId;
            }

            // No ID is searched here, so this step can never break out. A root that is not a
            // CardView throws ClassCastException here, before the remaining lookups run.
            CardView card = (CardView) rootView;

            // The lookups after the card cast continue to update id, so reporting still names the
            // correct missing view.
            id = R.id.productImage;
            AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productOldPrice;
            AppCompatTextView productOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (productOldPrice == null) {
                break missingId;
            }

            id = R.id.productPrice;
            AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as card.
            return new ItemCardNewStockBinding((CardView) rootView, currencyOldTextView,
                    currencyTextView, discountProduct, card, productImage, productOldPrice,
                    productPrice);
        }
        // Converts the numeric ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

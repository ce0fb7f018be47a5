/*
 * Binds item_main_order, a CardView item with an image container, a product image and three text
 * views for delivery status, item count and number with date. inflate creates the tree and hands
 * it to bind, which checks the five child views in field order and throws a NullPointerException
 * naming the first one missing. Only a complete set produces an instance, so callers may use every
 * field without null checks.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMainOrderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A CardView nested inside the CardView root, distinct from the view getRoot() returns.
     */
    @NonNull
    public final CardView imageContainer;

    @NonNull
    public final AppCompatImageView orderProductImage;

    @NonNull
    public final TextView tvDeliveryStatus;

    @NonNull
    public final TextView tvItemsCount;

    @NonNull
    public final TextView tvNumberWithDate;

    /**
     * The argument order matches the field order and the lookup order in bind.
     */
    private ItemMainOrderBinding(@NonNull CardView rootView, @NonNull CardView imageContainer,
                                 @NonNull AppCompatImageView orderProductImage, @NonNull TextView tvDeliveryStatus,
                                 @NonNull TextView tvItemsCount, @NonNull TextView tvNumberWithDate) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.orderProductImage = orderProductImage;
        this.tvDeliveryStatus = tvDeliveryStatus;
        this.tvItemsCount = tvItemsCount;
        this.tvNumberWithDate = tvNumberWithDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, the caller must add getRoot() to a parent itself; with true,
     * parent must be non-null or addView throws.
     */
    @NonNull
    public static ItemMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainOrderBinding bind(@NonNull View rootView) {
        int id;
        // E.g. if only tvItemsCount is missing, the first three lookups pass, id becomes
        // R.id.tvItemsCount and tvNumberWithDate is never looked up.
        missingId: {
            CardView imageContainer = ViewBindings.findChildViewById(rootView, R.id.imageContainer);
            if (imageContainer == null) {
                id = R.id.imageContainer;
                break missingId;
            }
            AppCompatImageView orderProductImage = ViewBindings.findChildViewById(rootView, R.id.orderProductImage);
            if (orderProductImage == null) {
                id = R.id.orderProductImage;
                break missingId;
            }
            TextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, R.id.tvDeliveryStatus);
            if (tvDeliveryStatus == null) {
                id = R.id.tvDeliveryStatus;
                break missingId;
            }
            TextView tvItemsCount = ViewBindings.findChildViewById(rootView, R.id.tvItemsCount);
            if (tvItemsCount == null) {
                id = R.id.tvItemsCount;
                break missingId;
            }
            TextView tvNumberWithDate = ViewBindings.findChildViewById(rootView, R.id.tvNumberWithDate);
            if (tvNumberWithDate == null) {
                id = R.id.tvNumberWithDate;
                break missingId;
            }
            // Every local is non-null here; the cast requires the layout root to be a CardView.
            return new ItemMainOrderBinding((CardView) rootView, imageContainer, orderProductImage, tvDeliveryStatus,
                    tvItemsCount, tvNumberWithDate);
        }
        // E.g. "ru.telbevia.app:id/tvItemsCount".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

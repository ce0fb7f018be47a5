/*
 * Binds the item_address_payment_method layout, a ConstraintLayout root with one ImageView and one
 * TextView, to typed fields. inflate builds the layout unattached, adds it to the parent if asked,
 * and passes the root to bind. bind looks up both children and throws NullPointerException naming
 * the first id it does not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAddressPaymentMethodBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView paymentTypeImage;

    @NonNull
    public final TextView paymentTypeTitle;

    private ItemAddressPaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView paymentTypeImage, @NonNull TextView paymentTypeTitle) {
        this.rootView = rootView;
        this.paymentTypeImage = paymentTypeImage;
        this.paymentTypeTitle = paymentTypeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, because it is added with
        // addView after inflating with false.
        View root = inflater.inflate(R.layout.item_address_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressPaymentMethodBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The field is paymentTypeImage but the id looked up is R.id.imagePaymentType; the
            // layout must define the id name, not the field name.
            id = R.id.imagePaymentType;
            ImageView paymentTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeImage == null) {
                break missingId;
            }

            // Likewise paymentTypeTitle comes from R.id.titlePaymentTypeTextView; if the image
            // lookup failed, this one never runs.
            id = R.id.titlePaymentTypeTextView;
            TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose top view is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemAddressPaymentMethodBinding((ConstraintLayout) rootView,
                    paymentTypeImage, paymentTypeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

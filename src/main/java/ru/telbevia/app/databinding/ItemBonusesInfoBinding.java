/*
 * Binds item_bonuses_info, a ConstraintLayout root with three TextViews looked up in the order
 * textBalance, textCardNumber, textStatus. The field names reverse those id names, for example
 * balanceText for R.id.textBalance, which matters when matching fields to the layout. inflate
 * creates and optionally attaches the root. bind either returns a binding with all three views or
 * throws naming the first one missing.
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

public final class ItemBonusesInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView cardNumberText;

    @NonNull
    public final TextView statusText;

    private ItemBonusesInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView balanceText, @NonNull TextView cardNumberText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.cardNumberText = cardNumberText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusesInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching requires a non-null parent, since the root is added with addView rather than
        // by the inflater.
        View root = inflater.inflate(R.layout.item_bonuses_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusesInfoBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.textBalance;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            // cardNumberText is read from R.id.textCardNumber, and only if textBalance was already
            // found.
            id = R.id.textCardNumber;
            TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberText == null) {
                break missingId;
            }

            // If both textCardNumber and textStatus are absent, id is left at R.id.textCardNumber
            // and only that name appears in the error.
            id = R.id.textStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view; the root is cast to
            // ConstraintLayout and throws ClassCastException if it is another type.
            return new ItemBonusesInfoBinding((ConstraintLayout) rootView, balanceText,
                    cardNumberText, statusText);
        }
        // Reached only through break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

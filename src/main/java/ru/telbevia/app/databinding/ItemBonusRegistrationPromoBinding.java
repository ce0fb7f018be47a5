/*
 * Binds the item_bonus_registration_promo layout, which exposes only its LinearLayout root and has
 * no child views to look up. inflate builds the tree, optionally adds it to parent, and returns
 * the result of bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemBonusRegistrationPromoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemBonusRegistrationPromoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusRegistrationPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_bonus_registration_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusRegistrationPromoBinding bind(@NonNull View rootView) {
        // Casting null succeeds, so without this check a null root would yield a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top element is not a LinearLayout.
        return new ItemBonusRegistrationPromoBinding((LinearLayout) rootView
        );
    }
}

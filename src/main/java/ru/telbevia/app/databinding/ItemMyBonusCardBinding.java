/*
 * Wraps a bonus card item layout. inflate creates the view tree from item_my_bonus_card and hands
 * it to bind, which finds three required children by id and returns an instance exposing them
 * alongside the ConstraintLayout root. A missing child aborts binding with an exception naming the
 * absent id, so every field of a constructed instance is non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMyBonusCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the id cardBonusStatus. Field names here differ from the layout ids, so
     * search the layout for cardBonusStatus, cardCheckImage and cardNumber.
     */
    @NonNull
    public final AppCompatTextView bonusStatus;

    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatTextView cardNumber;

    private ItemMyBonusCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bonusStatus, @NonNull AppCompatImageView checkImage,
            @NonNull AppCompatTextView cardNumber) {
        this.rootView = rootView;
        this.bonusStatus = bonusStatus;
        this.checkImage = checkImage;
        this.cardNumber = cardNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyBonusCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while the parent still
        // provides layout parameters. The optional addView below does the attaching and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_my_bonus_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyBonusCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.cardBonusStatus;
            AppCompatTextView bonusStatus = ViewBindings.findChildViewById(rootView, id);
            if (bonusStatus == null) {
                break missingId;
            }

            id = R.id.cardCheckImage;
            AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            AppCompatTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root cast happens last, so a wrong
            // root type surfaces as ClassCastException.
            return new ItemMyBonusCardBinding((ConstraintLayout) rootView, bonusStatus, checkImage,
                    cardNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

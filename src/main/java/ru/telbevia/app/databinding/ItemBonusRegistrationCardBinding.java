/*
 * Binds the item_bonus_registration_card layout, a LinearLayout root, to one typed field per
 * required child view. inflate creates the view tree detached from parent, adds it if asked, then
 * hands it to bind. bind looks each child up by ID in a fixed order. It returns a binding holding
 * all of them, or throws with the name of the first ID it cannot find. The binding only keeps
 * references and sets no text, state or listeners.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusRegistrationCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView cardBonusHistory;

    @NonNull
    public final AppCompatTextView cardBonuses;

    @NonNull
    public final AppCompatTextView cardBonusesTitle;

    @NonNull
    public final AppCompatTextView cardNearlyBonuses;

    @NonNull
    public final LinearLayout cardNearlyBonusesContainer;

    @NonNull
    public final AppCompatTextView cardNumber;

    @NonNull
    public final Button startButton;

    private ItemBonusRegistrationCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView cardBonusHistory, @NonNull AppCompatTextView cardBonuses,
            @NonNull AppCompatTextView cardBonusesTitle,
            @NonNull AppCompatTextView cardNearlyBonuses,
            @NonNull LinearLayout cardNearlyBonusesContainer,
            @NonNull AppCompatTextView cardNumber, @NonNull Button startButton) {
        this.rootView = rootView;
        this.cardBonusHistory = cardBonusHistory;
        this.cardBonuses = cardBonuses;
        this.cardBonusesTitle = cardBonusesTitle;
        this.cardNearlyBonuses = cardNearlyBonuses;
        this.cardNearlyBonusesContainer = cardNearlyBonusesContainer;
        this.cardNumber = cardNumber;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusRegistrationCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is passed false so it never attaches the view itself; addView below does
        // that. With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_bonus_registration_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusRegistrationCardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id always holds the ID most recently searched, so after a break it names the view that
        // was missing. Lookups run in field order, so when several views are absent only the first
        // in this order is reported.
        missingId: {
            id = R.id.cardBonusHistory;
            // findChildViewById searches the root's descendants. A view carrying this ID but of an
            // unrelated class fails the assignment with ClassCastException rather than taking the
            // missing-view path.
            AppCompatTextView cardBonusHistory = ViewBindings.findChildViewById(rootView, id);
            if (cardBonusHistory == null) {
                break missingId;
            }

            id = R.id.cardBonuses;
            AppCompatTextView cardBonuses = ViewBindings.findChildViewById(rootView, id);
            if (cardBonuses == null) {
                break missingId;
            }

            id = R.id.cardBonusesTitle;
            AppCompatTextView cardBonusesTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardBonusesTitle == null) {
                break missingId;
            }

            id = R.id.cardNearlyBonuses;
            AppCompatTextView cardNearlyBonuses = ViewBindings.findChildViewById(rootView, id);
            if (cardNearlyBonuses == null) {
                break missingId;
            }

            id = R.id.cardNearlyBonusesContainer;
            // The container is a separate lookup from cardNearlyBonuses. Both IDs must exist even
            // if one sits inside the other.
            LinearLayout cardNearlyBonusesContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardNearlyBonusesContainer == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            AppCompatTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            // startButton is bound from the snake_case ID start_button, unlike the camelCase IDs
            // above. A rename on either side must keep this mapping.
            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check. A layout whose top element is
            // another type throws ClassCastException here, even when every child was found.
            return new ItemBonusRegistrationCardBinding((LinearLayout) rootView, cardBonusHistory,
                    cardBonuses, cardBonusesTitle, cardNearlyBonuses, cardNearlyBonusesContainer,
                    cardNumber, startButton);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name so the message reads as a name, not a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

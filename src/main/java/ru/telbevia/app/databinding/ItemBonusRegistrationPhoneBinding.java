/*
 * Binds the item_bonus_registration_phone layout, a LinearLayout root, to typed fields for a
 * continue button, a phone EditText with its TextInputLayout, and a policy checkbox with its
 * container and text. inflate builds the tree detached, optionally adds it to parent, and passes
 * it to bind. bind resolves the six children by ID in field order. It returns the binding only
 * when all six are present; otherwise it throws naming the first ID that was not found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;

public final class ItemBonusRegistrationPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final EditText phoneEnter;

    @NonNull
    public final TextInputLayout phoneEnterContainer;

    @NonNull
    public final AppCompatCheckBox policyCheck;

    @NonNull
    public final ConstraintLayout policyCheckContainer;

    @NonNull
    public final AppCompatTextView policyText;

    private ItemBonusRegistrationPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button continueButton, @NonNull EditText phoneEnter,
            @NonNull TextInputLayout phoneEnterContainer,
            @NonNull AppCompatCheckBox policyCheck,
            @NonNull ConstraintLayout policyCheckContainer,
            @NonNull AppCompatTextView policyText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.phoneEnter = phoneEnter;
        this.phoneEnterContainer = phoneEnterContainer;
        this.policyCheck = policyCheck;
        this.policyCheckContainer = policyCheckContainer;
        this.policyText = policyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusRegistrationPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment happens only through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_bonus_registration_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusRegistrationPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id is updated before each lookup so that, after a break, it identifies the absent view.
        // Later views in the sequence are never checked once one is missing.
        missingId: {
            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // Typed as plain EditText, so any EditText subclass placed under this ID passes the
            // lookup.
            id = R.id.phone_enter;
            EditText phoneEnter = ViewBindings.findChildViewById(rootView, id);
            if (phoneEnter == null) {
                break missingId;
            }

            // The TextInputLayout is found by its own ID, not reached through the EditText. Both
            // IDs are required.
            id = R.id.phone_enter_container;
            TextInputLayout phoneEnterContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneEnterContainer == null) {
                break missingId;
            }

            // Checkbox and container are separate lookups. Removing either ID from the layout
            // makes bind throw.
            id = R.id.policy_check;
            AppCompatCheckBox policyCheck = ViewBindings.findChildViewById(rootView, id);
            if (policyCheck == null) {
                break missingId;
            }

            id = R.id.policy_check_container;
            ConstraintLayout policyCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (policyCheckContainer == null) {
                break missingId;
            }

            id = R.id.policy_text;
            AppCompatTextView policyText = ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            // The unchecked cast needs a LinearLayout as the layout's top element.
            return new ItemBonusRegistrationPhoneBinding((LinearLayout) rootView, continueButton,
                    phoneEnter, phoneEnterContainer, policyCheck, policyCheckContainer, policyText);
        }
        // Converts the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

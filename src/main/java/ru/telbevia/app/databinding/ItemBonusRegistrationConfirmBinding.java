/*
 * Binds the item_bonus_registration_confirm layout, a LinearLayout root, to typed fields for its
 * text views, continue button and a PinView from the com.chaos.view library. inflate builds the
 * tree detached, optionally adds it to parent, and delegates to bind. bind resolves each child by
 * ID in a fixed order and either returns a binding with every reference set or throws naming the
 * first absent ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import ru.telbevia.app.R;

public final class ItemBonusRegistrationConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView authCodeTitleText;

    @NonNull
    public final AppCompatTextView changePhoneButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView inputCodeText;

    @NonNull
    public final PinView inputSmsCode;

    @NonNull
    public final TextView warningMessage;

    private ItemBonusRegistrationConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView authCodeTitleText,
            @NonNull AppCompatTextView changePhoneButton, @NonNull Button continueButton,
            @NonNull TextView inputCodeText, @NonNull PinView inputSmsCode,
            @NonNull TextView warningMessage) {
        this.rootView = rootView;
        this.authCodeTitleText = authCodeTitleText;
        this.changePhoneButton = changePhoneButton;
        this.continueButton = continueButton;
        this.inputCodeText = inputCodeText;
        this.inputSmsCode = inputSmsCode;
        this.warningMessage = warningMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusRegistrationConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to the addView call below. A true attachToParent with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.item_bonus_registration_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusRegistrationConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // id tracks the ID being searched, so a break carries it out to the error message. Only
        // the first missing view in this order is ever reported.
        missingId: {
            id = R.id.authCodeTitleText;
            TextView authCodeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (authCodeTitleText == null) {
                break missingId;
            }

            // The field changePhoneButton comes from the ID changePhoneBtn, and its type is
            // AppCompatTextView rather than a Button class.
            id = R.id.changePhoneBtn;
            AppCompatTextView changePhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (changePhoneButton == null) {
                break missingId;
            }

            // continue_button uses a snake_case ID while its neighbours use camelCase. The string
            // must match the layout exactly.
            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.inputCodeText;
            TextView inputCodeText = ViewBindings.findChildViewById(rootView, id);
            if (inputCodeText == null) {
                break missingId;
            }

            id = R.id.inputSmsCode;
            // The view under this ID must be a PinView or a subclass; any other class fails the
            // assignment with ClassCastException.
            PinView inputSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (inputSmsCode == null) {
                break missingId;
            }

            id = R.id.warningMessage;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's top element to be a LinearLayout.
            return new ItemBonusRegistrationConfirmBinding((LinearLayout) rootView,
                    authCodeTitleText, changePhoneButton, continueButton, inputCodeText,
                    inputSmsCode, warningMessage);
        }
        // Converts the last searched ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

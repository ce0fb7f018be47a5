/*
 * Binds the item_bonus_registration_new layout, a LinearLayout root with a start button and a
 * subtitle text, to typed fields. inflate creates the view tree, optionally attaches it, and calls
 * bind. bind looks up the two children by ID and throws naming whichever is missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusRegistrationNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView subtitleText;

    private ItemBonusRegistrationNewBinding(@NonNull LinearLayout rootView,
            @NonNull Button startButton, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusRegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that addView alone decides attachment. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_bonus_registration_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusRegistrationNewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // If start_button is absent the loop exits at once, so subtitle_text is not checked and
        // not reported.
        missingId: {
            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            // Both IDs here are snake_case. Matching is by exact ID, not by field name.
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemBonusRegistrationNewBinding((LinearLayout) rootView, startButton,
                    subtitleText);
        }
        // Only reachable through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

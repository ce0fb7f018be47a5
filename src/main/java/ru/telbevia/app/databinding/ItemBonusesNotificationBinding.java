/*
 * Binds the item_bonuses_notification layout, a ConstraintLayout root with one required ImageView.
 * inflate builds the tree, optionally attaches it, and calls bind. bind returns a binding when the
 * image is found and otherwise throws naming its ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusesNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    private ItemBonusesNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBonusesNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_bonuses_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBonusesNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // With a single lookup, any break means icon_image_view is the missing view.
        missingId: {
            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the top element is not a ConstraintLayout.
            return new ItemBonusesNotificationBinding((ConstraintLayout) rootView, iconImageView);
        }
        // getResourceName gives the readable name of the missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

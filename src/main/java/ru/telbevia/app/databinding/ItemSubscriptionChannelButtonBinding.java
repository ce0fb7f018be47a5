/*
 * Binds the item_subscription_channel_button layout, a LinearLayout holding an icon and a title,
 * to typed fields. inflate creates it under a parent and calls bind. bind finds both children by
 * ID and constructs the holder. If either is missing, it throws with that child's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSubscriptionChannelButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the child with ID ivIcon.
     */
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    /**
     * The ivIcon argument is stored in the field icon, and title keeps its argument's name.
     */
    private ItemSubscriptionChannelButtonBinding(@NonNull LinearLayout rootView,
                                                 @NonNull AppCompatImageView ivIcon,
                                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = ivIcon;
        this.title = title;
    }

    @NonNull
    public static ItemSubscriptionChannelButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is checked first, so when both children are missing the error names ivIcon.
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise it throws
            // ClassCastException even when both children exist.
            return new ItemSubscriptionChannelButtonBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        // Entered only through a break. id still holds the failed ID, which getResourceName turns
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubscriptionChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflates detached so parent contributes only layout params. addView attaches the view
        // before binding when requested.
        View root = inflater.inflate(R.layout.item_subscription_channel_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the item_subscription_channel_switch layout, a LinearLayout holding a HoffSwitch and a
 * title, to typed fields. inflate builds the view tree and passes its root to bind. bind requires
 * both children: it looks each up by ID, throws a NullPointerException naming the first one
 * absent, and otherwise returns a holder over the root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffSwitch;

public final class ItemSubscriptionChannelSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the child with ID channelSwitch, whose class must be HoffSwitch for the lookup's
     * cast to hold.
     */
    @NonNull
    public final HoffSwitch channelSwitch;

    @NonNull
    public final TextView title;

    /**
     * The tvTitle argument is stored in the field title.
     */
    private ItemSubscriptionChannelSwitchBinding(@NonNull LinearLayout rootView,
                                                 @NonNull HoffSwitch channelSwitch,
                                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.channelSwitch = channelSwitch;
        this.title = tvTitle;
    }

    @NonNull
    public static ItemSubscriptionChannelSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The switch is checked before the title, so it is the child named when both are
            // missing.
            id = R.id.channelSwitch;
            // The lookup's type comes from this local. A view of another class under channelSwitch
            // throws ClassCastException here rather than taking the missing-ID path.
            HoffSwitch channelSwitch = ViewBindings.findChildViewById(rootView, id);
            if (channelSwitch == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemSubscriptionChannelSwitchBinding((LinearLayout) rootView, channelSwitch, tvTitle);
        }
        // Only a break reaches here. The message names the ID stored in id at that moment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubscriptionChannelSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent,
                                                               boolean attachToParent) {
        // Detached inflation keeps bind working on the item root. When attachToParent is true,
        // addView attaches it first.
        View root = inflater.inflate(R.layout.item_subscription_channel_switch, parent, false);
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

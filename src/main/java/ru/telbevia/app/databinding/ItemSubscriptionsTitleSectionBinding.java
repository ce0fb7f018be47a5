/*
 * Binds the item_subscriptions_title_section layout, a LinearLayoutCompat holding a subtitle and a
 * title, to typed fields. inflate creates the view under a parent and hands its root to bind. bind
 * finds both TextViews by ID and builds the holder. If either lookup fails, it throws a
 * NullPointerException carrying the missing resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSubscriptionsTitleSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Filled from the child with ID tvSubtitle.
     */
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The tvSubtitle and tvTitle arguments are stored in subtitle and title. Both have the same
     * type, so swapped arguments would compile.
     */
    private ItemSubscriptionsTitleSectionBinding(@NonNull LinearLayoutCompat rootView,
                                                 @NonNull TextView tvSubtitle,
                                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.subtitle = tvSubtitle;
        this.title = tvTitle;
    }

    @NonNull
    public static ItemSubscriptionsTitleSectionBinding bind(@NonNull View view) {
        // Holds the ID under lookup so the failure path after the block can name it.
        int id;
        missingId:
        {
            // The subtitle is checked before the title, so it is the one reported when both are
            // missing.
            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat. Any other root class throws
            // ClassCastException here.
            return new ItemSubscriptionsTitleSectionBinding((LinearLayoutCompat) view, tvSubtitle, tvTitle);
        }
        // Reached only by a break. getResourceName turns the stored id into the name shown in the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubscriptionsTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent,
                                                               boolean attachToParent) {
        // The parent supplies layout params without attaching, so bind receives the item root.
        // addView attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subscriptions_title_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}

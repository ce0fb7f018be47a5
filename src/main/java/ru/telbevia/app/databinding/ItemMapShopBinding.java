/*
 * Binds item_map_shop, a CardView item with name, clock and location text views, their two row
 * containers, and two buttons with ids call and way. inflate builds the tree and passes it to
 * bind, which checks seven views in field order and throws a NullPointerException naming the first
 * missing id. Unlike the other two map bindings, the root here is the CardView itself, and the
 * views are typed as plain Button and TextView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemMapShopBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Plain Button, so any Button subclass in the layout, AppCompatButton included, passes the
     * assignment in bind.
     */
    @NonNull
    public final Button call;

    /**
     * The same R.id.clock as in the other map bindings, but typed TextView here.
     */
    @NonNull
    public final TextView clock;

    @NonNull
    public final LinearLayout clockContainer;

    @NonNull
    public final TextView location;

    @NonNull
    public final LinearLayout locationContainer;

    @NonNull
    public final TextView name;

    @NonNull
    public final Button way;

    /**
     * Private: only bind constructs instances, passing views it has already null-checked.
     */
    private ItemMapShopBinding(@NonNull CardView rootView, @NonNull Button call, @NonNull TextView clock,
                               @NonNull LinearLayout clockContainer, @NonNull TextView location,
                               @NonNull LinearLayout locationContainer, @NonNull TextView name, @NonNull Button way) {
        this.rootView = rootView;
        this.call = call;
        this.clock = clock;
        this.clockContainer = clockContainer;
        this.location = location;
        this.locationContainer = locationContainer;
        this.name = name;
        this.way = way;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent. Inflation itself never attaches, so bind always
     * sees the item root.
     */
    @NonNull
    public static ItemMapShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_map_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMapShopBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups in field order. E.g. with way absent, the first six succeed and id ends as
        // R.id.way.
        missingId: {
            Button call = ViewBindings.findChildViewById(rootView, R.id.call);
            if (call == null) {
                id = R.id.call;
                break missingId;
            }
            TextView clock = ViewBindings.findChildViewById(rootView, R.id.clock);
            if (clock == null) {
                id = R.id.clock;
                break missingId;
            }
            LinearLayout clockContainer = ViewBindings.findChildViewById(rootView, R.id.clockContainer);
            if (clockContainer == null) {
                id = R.id.clockContainer;
                break missingId;
            }
            TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
            if (location == null) {
                id = R.id.location;
                break missingId;
            }
            LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, R.id.locationContainer);
            if (locationContainer == null) {
                id = R.id.locationContainer;
                break missingId;
            }
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name == null) {
                id = R.id.name;
                break missingId;
            }
            Button way = ViewBindings.findChildViewById(rootView, R.id.way);
            if (way == null) {
                id = R.id.way;
                break missingId;
            }
            // The cast requires the root to be a CardView, not a ConstraintLayout as in the two
            // other map layouts.
            return new ItemMapShopBinding((CardView) rootView, call, clock, clockContainer, location,
                    locationContainer, name, way);
        }
        // E.g. "ru.telbevia.app:id/way".
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view; the lookups after it are not run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a notification filter bar. bind takes an already inflated root and casts it to
 * ConstraintLayout as the container field. It then resolves a content container, a horizontal
 * scroll view, a divider and four selector text views by id. The first id not found ends binding
 * with an exception that names it, so a returned instance has no null field. There is no inflate
 * method, so the caller inflates the layout and passes its root.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemNotificationsSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Found under appealDetailsContainerContent, and scroll under appealDetailsContainerScroll;
     * these field names do not follow the ids.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final HorizontalScrollView scroll;

    /**
     * A plain View found under dividerHorizontalSelector.
     */
    @NonNull
    public final View divider;

    /**
     * The four selectors come from selector_all, selector_appeal, selector_orders and
     * selector_promo, looked up in that order.
     */
    @NonNull
    public final AppCompatTextView selectorAll;

    @NonNull
    public final AppCompatTextView selectorAppeal;

    @NonNull
    public final AppCompatTextView selectorOrders;

    @NonNull
    public final AppCompatTextView selectorPromo;

    private ItemNotificationsSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentContainer,
            @NonNull HorizontalScrollView scroll, @NonNull View divider,
            @NonNull AppCompatTextView selectorAll, @NonNull AppCompatTextView selectorAppeal,
            @NonNull AppCompatTextView selectorOrders, @NonNull AppCompatTextView selectorPromo) {
        this.rootView = rootView;
        this.container = container;
        this.contentContainer = contentContainer;
        this.scroll = scroll;
        this.divider = divider;
        this.selectorAll = selectorAll;
        this.selectorAppeal = selectorAppeal;
        this.selectorOrders = selectorOrders;
        this.selectorPromo = selectorPromo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationsSelectorBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Casting first means a root of another type throws ClassCastException before any
            // child lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // If only selector_orders is missing, binding passes five successful lookups and the
            // message names selector_orders.
            id = R.id.appealDetailsContainerContent;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.appealDetailsContainerScroll;
            HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.dividerHorizontalSelector;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.selector_all;
            AppCompatTextView selectorAll = ViewBindings.findChildViewById(rootView, id);
            if (selectorAll == null) {
                break missingId;
            }

            id = R.id.selector_appeal;
            AppCompatTextView selectorAppeal = ViewBindings.findChildViewById(rootView, id);
            if (selectorAppeal == null) {
                break missingId;
            }

            id = R.id.selector_orders;
            AppCompatTextView selectorOrders = ViewBindings.findChildViewById(rootView, id);
            if (selectorOrders == null) {
                break missingId;
            }

            id = R.id.selector_promo;
            AppCompatTextView selectorPromo = ViewBindings.findChildViewById(rootView, id);
            if (selectorPromo == null) {
                break missingId;
            }

            // Nine arguments in constructor order, with the root given as both rootView and
            // container.
            return new ItemNotificationsSelectorBinding((ConstraintLayout) rootView, container,
                    contentContainer, scroll, divider, selectorAll, selectorAppeal, selectorOrders,
                    selectorPromo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a stock section layout with a LinearLayout root holding a RecyclerView of cards and a
 * button. inflate creates the views from item_new_stock and passes the root to bind. bind looks up
 * both children by id and builds the instance only if neither is missing; otherwise it throws,
 * naming the first absent id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemNewStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under newStockCardsRV. categoryButton comes from toCategoryBtn.
     */
    @NonNull
    public final RecyclerView cardsList;

    @NonNull
    public final AppCompatButton categoryButton;

    private ItemNewStockBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView cardsList, @NonNull AppCompatButton categoryButton) {
        this.rootView = rootView;
        this.cardsList = cardsList;
        this.categoryButton = categoryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here defers attachment to the addView below. The parent still informs layout
        // parameters, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStockBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.newStockCardsRV;
            RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
            if (cardsList == null) {
                break missingId;
            }

            id = R.id.toCategoryBtn;
            AppCompatButton categoryButton = ViewBindings.findChildViewById(rootView, id);
            if (categoryButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed. A different root
            // type throws ClassCastException here.
            return new ItemNewStockBinding((LinearLayout) rootView, cardsList, categoryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

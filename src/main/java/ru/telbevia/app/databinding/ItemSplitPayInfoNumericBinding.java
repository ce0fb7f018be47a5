/*
 * Gives typed access to the two text views of the item_split_pay_info_numeric layout: one for a
 * number and one for text. inflate creates the layout under a parent and passes its root to bind.
 * bind looks up both children by ID and builds the holder only when both exist. Otherwise it
 * throws a NullPointerException that carries the resource name of the missing ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSplitPayInfoNumericBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the child with layout ID tvNumber.
     */
    @NonNull
    public final AppCompatTextView numberView;

    @NonNull
    public final AppCompatTextView textView;

    private ItemSplitPayInfoNumericBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatTextView numberView,
                                           @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.numberView = numberView;
        this.textView = textView;
    }

    @NonNull
    public static ItemSplitPayInfoNumericBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. The failure path below reads it to say which
        // child was absent.
        int id;
        missingId: {
            // tvNumber is checked before tvText, so when both are missing the error names
            // tvNumber.
            id = R.id.tvNumber;
            AppCompatTextView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }

            id = R.id.tvText;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The root cast needs the layout's top view to
            // be a ConstraintLayout, or it throws ClassCastException.
            return new ItemSplitPayInfoNumericBinding((ConstraintLayout) rootView, numberView, textView);
        }
        // A break lands here. getResourceName turns the numeric id into a readable resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSplitPayInfoNumericBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true, the explicit
        // addView does the attaching before the children are bound.
        View root = inflater.inflate(R.layout.item_split_pay_info_numeric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

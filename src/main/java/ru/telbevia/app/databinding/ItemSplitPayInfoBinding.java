/*
 * Wraps the item_split_pay_info layout so callers reach its check icon and text as typed fields
 * instead of repeated lookups. Both entry points end in bind: inflate creates the view first,
 * while bind accepts a view that already exists. bind resolves each required child once and either
 * builds the holder or throws, naming the first child it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSplitPayInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the child with layout ID imgCheck, so the field name and the ID differ.
     */
    @NonNull
    public final AppCompatImageView checkIcon;

    /**
     * Filled from the child with layout ID tvText.
     */
    @NonNull
    public final AppCompatTextView textView;

    private ItemSplitPayInfoBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView checkIcon,
                                    @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.textView = textView;
    }

    @NonNull
    public static ItemSplitPayInfoBinding bind(@NonNull View rootView) {
        // Lookups search only beneath rootView, not rootView itself. id is set before each lookup,
        // so after a break it still holds the ID that returned null.
        int id;
        missingId: {
            id = R.id.imgCheck;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.tvText;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view passed in is not a
            // ConstraintLayout, even if both children were found.
            return new ItemSplitPayInfoBinding((ConstraintLayout) rootView, checkIcon, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSplitPayInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and bind then
        // receives the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_split_pay_info, parent, false);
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

/*
 * Binds the item_card_not_found layout, whose root element is a single TextView, so getRoot() and
 * the textView field return the same object. inflate builds the view, optionally adds it to
 * parent, and bind casts the root without any child lookup.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemCardNotFoundBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private ItemCardNotFoundBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardNotFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; with attachToParent true, a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_card_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardNotFoundBinding bind(@NonNull View rootView) {
        // Casting null succeeds, so this check is what keeps a null root from producing a binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView textView = (TextView) rootView;

        return new ItemCardNotFoundBinding((TextView) rootView, textView
        );
    }
}

/*
 * Binds the item_all_section_goods_block layout, whose root is itself an AppCompatButton with no
 * children to look up. inflate creates it and optionally attaches it to the parent. bind wraps the
 * root, so rootView and sectionButton always refer to the same object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemAllSectionGoodsBlockBinding implements ViewBinding {

    @NonNull
    private final AppCompatButton rootView;

    @NonNull
    public final AppCompatButton sectionButton;

    private ItemAllSectionGoodsBlockBinding(@NonNull AppCompatButton rootView,
            @NonNull AppCompatButton sectionButton) {
        this.rootView = rootView;
        this.sectionButton = sectionButton;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllSectionGoodsBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is needed whenever attachToParent is true, since addView is then
        // called on it.
        View root = inflater.inflate(R.layout.item_all_section_goods_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllSectionGoodsBlockBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only guard against a null root, and it
        // fails before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not an AppCompatButton.
        AppCompatButton sectionButton = (AppCompatButton) rootView;

        return new ItemAllSectionGoodsBlockBinding(sectionButton, sectionButton);
    }
}

/*
 * Binds a layout whose root is a ConstraintLayout holding an ImageView and a TextView, and exposes
 * them as fields. inflate creates the layout without attaching it, adds it to parent only when
 * asked, and then hands the new root to bind. bind looks up both children by id and, if either is
 * absent, throws with the resource name of the first one it could not find.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;

public final class YpayViewWidgetsBenefitStepItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private YpayViewWidgetsBenefitStepItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView icon,
            @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.X;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        // The lookups are nested so the title is searched only once the icon is found, which
        // leaves id naming whichever view was missing first.
        if (icon != null) {
            id = R.id.l0;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The cast requires the root view itself to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new YpayViewWidgetsBenefitStepItemBinding((ConstraintLayout) rootView, icon, title);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout params while inflate still returns the new root,
        // which is what bind needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.o, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

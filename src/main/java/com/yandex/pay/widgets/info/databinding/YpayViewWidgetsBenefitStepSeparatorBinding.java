/*
 * Binds a FrameLayout-rooted layout that holds one required child, exposed as separator. bind
 * looks that child up by id and throws with its resource name if it is absent. inflate builds the
 * layout without attaching it, adds it to parent only when attachToParent is true, and then binds
 * the new root.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;

public final class YpayViewWidgetsBenefitStepSeparatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final View separator;

    private YpayViewWidgetsBenefitStepSeparatorBinding(
            @NonNull FrameLayout root,
            @NonNull View separator) {
        this.root = root;
        this.separator = separator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepSeparatorBinding bind(@NonNull View rootView) {
        // With only one required child, a single lookup decides between returning the binding and
        // throwing the missing-view error.
        int id = R.id.g0;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator != null) {
            // rootView must itself be a FrameLayout, or this cast fails.
            return new YpayViewWidgetsBenefitStepSeparatorBinding((FrameLayout) rootView, separator);
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepSeparatorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than parent, so bind sees the
        // right view.
        View root = inflater.inflate(R.layout.p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

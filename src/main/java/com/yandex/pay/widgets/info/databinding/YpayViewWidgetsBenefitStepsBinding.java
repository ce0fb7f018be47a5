/*
 * Binds a layout that is inflated straight into a caller's ViewGroup, and exposes its RecyclerView
 * and title TextView. inflate requires a parent, inflates the layout into it, and then binds
 * against that parent, so getRoot returns the parent itself. bind checks the RecyclerView first
 * and the title second, and throws with the resource name of the first child it cannot find.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;

public final class YpayViewWidgetsBenefitStepsBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view was passed to bind, which inflate
     * makes the caller's parent.
     */
    @NonNull
    private final View root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    private YpayViewWidgetsBenefitStepsBinding(
            @NonNull View root,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.i0;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.l0;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new YpayViewWidgetsBenefitStepsBinding(rootView, recyclerView, title);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static YpayViewWidgetsBenefitStepsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so this explicit check fails fast with a
        // clear message before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent and returns parent,
        // which is why bind is called on parent rather than on a separate root.
        inflater.inflate(R.layout.q, parent);
        return bind(parent);
    }
}

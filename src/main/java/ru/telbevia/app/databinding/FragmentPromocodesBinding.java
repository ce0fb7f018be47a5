/*
 * Connects the promo code screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_promocodes and passes its root to bind. bind finds each required child by id
 * and hands them all to the private constructor. Two children come from included layouts and are
 * stored as their own binding objects. bind throws rather than return a partial binding, so every
 * public field is non-null once an instance exists.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPromocodesBinding implements ViewBinding {
    /**
     * The CoordinatorLayout that bind received and cast, returned unchanged by getRoot.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Holds the nested binding built from the included view rather than the raw View, so its inner
     * views are reached through this object.
     */
    public final BottomPromocodeDetailsBinding bSheetPromocodeDetailsContainer;

    public final View bgBlackout;

    public final LoadingProgressBinding progressLoading;

    public final RecyclerView promocodesList;

    public final ToolbarViewBase toolbar;

    private FragmentPromocodesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull BottomPromocodeDetailsBinding bSheetPromocodeDetailsContainer,
            @NonNull View bgBlackout, @NonNull LoadingProgressBinding progressLoading,
            @NonNull RecyclerView promocodesList, @NonNull ToolbarViewBase toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bSheetPromocodeDetailsContainer = bSheetPromocodeDetailsContainer;
        this.bgBlackout = bgBlackout;
        this.progressLoading = progressLoading;
        this.promocodesList = promocodesList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromocodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the parent supply layout params, and
        // the view is then attached by hand only when asked.
        View root = inflater.inflate(R.layout.fragment_promocodes, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromocodesBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so after a failed lookup this holds the id that
        // was not found.
        int id;
        // Any null lookup breaks out of this labeled block, skipping the return and reaching the
        // exception below. Lookups run in field order, so only the first missing view is reported.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bSheetPromocodeDetailsContainer;
            View bSheetPromocodeDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bSheetPromocodeDetailsContainer == null) {
                break missingId;
            }
            BottomPromocodeDetailsBinding binding_bSheetPromocodeDetailsContainer = BottomPromocodeDetailsBinding.bind(bSheetPromocodeDetailsContainer);

            id = R.id.bgBlackout;
            View bgBlackout = ViewBindings.findChildViewById(rootView, id);
            if (bgBlackout == null) {
                break missingId;
            }

            id = R.id.progressLoading;
            View progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }
            LoadingProgressBinding binding_progressLoading = LoadingProgressBinding.bind(progressLoading);

            id = R.id.promocodesList;
            RecyclerView promocodesList = ViewBindings.findChildViewById(rootView, id);
            if (promocodesList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // bind requires rootView to be a CoordinatorLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentPromocodesBinding((CoordinatorLayout) rootView, appBar,
                    binding_bSheetPromocodeDetailsContainer, bgBlackout, binding_progressLoading,
                    promocodesList, toolbar);
        }
        // Example: if appBar is found but bgBlackout is not, id still equals R.id.bgBlackout. Its
        // resource name, in package:type/entry form, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

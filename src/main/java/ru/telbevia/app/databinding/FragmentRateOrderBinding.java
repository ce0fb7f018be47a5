/*
 * Connects the rate-order screen to typed fields. Two of the fields are nested bindings for
 * included layouts: a hint and a progress indicator. The others are a list, a toolbar and a
 * FrameLayout. inflate creates R.layout.fragment_rate_order and passes the root to bind. bind
 * looks up children in field order and wraps the two included views before constructing the
 * instance. A missing child ends in a NullPointerException naming its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentRateOrderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the binding for the included hint layout, so its inner views are reached through this
     * object.
     */
    public final WarningLayoutNewBinding froHint;

    public final LoadingProgressBinding froProgress;

    public final RecyclerView froRV;

    public final ToolbarViewBase froToolbar;

    /**
     * Plain FrameLayout found by id; bind attaches no behaviour to it.
     */
    public final FrameLayout froViewCopied;

    private FragmentRateOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull WarningLayoutNewBinding froHint, @NonNull LoadingProgressBinding froProgress,
            @NonNull RecyclerView froRV, @NonNull ToolbarViewBase froToolbar,
            @NonNull FrameLayout froViewCopied) {
        this.rootView = rootView;
        this.froHint = froHint;
        this.froProgress = froProgress;
        this.froRV = froRV;
        this.froToolbar = froToolbar;
        this.froViewCopied = froViewCopied;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRateOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation takes parent only for layout params; when attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_rate_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRateOrderBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labeled block, skipping construction and reaching the
        // exception with id still set to that view.
        missingId: {
            id = R.id.froHint;
            View froHint = ViewBindings.findChildViewById(rootView, id);
            if (froHint == null) {
                break missingId;
            }
            // The included hint view is wrapped here, before the remaining lookups. If a later
            // view is then missing, this nested binding is discarded with the failed call.
            WarningLayoutNewBinding binding_froHint = WarningLayoutNewBinding.bind(froHint);

            id = R.id.froProgress;
            View froProgress = ViewBindings.findChildViewById(rootView, id);
            if (froProgress == null) {
                break missingId;
            }
            LoadingProgressBinding binding_froProgress = LoadingProgressBinding.bind(froProgress);

            id = R.id.froRV;
            RecyclerView froRV = ViewBindings.findChildViewById(rootView, id);
            if (froRV == null) {
                break missingId;
            }

            id = R.id.froToolbar;
            ToolbarViewBase froToolbar = ViewBindings.findChildViewById(rootView, id);
            if (froToolbar == null) {
                break missingId;
            }

            id = R.id.froViewCopied;
            FrameLayout froViewCopied = ViewBindings.findChildViewById(rootView, id);
            if (froViewCopied == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new FragmentRateOrderBinding((ConstraintLayout) rootView, binding_froHint,
                    binding_froProgress, froRV, froToolbar, froViewCopied);
        }
        // Example: if froHint and froProgress resolve but froRV does not, id equals R.id.froRV and
        // its resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Connects the quiz screen to typed fields for its two buttons, the back-action group and label,
 * the item list, toolbar and divider. The progress indicator is an included layout wrapped in its
 * own binding. inflate creates R.layout.fragment_quiz and hands the root to bind. bind finds each
 * child by id in field order and gives up at the first missing one. An instance exists only when
 * every lookup succeeded.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentQuizBinding implements ViewBinding {
    /**
     * Root returned by getRoot, cast from the view given to bind.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnBackAction;

    public final AppCompatButton btnMainAction;

    /**
     * A constraint-layout Group, found by id like any other child, so the layout must declare it
     * with R.id.gBackAction.
     */
    public final Group gBackAction;

    /**
     * Binding for the included progress layout rather than the included View itself.
     */
    public final LoadingProgressBinding incProgress;

    public final RecyclerView rvItems;

    public final ToolbarViewBase tlToolbar;

    public final AppCompatTextView tvBackAction;

    public final View vDivider;

    private FragmentQuizBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBackAction, @NonNull AppCompatButton btnMainAction,
            @NonNull Group gBackAction, @NonNull LoadingProgressBinding incProgress,
            @NonNull RecyclerView rvItems, @NonNull ToolbarViewBase tlToolbar,
            @NonNull AppCompatTextView tvBackAction, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnBackAction = btnBackAction;
        this.btnMainAction = btnMainAction;
        this.gBackAction = gBackAction;
        this.incProgress = incProgress;
        this.rvItems = rvItems;
        this.tlToolbar = tlToolbar;
        this.tvBackAction = tvBackAction;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attaching below happens only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuizBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block, leaving id set to the view that was
        // missing.
        missingId: {
            id = R.id.btnBackAction;
            AppCompatButton btnBackAction = ViewBindings.findChildViewById(rootView, id);
            if (btnBackAction == null) {
                break missingId;
            }

            id = R.id.btnMainAction;
            AppCompatButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
            if (btnMainAction == null) {
                break missingId;
            }

            id = R.id.gBackAction;
            // Group is looked up the same way as ordinary views; if it is absent, the message
            // names R.id.gBackAction.
            Group gBackAction = ViewBindings.findChildViewById(rootView, id);
            if (gBackAction == null) {
                break missingId;
            }

            id = R.id.incProgress;
            View incProgress = ViewBindings.findChildViewById(rootView, id);
            if (incProgress == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a view.
            LoadingProgressBinding binding_incProgress = LoadingProgressBinding.bind(incProgress);

            id = R.id.rvItems;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.tlToolbar;
            // The toolbar here has the id tlToolbar, not toolbar, so the layout must use that
            // exact id.
            ToolbarViewBase tlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tlToolbar == null) {
                break missingId;
            }

            id = R.id.tvBackAction;
            AppCompatTextView tvBackAction = ViewBindings.findChildViewById(rootView, id);
            if (tvBackAction == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if bind was given any
            // other view type.
            return new FragmentQuizBinding((ConstraintLayout) rootView, btnBackAction, btnMainAction,
                    gBackAction, binding_incProgress, rvItems, tlToolbar, tvBackAction, vDivider);
        }
        // Example: with btnBackAction missing, the very first lookup fails, id stays
        // R.id.btnBackAction, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

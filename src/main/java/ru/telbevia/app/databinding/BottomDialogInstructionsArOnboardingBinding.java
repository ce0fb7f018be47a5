/*
 * Gives typed access to the AR onboarding instructions bottom dialog: a ViewPager2 for the pages
 * and a WormDotsIndicator, plus the root LinearLayout exposed a second time as a field. Inflate
 * builds the tree and passes its root to bind. Bind resolves the two children by ID and either
 * returns the binding or throws naming the first ID that is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ru.telbevia.app.R;

public final class BottomDialogInstructionsArOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WormDotsIndicator pageIndicator;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ViewPager2 viewPager;

    private BottomDialogInstructionsArOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull WormDotsIndicator pageIndicator, @NonNull LinearLayout layout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.layout = layout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogInstructionsArOnboardingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, and the addView below attaches. A true flag with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.bottom_dialog_instructions_ar_onboarding, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogInstructionsArOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // id names the lookup in progress, so a break reports it. If pageIndicatorView is absent,
        // the message names it and viewPager is never checked.
        missingId: {
            id = R.id.pageIndicatorView;
            WormDotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            // No lookup and no null check are needed, because this is the root itself. A root that
            // is not a LinearLayout throws ClassCastException here rather than breaking out.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and layout receive the same object, so getRoot() and the layout field
            // always refer to one view.
            return new BottomDialogInstructionsArOnboardingBinding((LinearLayout) rootView,
                    pageIndicator, layout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds an onboarding page layout made of an image, a title and a subtitle under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind, which resolves the
 * three children by id in a fixed order and throws on the first one that is absent. A returned
 * instance therefore never holds a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemNewOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under onBoardingImage. subTitle and title map to onBoardingSubTitle and
     * onBoardingTitle.
     */
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    private ItemNewOnboardingBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView subTitle,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_onboarding, parent, false);
        // Attachment happens only after inflation, through addView. With attachToParent true and a
        // null parent, this call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewOnboardingBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Order matters for the error: if both image and title are missing, the thrown message
            // names onBoardingImage, since it is tried first.
            id = R.id.onBoardingImage;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.onBoardingSubTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.onBoardingTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all three children are found. The root cast sits here, so a root
            // of another type fails with ClassCastException.
            return new ItemNewOnboardingBinding((ConstraintLayout) rootView, image, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the Eyezone info bottom dialog layout. The layout holds a
 * connect button, three tips that each have an icon, a title and a description, and handle,
 * placeholder, title and timetable views. The three-argument inflate creates the tree and passes
 * its root to bind. Bind resolves every child by ID in a fixed order and either returns a fully
 * populated binding or throws, so no public field of a returned binding is null. Callers that
 * already have an inflated root call bind themselves.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogEyezoneInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton connectButton;

    @NonNull
    public final AppCompatImageView firstTipIcon;

    @NonNull
    public final AppCompatImageView handleImage;

    @NonNull
    public final AppCompatImageView placeholderImage;

    @NonNull
    public final AppCompatImageView secondTipIcon;

    @NonNull
    public final AppCompatImageView thirdTipIcon;

    @NonNull
    public final AppCompatTextView firstTipDescription;

    @NonNull
    public final AppCompatTextView firstTipTitle;

    @NonNull
    public final AppCompatTextView secondTipDescription;

    @NonNull
    public final AppCompatTextView secondTipTitle;

    @NonNull
    public final AppCompatTextView thirdTipDescription;

    @NonNull
    public final AppCompatTextView thirdTipTitle;

    @NonNull
    public final AppCompatTextView timetableText;

    @NonNull
    public final AppCompatTextView titleText;

    private BottomDialogEyezoneInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton connectButton, @NonNull AppCompatImageView firstTipIcon,
            @NonNull AppCompatImageView handleImage, @NonNull AppCompatImageView placeholderImage,
            @NonNull AppCompatImageView secondTipIcon, @NonNull AppCompatImageView thirdTipIcon,
            @NonNull AppCompatTextView firstTipDescription,
            @NonNull AppCompatTextView firstTipTitle,
            @NonNull AppCompatTextView secondTipDescription,
            @NonNull AppCompatTextView secondTipTitle,
            @NonNull AppCompatTextView thirdTipDescription,
            @NonNull AppCompatTextView thirdTipTitle, @NonNull AppCompatTextView timetableText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.firstTipIcon = firstTipIcon;
        this.handleImage = handleImage;
        this.placeholderImage = placeholderImage;
        this.secondTipIcon = secondTipIcon;
        this.thirdTipIcon = thirdTipIcon;
        this.firstTipDescription = firstTipDescription;
        this.firstTipTitle = firstTipTitle;
        this.secondTipDescription = secondTipDescription;
        this.secondTipTitle = secondTipTitle;
        this.thirdTipDescription = thirdTipDescription;
        this.thirdTipTitle = thirdTipTitle;
        this.timetableText = timetableText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogEyezoneInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is not forwarded. The parent only supplies layout params, and addView below
        // does the attaching, which throws NullPointerException when the flag is true and parent
        // is null.
        View root = inflater.inflate(R.layout.bottom_dialog_eyezone_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogEyezoneInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the view that was
        // absent. If btnConnect, imgFirstTipIcon and imgHandle resolve but imgPlaceholder does
        // not, the remaining lookups are skipped and the message names imgPlaceholder. Only the
        // first missing view is ever reported.
        missingId: {
            id = R.id.btnConnect;
            // findChildViewById returns null when no view with this ID sits under rootView. The
            // result is typed by assignment, so a view of another class under this ID fails with
            // ClassCastException here rather than reaching the null check.
            AppCompatButton connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.imgFirstTipIcon;
            AppCompatImageView firstTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstTipIcon == null) {
                break missingId;
            }

            id = R.id.imgHandle;
            AppCompatImageView handleImage = ViewBindings.findChildViewById(rootView, id);
            if (handleImage == null) {
                break missingId;
            }

            id = R.id.imgPlaceholder;
            AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
            if (placeholderImage == null) {
                break missingId;
            }

            id = R.id.imgSecondTipIcon;
            AppCompatImageView secondTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondTipIcon == null) {
                break missingId;
            }

            id = R.id.imgThirdTipIcon;
            AppCompatImageView thirdTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdTipIcon == null) {
                break missingId;
            }

            id = R.id.tvFirstTipDescription;
            AppCompatTextView firstTipDescription = ViewBindings.findChildViewById(rootView, id);
            if (firstTipDescription == null) {
                break missingId;
            }

            id = R.id.tvFirstTipTitle;
            AppCompatTextView firstTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTipTitle == null) {
                break missingId;
            }

            id = R.id.tvSecondTipDescription;
            AppCompatTextView secondTipDescription = ViewBindings.findChildViewById(rootView, id);
            if (secondTipDescription == null) {
                break missingId;
            }

            id = R.id.tvSecondTipTitle;
            AppCompatTextView secondTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTipTitle == null) {
                break missingId;
            }

            id = R.id.tvThirdTipDescription;
            AppCompatTextView thirdTipDescription = ViewBindings.findChildViewById(rootView, id);
            if (thirdTipDescription == null) {
                break missingId;
            }

            id = R.id.tvThirdTipTitle;
            AppCompatTextView thirdTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdTipTitle == null) {
                break missingId;
            }

            id = R.id.tvTimetable;
            AppCompatTextView timetableText = ViewBindings.findChildViewById(rootView, id);
            if (timetableText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many neighbouring
            // parameters share a type, so swapping firstTipDescription and firstTipTitle, for
            // example, would still compile but wire each field to the wrong view.
            return new BottomDialogEyezoneInfoBinding((ConstraintLayout) rootView, connectButton,
                    firstTipIcon, handleImage, placeholderImage, secondTipIcon, thirdTipIcon,
                    firstTipDescription, firstTipTitle, secondTipDescription, secondTipTitle,
                    thirdTipDescription, thirdTipTitle, timetableText, titleText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the ID is not found in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The absence is reported as an unchecked NullPointerException, so the inflate and bind
        // signatures declare no exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

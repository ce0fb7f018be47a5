/*
 * Wraps the views of the rate-the-app bottom sheet layout in typed final fields, so callers reach
 * them without calling findViewById themselves. Both inflate overloads create
 * R.layout.bottom_sheet_rate_app and pass its root to bind. bind resolves every child by id and
 * builds the instance only after all of them are found. The instance holds nothing beyond these
 * view references, so it stays usable as long as the inflated tree does. If any lookup fails, bind
 * throws instead of returning a partial binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it; every public field is final and
 * set once in the constructor.
 */
public final class BottomSheetRateAppBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept private and reached through getRoot; bind casts it to
   * ConstraintLayout, so the layout root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout applyButtonContainer;

  @NonNull
  public final AppCompatImageView confettiImage;

  @NonNull
  public final AppCompatEditText feedbackComment;

  @NonNull
  public final AppCompatTextView feedbackCount;

  /**
   * A ConstraintLayout nested under the root and found by id like the other children, unlike
   * rootView, which is the view given to bind.
   */
  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final AppCompatImageView lineSwipeBottomSheet;

  @NonNull
  public final AppCompatButton rateAppCloseButton;

  @NonNull
  public final AppCompatTextView rateAppNegativeDescriptionTextView;

  @NonNull
  public final ProgressBar rateAppProgressButton;

  /**
   * Declared as the library's ScaleRatingBar, not the framework RatingBar, so the layout must use
   * that class or a subclass for this id.
   */
  @NonNull
  public final ScaleRatingBar rateAppRatingBar;

  @NonNull
  public final AppCompatButton rateAppSendButton;

  @NonNull
  public final AppCompatTextView rateAppSubTitleTextView;

  @NonNull
  public final AppCompatTextView rateAppTitleTextView;

  @NonNull
  public final AppCompatButton successButton;

  @NonNull
  public final AppCompatTextView successDescTextView;

  @NonNull
  public final AppCompatImageView successImage;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to every view it references,
   * so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group successStateGroup;

  @NonNull
  public final AppCompatTextView successTitleTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references.
   */
  private BottomSheetRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout applyButtonContainer, @NonNull AppCompatImageView confettiImage,
      @NonNull AppCompatEditText feedbackComment, @NonNull AppCompatTextView feedbackCount,
      @NonNull ConstraintLayout feedbackLayout, @NonNull AppCompatImageView lineSwipeBottomSheet,
      @NonNull AppCompatButton rateAppCloseButton,
      @NonNull AppCompatTextView rateAppNegativeDescriptionTextView,
      @NonNull ProgressBar rateAppProgressButton, @NonNull ScaleRatingBar rateAppRatingBar,
      @NonNull AppCompatButton rateAppSendButton, @NonNull AppCompatTextView rateAppSubTitleTextView,
      @NonNull AppCompatTextView rateAppTitleTextView, @NonNull AppCompatButton successButton,
      @NonNull AppCompatTextView successDescTextView, @NonNull AppCompatImageView successImage,
      @NonNull Group successStateGroup, @NonNull AppCompatTextView successTitleTextView) {
    this.rootView = rootView;
    this.applyButtonContainer = applyButtonContainer;
    this.confettiImage = confettiImage;
    this.feedbackComment = feedbackComment;
    this.feedbackCount = feedbackCount;
    this.feedbackLayout = feedbackLayout;
    this.lineSwipeBottomSheet = lineSwipeBottomSheet;
    this.rateAppCloseButton = rateAppCloseButton;
    this.rateAppNegativeDescriptionTextView = rateAppNegativeDescriptionTextView;
    this.rateAppProgressButton = rateAppProgressButton;
    this.rateAppRatingBar = rateAppRatingBar;
    this.rateAppSendButton = rateAppSendButton;
    this.rateAppSubTitleTextView = rateAppSubTitleTextView;
    this.rateAppTitleTextView = rateAppTitleTextView;
    this.successButton = successButton;
    this.successDescTextView = successDescTextView;
    this.successImage = successImage;
    this.successStateGroup = successStateGroup;
    this.successTitleTextView = successTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static BottomSheetRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams by any
    // container, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is then
   * added with parent.addView.
   */
  @NonNull
  public static BottomSheetRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build the root's
    // LayoutParams and returns the layout root rather than parent, which is what bind needs; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it came from this layout; nothing is constructed
   * until every lookup has succeeded.
   */
  @NonNull
  public static BottomSheetRateAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyButtonContainer;
      // findChildViewById searches the root's descendants but not the root itself, and the result
      // is cast to the declared type, so a view with the right id but a different class fails here
      // with a ClassCastException rather than the missing-view error.
      FrameLayout applyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonContainer == null) {
        break missingId;
      }

      id = R.id.confettiImage;
      AppCompatImageView confettiImage = ViewBindings.findChildViewById(rootView, id);
      if (confettiImage == null) {
        break missingId;
      }

      id = R.id.feedbackComment;
      AppCompatEditText feedbackComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.feedbackCount;
      AppCompatTextView feedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCount == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      // This id uses underscores while the field is camelCase, so the error names
      // line_swipe_bottom_sheet, not lineSwipeBottomSheet.
      id = R.id.line_swipe_bottom_sheet;
      AppCompatImageView lineSwipeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lineSwipeBottomSheet == null) {
        break missingId;
      }

      id = R.id.rateAppCloseButton;
      AppCompatButton rateAppCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rateAppCloseButton == null) {
        break missingId;
      }

      id = R.id.rateAppNegativeDescriptionTextView;
      AppCompatTextView rateAppNegativeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateAppNegativeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.rateAppProgressButton;
      ProgressBar rateAppProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (rateAppProgressButton == null) {
        break missingId;
      }

      id = R.id.rateAppRatingBar;
      ScaleRatingBar rateAppRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rateAppRatingBar == null) {
        break missingId;
      }

      id = R.id.rateAppSendButton;
      AppCompatButton rateAppSendButton = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSendButton == null) {
        break missingId;
      }

      id = R.id.rateAppSubTitleTextView;
      AppCompatTextView rateAppSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateAppSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.rateAppTitleTextView;
      AppCompatTextView rateAppTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateAppTitleTextView == null) {
        break missingId;
      }

      id = R.id.successButton;
      AppCompatButton successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.successDescTextView;
      AppCompatTextView successDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (successDescTextView == null) {
        break missingId;
      }

      id = R.id.successImage;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.successStateGroup;
      Group successStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (successStateGroup == null) {
        break missingId;
      }

      id = R.id.successTitleTextView;
      AppCompatTextView successTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      return new BottomSheetRateAppBinding((ConstraintLayout) rootView, applyButtonContainer,
          confettiImage, feedbackComment, feedbackCount, feedbackLayout, lineSwipeBottomSheet,
          rateAppCloseButton, rateAppNegativeDescriptionTextView, rateAppProgressButton,
          rateAppRatingBar, rateAppSendButton, rateAppSubTitleTextView, rateAppTitleTextView,
          successButton, successDescTextView, successImage, successStateGroup,
          successTitleTextView);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view. For example, it gives "ru.telbevia.app:id/feedbackCount" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so a layout that drops or renames any required id fails at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

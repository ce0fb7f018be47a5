/*
 * Binds the promo-code details bottom sheet, a CoordinatorLayout root holding a swipe line image,
 * a copy confirmation snack view, promo code texts and container, an end date, a QR image, a
 * related-category button and usage text. Only bind is offered, so callers inflate the layout
 * themselves and pass its root. bind finds ten children in a fixed order, takes
 * promocodeDetailsBottomSheet from the root, and throws naming the first absent child. A returned
 * binding therefore has every field set.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.HoffSnackView;
import ru.telbevia.core_ui.views.HoffButton;

public final class BottomPromocodeDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView lineSwipeImage;

  /**
   * Typed as the snack view class from core_ui. bind fails unless a view with this id exists under
   * the root.
   */
  @NonNull
  public final HoffSnackView onCopiedSnackView;

  @NonNull
  public final AppCompatTextView promocodeCopy;

  @NonNull
  public final AppCompatTextView promocodeDescription;

  /**
   * This is the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout promocodeDetailsBottomSheet;

  @NonNull
  public final AppCompatTextView promocodeEndDate;

  @NonNull
  public final AppCompatTextView promocodeValue;

  @NonNull
  public final LinearLayoutCompat promocodeValueContainer;

  @NonNull
  public final AppCompatImageView qrCodeImg;

  @NonNull
  public final HoffButton showRelatedCategory;

  @NonNull
  public final AppCompatTextView usageText;

  private BottomPromocodeDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView lineSwipeImage, @NonNull HoffSnackView onCopiedSnackView,
      @NonNull AppCompatTextView promocodeCopy, @NonNull AppCompatTextView promocodeDescription,
      @NonNull CoordinatorLayout promocodeDetailsBottomSheet,
      @NonNull AppCompatTextView promocodeEndDate, @NonNull AppCompatTextView promocodeValue,
      @NonNull LinearLayoutCompat promocodeValueContainer, @NonNull AppCompatImageView qrCodeImg,
      @NonNull HoffButton showRelatedCategory, @NonNull AppCompatTextView usageText) {
    this.rootView = rootView;
    this.lineSwipeImage = lineSwipeImage;
    this.onCopiedSnackView = onCopiedSnackView;
    this.promocodeCopy = promocodeCopy;
    this.promocodeDescription = promocodeDescription;
    this.promocodeDetailsBottomSheet = promocodeDetailsBottomSheet;
    this.promocodeEndDate = promocodeEndDate;
    this.promocodeValue = promocodeValue;
    this.promocodeValueContainer = promocodeValueContainer;
    this.qrCodeImg = qrCodeImg;
    this.showRelatedCategory = showRelatedCategory;
    this.usageText = usageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of an already inflated layout whose root is a CoordinatorLayout. The
   * cast below and the constructor call both depend on this.
   */
  @NonNull
  public static BottomPromocodeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineSwipeImage;
      // Searches the views under rootView. The root's own id is never looked up, which is why the
      // sheet field comes from a cast.
      AppCompatImageView lineSwipeImage = ViewBindings.findChildViewById(rootView, id);
      if (lineSwipeImage == null) {
        break missingId;
      }

      id = R.id.onCopiedSnackView;
      // The result is cast to the snack view type on assignment. A view with this id but of
      // another class gives ClassCastException, not the missing-view exception.
      HoffSnackView onCopiedSnackView = ViewBindings.findChildViewById(rootView, id);
      if (onCopiedSnackView == null) {
        break missingId;
      }

      id = R.id.promocodeCopy;
      AppCompatTextView promocodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (promocodeCopy == null) {
        break missingId;
      }

      id = R.id.promocodeDescription;
      AppCompatTextView promocodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (promocodeDescription == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed. A non-CoordinatorLayout root
      // fails here with ClassCastException.
      CoordinatorLayout promocodeDetailsBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.promocodeEndDate;
      AppCompatTextView promocodeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (promocodeEndDate == null) {
        break missingId;
      }

      id = R.id.promocodeValue;
      AppCompatTextView promocodeValue = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValue == null) {
        break missingId;
      }

      id = R.id.promocodeValueContainer;
      LinearLayoutCompat promocodeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeValueContainer == null) {
        break missingId;
      }

      id = R.id.qrCodeImg;
      AppCompatImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.showRelatedCategory;
      HoffButton showRelatedCategory = ViewBindings.findChildViewById(rootView, id);
      if (showRelatedCategory == null) {
        break missingId;
      }

      id = R.id.usageText;
      AppCompatTextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      // The root is passed both as rootView and as promocodeDetailsBottomSheet, so the two fields
      // hold one view.
      return new BottomPromocodeDetailsBinding((CoordinatorLayout) rootView, lineSwipeImage,
          onCopiedSnackView, promocodeCopy, promocodeDescription, promocodeDetailsBottomSheet,
          promocodeEndDate, promocodeValue, promocodeValueContainer, qrCodeImg, showRelatedCategory,
          usageText);
    }
    // If only usageText is absent, all nine earlier lookups run first and the message names
    // usageText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rate bottom sheet layout, whose root is a CoordinatorLayout, to five typed child
 * views: a button, an image, a ScaleRatingBar and two text views. The inflate overloads load
 * R.layout.bottom_sheet_rate and pass the root to bind. bind looks up each child in a fixed order
 * and throws as soon as one is absent.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.telbevia.app.R;

public final class BottomSheetRateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyRatingButton;

  @NonNull
  public final AppCompatImageView rateImage;

  @NonNull
  public final ScaleRatingBar rateRatingBar;

  @NonNull
  public final AppCompatTextView rateRatingTitle;

  @NonNull
  public final AppCompatTextView rateTitle;

  private BottomSheetRateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyRatingButton, @NonNull AppCompatImageView rateImage,
      @NonNull ScaleRatingBar rateRatingBar, @NonNull AppCompatTextView rateRatingTitle,
      @NonNull AppCompatTextView rateTitle) {
    this.rootView = rootView;
    this.applyRatingButton = applyRatingButton;
    this.rateImage = rateImage;
    this.rateRatingBar = rateRatingBar;
    this.rateRatingTitle = rateRatingTitle;
    this.rateTitle = rateTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind needs; attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field and id names differ here: the field is applyRatingButton but the id is applyRating,
      // so a missing view is reported under applyRating; rateRatingBar and rateRating differ in
      // the same way.
      id = R.id.applyRating;
      AppCompatButton applyRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (applyRatingButton == null) {
        break missingId;
      }

      id = R.id.rateImage;
      AppCompatImageView rateImage = ViewBindings.findChildViewById(rootView, id);
      if (rateImage == null) {
        break missingId;
      }

      id = R.id.rateRating;
      ScaleRatingBar rateRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rateRatingBar == null) {
        break missingId;
      }

      id = R.id.rateRatingTitle;
      AppCompatTextView rateRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateRatingTitle == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      AppCompatTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout; the cast runs only after all five lookups
      // succeed.
      return new BottomSheetRateBinding((CoordinatorLayout) rootView, applyRatingButton, rateImage,
          rateRatingBar, rateRatingTitle, rateTitle);
    }
    // For example, a layout without rateTitle yields a message ending in id/rateTitle, with the
    // package prefix that getResourceName adds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

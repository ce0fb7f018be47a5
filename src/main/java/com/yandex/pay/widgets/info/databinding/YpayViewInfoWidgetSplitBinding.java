/*
 * Binds the split widget section, which is inflated into the caller's container. inflate attaches
 * the layout to parent, then bind resolves ten required children under parent in one pass. Four
 * dividers, the title and subtitle texts, icon, spacer, shimmer container and progress view are
 * exposed as final fields for callers to fill in. Lookup stops at the first absent ID and throws a
 * NullPointerException that names it, so no partial binding is ever returned.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.SplitProgressView;

public final class YpayViewInfoWidgetSplitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * divider through divider4 map to split_divider, split_divider2, split_divider3 and
   * split_divider4; each field's number matches its ID's suffix.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SplitProgressView progressView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order mirrors the lookup order in bind. The four View-typed dividers can be swapped
   * without a compile error, so bind's call has to stay aligned with this list.
   */
  private YpayViewInfoWidgetSplitBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull Space spacer, @NonNull View divider,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView subtitleText, @NonNull View divider4,
      @NonNull SplitProgressView progressView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.spacer = spacer;
    this.divider = divider;
    this.shimmerContainer = shimmerContainer;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.subtitleText = subtitleText;
    this.divider4 = divider4;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewInfoWidgetSplitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, with parent as the message, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached directly under parent, so parent, not a new root, goes to bind.
    inflater.inflate(R.layout.ypay_view_info_widget_split, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewInfoWidgetSplitBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    // Lookups run split_title_text, icon_image, spacer, split_divider, shimmer_container,
    // split_divider2, split_divider3, info_text, split_divider4, progress_view; when several are
    // missing, only the earliest in this list is reported.
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.split_title_text);
      if (titleText == null) {
        id = R.id.split_title_text;
        break missingId;
      }
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
      if (iconImage == null) {
        id = R.id.icon_image;
        break missingId;
      }
      Space spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
      if (spacer == null) {
        id = R.id.spacer;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.split_divider);
      if (divider == null) {
        id = R.id.split_divider;
        break missingId;
      }
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView,
          R.id.shimmer_container);
      if (shimmerContainer == null) {
        id = R.id.shimmer_container;
        break missingId;
      }
      View divider2 = ViewBindings.findChildViewById(rootView, R.id.split_divider2);
      if (divider2 == null) {
        id = R.id.split_divider2;
        break missingId;
      }
      View divider3 = ViewBindings.findChildViewById(rootView, R.id.split_divider3);
      if (divider3 == null) {
        id = R.id.split_divider3;
        break missingId;
      }
      // subtitleText is bound from info_text, the same ID the cashback binding uses for
      // cashbackText.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.info_text);
      if (subtitleText == null) {
        id = R.id.info_text;
        break missingId;
      }
      View divider4 = ViewBindings.findChildViewById(rootView, R.id.split_divider4);
      if (divider4 == null) {
        id = R.id.split_divider4;
        break missingId;
      }
      SplitProgressView progressView = ViewBindings.findChildViewById(rootView,
          R.id.progress_view);
      if (progressView == null) {
        id = R.id.progress_view;
        break missingId;
      }
      // The root is not cast, so any view that contains these ten IDs can be bound.
      return new YpayViewInfoWidgetSplitBinding(rootView, titleText, iconImage, spacer, divider,
          shimmerContainer, divider2, divider3, subtitleText, divider4, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

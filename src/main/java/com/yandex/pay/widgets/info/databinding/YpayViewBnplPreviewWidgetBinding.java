/*
 * Binds a preview widget whose layout is inflated straight into a container the caller provides.
 * inflate adds the layout's views to parent and then binds parent itself as the root. bind
 * resolves twenty required children in one pass and returns a holder that exposes each of them as
 * a final field. A missing ID aborts binding with a NullPointerException that names it, so the
 * layout and this class must stay in step.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.SplitProgressView;

public final class YpayViewBnplPreviewWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view as root; when reached through inflate, this
   * is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View titleDivider;

  /**
   * total is bound only as a plain View, so a caller that needs a specific widget type has to cast
   * it.
   */
  @NonNull
  public final View total;

  @NonNull
  public final View bnplDivider;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space fourthSpace;

  @NonNull
  public final Space fifthSpace;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout planContainer;

  @NonNull
  public final Button payButton;

  @NonNull
  public final SplitProgressView progressView;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's lookup order, not field declaration order. Many parameters
   * share the View or Space type, so swapping two of them still compiles but binds the wrong view;
   * keep bind's call aligned with this list.
   */
  private YpayViewBnplPreviewWidgetBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull View titleDivider,
      @NonNull View total, @NonNull View bnplDivider, @NonNull Space topSpace,
      @NonNull Space bottomSpace, @NonNull Button payButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull ImageView iconImage, @NonNull Space firstSpace, @NonNull Space secondSpace,
      @NonNull Space thirdSpace, @NonNull LinearLayout planContainer,
      @NonNull SplitProgressView progressView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Space fourthSpace, @NonNull Space fifthSpace) {
    this.rootView = rootView;
    this.divider = divider;
    this.shimmerContainer = shimmerContainer;
    this.titleDivider = titleDivider;
    this.total = total;
    this.bnplDivider = bnplDivider;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.payButton = payButton;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.thirdSpace = thirdSpace;
    this.planContainer = planContainer;
    this.progressView = progressView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fourthSpace = fourthSpace;
    this.fifthSpace = fifthSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is parent, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null. The
    // children therefore sit under parent, which is why parent, not a new root, is passed to bind.
    inflater.inflate(R.layout.ypay_view_bnpl_preview_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewBnplPreviewWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    // The lookups run in the order below, and that order also decides which ID is reported when
    // several are missing: with both pay_button and fifth_space absent, the message names
    // pay_button.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView,
          R.id.shimmer_container);
      if (shimmerContainer == null) {
        id = R.id.shimmer_container;
        break missingId;
      }
      View title_divider = ViewBindings.findChildViewById(rootView, R.id.title_divider);
      if (title_divider == null) {
        id = R.id.title_divider;
        break missingId;
      }
      View total = ViewBindings.findChildViewById(rootView, R.id.total);
      if (total == null) {
        id = R.id.total;
        break missingId;
      }
      View bnpl_divider = ViewBindings.findChildViewById(rootView, R.id.bnpl_divider);
      if (bnpl_divider == null) {
        id = R.id.bnpl_divider;
        break missingId;
      }
      Space topSpace = ViewBindings.findChildViewById(rootView, R.id.top_space);
      if (topSpace == null) {
        id = R.id.top_space;
        break missingId;
      }
      Space bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottom_space);
      if (bottomSpace == null) {
        id = R.id.bottom_space;
        break missingId;
      }
      Button payButton = ViewBindings.findChildViewById(rootView, R.id.pay_button);
      if (payButton == null) {
        id = R.id.pay_button;
        break missingId;
      }
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView,
          R.id.content_layout);
      if (contentLayout == null) {
        id = R.id.content_layout;
        break missingId;
      }
      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logo_image);
      if (logoImage == null) {
        id = R.id.logo_image;
        break missingId;
      }
      // The iconImage field is bound from preview_icon_image, not icon_image, so renaming that ID
      // in the layout must be mirrored here.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.preview_icon_image);
      if (iconImage == null) {
        id = R.id.preview_icon_image;
        break missingId;
      }
      Space firstSpace = ViewBindings.findChildViewById(rootView, R.id.first_space);
      if (firstSpace == null) {
        id = R.id.first_space;
        break missingId;
      }
      Space secondSpace = ViewBindings.findChildViewById(rootView, R.id.second_space);
      if (secondSpace == null) {
        id = R.id.second_space;
        break missingId;
      }
      Space thirdSpace = ViewBindings.findChildViewById(rootView, R.id.third_space);
      if (thirdSpace == null) {
        id = R.id.third_space;
        break missingId;
      }
      LinearLayout planContainer = ViewBindings.findChildViewById(rootView, R.id.plan_container);
      if (planContainer == null) {
        id = R.id.plan_container;
        break missingId;
      }
      SplitProgressView progressView = ViewBindings.findChildViewById(rootView,
          R.id.progress_view);
      if (progressView == null) {
        id = R.id.progress_view;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
      if (subtitleText == null) {
        id = R.id.subtitle_text;
        break missingId;
      }
      Space fourthSpace = ViewBindings.findChildViewById(rootView, R.id.fourth_space);
      if (fourthSpace == null) {
        id = R.id.fourth_space;
        break missingId;
      }
      Space fifthSpace = ViewBindings.findChildViewById(rootView, R.id.fifth_space);
      if (fifthSpace == null) {
        id = R.id.fifth_space;
        break missingId;
      }
      // No cast is applied to the root, so unlike the item bindings any view type is accepted as
      // root.
      return new YpayViewBnplPreviewWidgetBinding(rootView, divider, shimmerContainer,
          title_divider, total, bnpl_divider, topSpace, bottomSpace, payButton, contentLayout,
          logoImage, iconImage, firstSpace, secondSpace, thirdSpace, planContainer, progressView,
          titleText, subtitleText, fourthSpace, fifthSpace);
    }
    // id holds the first ID that failed; getResourceName turns it into its full package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

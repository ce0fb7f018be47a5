/*
 * Binds the cashback row, which is inflated into a container the caller gives. inflate attaches
 * the layout to parent, and bind resolves five required children under parent and keeps them in
 * final fields. Field names and IDs do not always match: cashbackText is bound from info_text and
 * divider from cashback_divider.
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

public final class YpayViewInfoWidgetCashbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashbackText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Parameters arrive in bind's lookup order (icon, spacer, shimmer, divider, text), which differs
   * from field declaration order, so follow the assignments when adding a view.
   */
  private YpayViewInfoWidgetCashbackBinding(@NonNull View rootView,
      @NonNull ImageView iconImage, @NonNull Space spacer,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull View divider,
      @NonNull TextView cashbackText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.spacer = spacer;
    this.shimmerContainer = shimmerContainer;
    this.divider = divider;
    this.cashbackText = cashbackText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewInfoWidgetCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate adds the layout's views directly to parent, which then serves as the root for bind.
    inflater.inflate(R.layout.ypay_view_info_widget_cashback, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewInfoWidgetCashbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    missingId: {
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
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView,
          R.id.shimmer_container);
      if (shimmerContainer == null) {
        id = R.id.shimmer_container;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.cashback_divider);
      if (divider == null) {
        id = R.id.cashback_divider;
        break missingId;
      }
      // The split binding reads the same info_text ID into its subtitleText, so renaming that
      // resource ID affects both classes.
      TextView cashbackText = ViewBindings.findChildViewById(rootView, R.id.info_text);
      if (cashbackText == null) {
        id = R.id.info_text;
        break missingId;
      }
      return new YpayViewInfoWidgetCashbackBinding(rootView, iconImage, spacer, shimmerContainer,
          divider, cashbackText);
    }
    // Reached only after a failed lookup, so id names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

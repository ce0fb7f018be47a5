/*
 * Binds the small plus card's views to typed fields. inflate() builds the tree from the layout and
 * passes the root to bind(), which looks up seven child views by id in a fixed order and takes the
 * content field from the root itself. If any lookup returns null, bind() stops and throws with the
 * resource name of that id, so a caller gets either a complete binding or an exception.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.widgets.CashbackBadgeView;
import com.yandex.pay.core.widgets.R;

public final class YpayViewPlusCardSmallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final CashbackBadgeView cashbackBadge;

  public final LinearLayout container;

  public final ConstraintLayout content;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final ShimmerFrameLayout shimmerLayout;

  private YpayViewPlusCardSmallBinding(ConstraintLayout rootView, View divider,
      CashbackBadgeView cashbackBadge, LinearLayout container,
      ConstraintLayout content, ImageView icon, TextView title,
      TextView subtitle, ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.cashbackBadge = cashbackBadge;
    this.container = container;
    this.content = content;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YpayViewPlusCardSmallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params but the view is not attached yet; attachment
    // happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ypay_view_plus_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YpayViewPlusCardSmallBinding bind(View rootView) {
    // id is updated before each lookup and read after the labeled block, so it names the view
    // whose lookup failed; with the divider and badge present but the container missing, the
    // message names plusCardContainer's resource.
    int id;
    missingId: {
      id = R.id.plusCardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.plusCardCashbackBadge;
      CashbackBadgeView cashbackBadge = ViewBindings.findChildViewById(rootView, id);
      if (cashbackBadge == null) {
        break missingId;
      }

      id = R.id.plusCardContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root view itself is the content layout
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.plusCardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.plusCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.plusCardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.plusCardShimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // rootView and content refer to the same ConstraintLayout object, so a change made through
      // either field affects one view.
      return new YpayViewPlusCardSmallBinding((ConstraintLayout) rootView, divider, cashbackBadge,
          container, content, icon, title, subtitle, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

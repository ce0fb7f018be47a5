/*
 * Binds the badge layout's views to typed fields. inflate() builds the view tree and passes its
 * root to bind(), which looks up the icon and points text by id and throws with the missing id's
 * resource name; the container field is the root itself.
 */
package com.yandex.pay.core.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.R;

public final class YpayBadgePlusPointsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final LinearLayout container;

  public final TextView pointsText;

  private YpayBadgePlusPointsBinding(LinearLayout rootView, ImageView icon,
      LinearLayout container, TextView pointsText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.pointsText = pointsText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static YpayBadgePlusPointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout take parent-based layout params
    // without attaching; attaching happens below only when asked, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.ypay_badge_plus_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YpayBadgePlusPointsBinding bind(View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.badgeIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the container
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.badgePointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      return new YpayBadgePlusPointsBinding((LinearLayout) rootView, icon, container, pointsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

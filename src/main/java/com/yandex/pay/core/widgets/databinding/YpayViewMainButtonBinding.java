/*
 * Binds the main button's views to typed fields. Because the layout's views are inflated straight
 * into the parent, the binding's root is the parent itself, and bind() looks up icon, content,
 * title and subtitle beneath it in that order, failing on the first one missing.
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

public final class YpayViewMainButtonBinding implements ViewBinding {
  private final View rootView;

  public final ImageView icon;

  public final LinearLayout content;

  public final TextView title;

  public final TextView subtitle;

  private YpayViewMainButtonBinding(View rootView, ImageView icon,
      LinearLayout content, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YpayViewMainButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required here because the inflated views have no root of their own to hold them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Merge layout: the views are inflated straight into the parent
    inflater.inflate(R.layout.ypay_view_main_button, parent);
    return bind(parent);
  }

  public static YpayViewMainButtonBinding bind(View rootView) {
    // id holds the last id looked up, so the exception below reports the first missing view; for
    // example, if the title is absent, icon and content are found and the message names the
    // title's resource.
    int id;
    missingId: {
      id = R.id.mainButtonIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainButtonContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mainButtonTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mainButtonSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new YpayViewMainButtonBinding(rootView, icon, content, title, subtitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

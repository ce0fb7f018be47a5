/*
 * Binds one progress item, made of a title, a divider and a value text, inflated straight into a
 * container the caller supplies. inflate attaches the layout's views to parent and binds parent as
 * the root; bind looks up the three children and throws on the first one that is missing.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;

public final class YpayViewInfoWidgetSplitProgressItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow lookup order (title, divider, value). titleText and valueText share a type,
   * so swapping them would compile yet bind the wrong views.
   */
  private YpayViewInfoWidgetSplitProgressItemBinding(@NonNull View rootView,
      @NonNull TextView titleText, @NonNull View divider, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewInfoWidgetSplitProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null here, so the two-argument inflate attaches the views to it, which is why
    // parent is what bind receives.
    inflater.inflate(R.layout.ypay_view_info_widget_split_progress_item, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewInfoWidgetSplitProgressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    // If item_divider and item_value_text are both missing, the exception names item_divider, the
    // earlier lookup.
    missingId: {
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.item_title_text);
      if (titleText == null) {
        id = R.id.item_title_text;
        break missingId;
      }
      View divider = ViewBindings.findChildViewById(rootView, R.id.item_divider);
      if (divider == null) {
        id = R.id.item_divider;
        break missingId;
      }
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.item_value_text);
      if (valueText == null) {
        id = R.id.item_value_text;
        break missingId;
      }
      return new YpayViewInfoWidgetSplitProgressItemBinding(rootView, titleText, divider, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

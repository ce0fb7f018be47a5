/*
 * Binds the top-level info widget, whose three ConstraintLayout children (cashback_layout,
 * info_layout and split_layout) are inflated into the caller's container and then looked up under
 * it. inflate attaches the layout to parent and binds parent as the root. bind can also be called
 * directly on any view that already contains the three IDs.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;

public final class YpayViewInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cashbackLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout splitLayout;

  private YpayViewInfoWidgetBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cashbackLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout splitLayout) {
    this.rootView = rootView;
    this.cashbackLayout = cashbackLayout;
    this.infoLayout = infoLayout;
    this.splitLayout = splitLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, with parent as the exception message, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent, so
    // parent contains them and is what bind receives.
    inflater.inflate(R.layout.ypay_view_info_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewInfoWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    // Lookup order decides the reported ID: if cashback_layout is present but info_layout and
    // split_layout are both missing, the exception names info_layout.
    missingId: {
      ConstraintLayout cashbackLayout = ViewBindings.findChildViewById(rootView,
          R.id.cashback_layout);
      if (cashbackLayout == null) {
        id = R.id.cashback_layout;
        break missingId;
      }
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
      if (infoLayout == null) {
        id = R.id.info_layout;
        break missingId;
      }
      ConstraintLayout splitLayout = ViewBindings.findChildViewById(rootView, R.id.split_layout);
      if (splitLayout == null) {
        id = R.id.split_layout;
        break missingId;
      }
      return new YpayViewInfoWidgetBinding(rootView, cashbackLayout, infoLayout, splitLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one split-plan row. inflate creates the view tree and optionally attaches it to the
 * parent. bind then looks up four required children in a fixed order and stores them, with the
 * ConstraintLayout root, in final public fields. Callers read those fields directly; nothing is
 * looked up again later, so a view swapped into the layout after binding is not reflected here.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.SplitProgressView;

public final class YpayItemWidgetsDialogSplitPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SplitProgressView progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order (divider, title, progress, subtitle) differs from field declaration order;
   * bind is the only caller and passes arguments in exactly this order.
   */
  private YpayItemWidgetsDialogSplitPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView title, @NonNull SplitProgressView progress,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
    this.progress = progress;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogSplitPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_split_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogSplitPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    // Lookups run divider, title, progress, subtitle and the block exits at the first failure, so
    // if both plan_title and plan_subtitle are absent the message names plan_title.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.plan_divider);
      if (divider == null) {
        id = R.id.plan_divider;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.plan_title);
      if (title == null) {
        id = R.id.plan_title;
        break missingId;
      }
      SplitProgressView progress = ViewBindings.findChildViewById(rootView, R.id.plan_progress);
      if (progress == null) {
        id = R.id.plan_progress;
        break missingId;
      }
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.plan_subtitle);
      if (subtitle == null) {
        id = R.id.plan_subtitle;
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed, even when all four children
      // were found.
      return new YpayItemWidgetsDialogSplitPlanBinding((ConstraintLayout) rootView, divider, title,
          progress, subtitle);
    }
    // id is set before every break, so the name resolved here is always the one that failed, for
    // example the full package:type/entry name of plan_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

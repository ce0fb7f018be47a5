/*
 * Holds the steps layout: a FrameLayout root and its one BenefitStepsView child, which bind
 * locates after inflate builds the tree. A missing child or a root of the wrong type makes bind
 * throw instead of returning a partial binding.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.R;
import com.yandex.pay.widgets.info.internal.presentation.dialogs.view.BenefitStepsView;

public final class YpayItemWidgetsDialogStepsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BenefitStepsView steps;

  private YpayItemWidgetsDialogStepsBinding(@NonNull FrameLayout rootView,
      @NonNull BenefitStepsView steps) {
    this.rootView = rootView;
    this.steps = steps;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayItemWidgetsDialogStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new root layout params derived from the
    // parent, while insertion is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.ypay_item_widgets_dialog_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YpayItemWidgetsDialogStepsBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    missingId: {
      BenefitStepsView steps = ViewBindings.findChildViewById(rootView, R.id.benefit_steps);
      if (steps == null) {
        id = R.id.benefit_steps;
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; otherwise a
      // ClassCastException is thrown here.
      return new YpayItemWidgetsDialogStepsBinding((FrameLayout) rootView, steps);
    }
    // Reached only through the break, which always assigns id, so the message shows the full
    // resource name of benefit_steps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

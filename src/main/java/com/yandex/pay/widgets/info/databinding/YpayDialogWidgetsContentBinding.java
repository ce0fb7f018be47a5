/*
 * Binds the required views of a dialog content layout whose root must be a ConstraintLayout. It
 * exposes an image, a shadow frame, a RecyclerView, a nested error binding, a text view and a
 * MainButton as final fields. bind searches the root for each id in turn and throws
 * NullPointerException with the resource name of the first missing one. The error section is
 * located as a plain View and then handed to YpayViewWidgetDialogErrorBinding.bind.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.ShadowFrameLayout;
import com.yandex.pay.widgets.info.R;

public final class YpayDialogWidgetsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShadowFrameLayout shadowFrameLayout;

  /**
   * This is the same object as the root view, exposed under its own field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YpayViewWidgetDialogErrorBinding errorBinding;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MainButton mainButton;

  private YpayDialogWidgetsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ShadowFrameLayout shadowFrameLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull YpayViewWidgetDialogErrorBinding errorBinding, @NonNull TextView textView,
      @NonNull MainButton mainButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shadowFrameLayout = shadowFrameLayout;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.errorBinding = errorBinding;
    this.textView = textView;
    this.mainButton = mainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayDialogWidgetsContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.b;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.S;
      ShadowFrameLayout shadowFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowFrameLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-id message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.U;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.V;
      // Found as a plain View; its own children are resolved by the nested binding's bind.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      YpayViewWidgetDialogErrorBinding errorBinding = YpayViewWidgetDialogErrorBinding.bind(errorView);

      // Ids are checked in order, so if both the text view and the button are missing, only the
      // text view's id is reported.
      id = R.id.a0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.c0;
      MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      return new YpayDialogWidgetsContentBinding((ConstraintLayout) rootView, imageView,
          shadowFrameLayout, constraintLayout, recyclerView, errorBinding, textView, mainButton);
    }
    // getResourceName turns the value left in id into a name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an error view whose layout is inflated elsewhere; this class has no inflate, so callers
 * pass an existing view to bind. bind resolves five required children (icon, retry button, close
 * image, title and message texts) and wraps them with the root, which it casts to
 * ConstraintLayout.
 */
package com.yandex.pay.widgets.info.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.widgets.info.R;

public final class YpayViewWidgetDialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MainButton retryButton;

  @NonNull
  public final TextView titleText;

  /**
   * The two ImageView parameters and the two TextView parameters each share a type, so bind's call
   * must keep the order iconImage, retryButton, closeImage, titleText, messageText.
   */
  private YpayViewWidgetDialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull MainButton retryButton,
      @NonNull ImageView closeImage, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.retryButton = retryButton;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YpayViewWidgetDialogErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing required child view and reports its ID.
    int id;
    // Checks run in constructor-argument order; with close_image and error_message_text both
    // absent, the exception names close_image.
    missingId: {
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.error_icon_image);
      if (iconImage == null) {
        id = R.id.error_icon_image;
        break missingId;
      }
      MainButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
      if (retryButton == null) {
        id = R.id.retry_button;
        break missingId;
      }
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.close_image);
      if (closeImage == null) {
        id = R.id.close_image;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.error_title_text);
      if (titleText == null) {
        id = R.id.error_title_text;
        break missingId;
      }
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.error_message_text);
      if (messageText == null) {
        id = R.id.error_message_text;
        break missingId;
      }
      // The cast requires the view passed in to be a ConstraintLayout; any other root type throws
      // a ClassCastException even after all five children were found.
      return new YpayViewWidgetDialogErrorBinding((ConstraintLayout) rootView, iconImage,
          retryButton, closeImage, titleText, messageText);
    }
    // Only a break reaches here, and each break sets id first, so the message carries the full
    // name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

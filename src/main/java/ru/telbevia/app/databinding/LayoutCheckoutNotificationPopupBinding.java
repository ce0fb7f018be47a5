/*
 * Holds typed references to a checkout popup with a close icon, a confirm control, a notification
 * icon, a title and a message, all five required. bind resolves them from the root in a fixed
 * order, stopping at the first missing one with a NullPointerException built from that ID's
 * resource name. When all are present it casts the root to ConstraintLayout and passes everything
 * to the private constructor. getRoot returns that cast root.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class LayoutCheckoutNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as TextView, so the view with this ID must be a TextView or a subclass of it for binding
   * to succeed.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private LayoutCheckoutNotificationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView confirmButton,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.confirmButton = confirmButton;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeIcon, confirmButton, notificationIcon, notificationMessage,
    // notificationTitle. If both confirmButton and notificationTitle are absent, only
    // confirmButton is named, because the block is left at the first null.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new LayoutCheckoutNotificationPopupBinding((ConstraintLayout) rootView, closeIcon,
          confirmButton, notificationIcon, notificationMessage, notificationTitle);
    }
    // This line is reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

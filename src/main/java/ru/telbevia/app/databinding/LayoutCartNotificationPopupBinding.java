/*
 * Builds a typed view holder for a popup layout with a close icon, a notification icon, a title
 * and a message. bind searches the given root for these four children in declaration order and
 * constructs the holder only after all are found. The first absent child stops the search and
 * produces a NullPointerException whose message carries that child's resource name. getRoot hands
 * back the root exactly as passed to bind, cast to ConstraintLayout.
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

public final class LayoutCartNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private LayoutCartNotificationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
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
  public static LayoutCartNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure path: reaching the statements after this block means one lookup
    // returned null, and id identifies which one.
    missingId: {
      id = R.id.closeIcon;
      // The ID is assigned to id before the lookup so the error path can report it, for example
      // R.id.closeIcon when the layout has no such child.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      // The root itself is never looked up; it is only cast, so a root of a different layout class
      // throws ClassCastException here.
      return new LayoutCartNotificationPopupBinding((ConstraintLayout) rootView, closeIcon,
          notificationIcon, notificationMessage, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

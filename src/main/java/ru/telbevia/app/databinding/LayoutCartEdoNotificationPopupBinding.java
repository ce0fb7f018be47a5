/*
 * Wraps an already inflated popup layout in an object with typed, non-null references to four of
 * its child views. The static bind method looks up each child by resource ID in a fixed order and
 * calls the private constructor only when every lookup succeeded, so an instance never holds a
 * missing view. If any view is absent, bind throws a NullPointerException naming that ID instead
 * of returning. A root that is not a ConstraintLayout fails the cast in bind with a
 * ClassCastException, even when every child was found.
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

public final class LayoutCartEdoNotificationPopupBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns the same object that was
   * handed to bind.
   */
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

  private LayoutCartEdoNotificationPopupBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCartEdoNotificationPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Because id is
    // overwritten just before each lookup, it still holds the ID that failed: a layout lacking
    // notificationIcon leaves the block with id equal to R.id.notificationIcon, and the closeIcon
    // already found is discarded.
    missingId: {
      id = R.id.closeIcon;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // of another class throws ClassCastException rather than returning null.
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

      return new LayoutCartEdoNotificationPopupBinding((ConstraintLayout) rootView, closeIcon,
          notificationIcon, notificationMessage, notificationTitle);
    }
    // Converts the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

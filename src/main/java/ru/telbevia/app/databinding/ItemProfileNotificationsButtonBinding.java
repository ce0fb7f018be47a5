/*
 * Binds a notifications button item whose root is itself a ConstraintLayout, collecting its
 * chevron, counter, icon and text views. bind first casts the root, then looks up the four
 * children by id in order, and throws naming the first one that is absent. getRoot and the
 * rootLayout field both return the same root object.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProfileNotificationsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field, so changing one means changing the other.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView myNotificationsChevron;

  @NonNull
  public final TextView myNotificationsCounter;

  @NonNull
  public final AppCompatImageView myNotificationsIcon;

  @NonNull
  public final TextView myNotificationsText;

  private ItemProfileNotificationsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView myNotificationsChevron,
      @NonNull TextView myNotificationsCounter, @NonNull AppCompatImageView myNotificationsIcon,
      @NonNull TextView myNotificationsText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.myNotificationsChevron = myNotificationsChevron;
    this.myNotificationsCounter = myNotificationsCounter;
    this.myNotificationsIcon = myNotificationsIcon;
    this.myNotificationsText = myNotificationsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileNotificationsButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-id check runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.my_notifications_chevron;
      AppCompatImageView myNotificationsChevron = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationsChevron == null) {
        break missingId;
      }

      // The counter is a plain TextView while the icons are AppCompat views; if the layout
      // declares this id with a class that is not a TextView, the assignment throws
      // ClassCastException.
      id = R.id.my_notifications_counter;
      TextView myNotificationsCounter = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationsCounter == null) {
        break missingId;
      }

      id = R.id.my_notifications_icon;
      AppCompatImageView myNotificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationsIcon == null) {
        break missingId;
      }

      id = R.id.my_notifications_text;
      TextView myNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationsText == null) {
        break missingId;
      }

      return new ItemProfileNotificationsButtonBinding((ConstraintLayout) rootView, rootLayout,
          myNotificationsChevron, myNotificationsCounter, myNotificationsIcon, myNotificationsText);
    }
    // Reached only through a break, with id left at the failed lookup; for example,
    // my_notifications_text is reported when the first three children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six views of a profile notification item whose root is a
 * LinearLayout. Nothing here inflates the layout, so callers inflate it elsewhere and pass the
 * root view to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when every lookup succeeds. getRoot then returns that same root view.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProfileNotificationsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which reports it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView notificationCard;

  @NonNull
  public final ConstraintLayout notificationCardContainer;

  @NonNull
  public final AppCompatImageView notificationClose;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatImageView notificationPointer;

  @NonNull
  public final AppCompatTextView notificationTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemProfileNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView notificationCard, @NonNull ConstraintLayout notificationCardContainer,
      @NonNull AppCompatImageView notificationClose, @NonNull AppCompatImageView notificationIcon,
      @NonNull AppCompatImageView notificationPointer,
      @NonNull AppCompatTextView notificationTitle) {
    this.rootView = rootView;
    this.notificationCard = notificationCard;
    this.notificationCardContainer = notificationCardContainer;
    this.notificationClose = notificationClose;
    this.notificationIcon = notificationIcon;
    this.notificationPointer = notificationPointer;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileNotificationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both notification_card and
      // notification_title are absent, the error names notification_card, because the block exits
      // at the first miss.
      id = R.id.notification_card;
      CardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.notification_card_container;
      ConstraintLayout notificationCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardContainer == null) {
        break missingId;
      }

      id = R.id.notification_close;
      AppCompatImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationClose == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_pointer;
      AppCompatImageView notificationPointer = ViewBindings.findChildViewById(rootView, id);
      if (notificationPointer == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type throws ClassCastException
      // here, even after all six children were found.
      return new ItemProfileNotificationsBinding((LinearLayout) rootView, notificationCard,
          notificationCardContainer, notificationClose, notificationIcon, notificationPointer,
          notificationTitle);
    }
    // id still holds the id whose lookup failed, because each step assigns it just before
    // searching. getResourceName turns that id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

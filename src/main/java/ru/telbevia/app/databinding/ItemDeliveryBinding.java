/*
 * Holds typed references to six views under a ConstraintLayout root: a pickup button, the
 * ConstraintLayout around it, a LinearLayout container, a text view, and a warning container with
 * its text. inflate builds the tree from its layout and hands it to bind, which looks up each id
 * in field order and returns a holder only when all six exist. The first absent id aborts binding
 * with a NullPointerException naming it, so views later in the order are never checked in that
 * case.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPickup;

  @NonNull
  public final ConstraintLayout constrainPickupButtons;

  @NonNull
  public final LinearLayout containerHoffShop;

  @NonNull
  public final TextView textSelectYouMay;

  @NonNull
  public final LinearLayout warningDeliveryContainer;

  @NonNull
  public final TextView warningTextView;

  /**
   * Arguments arrive in the same order bind looks them up; a new view needs both a field here and
   * another step in that lookup chain.
   */
  private ItemDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelectPickup,
      @NonNull ConstraintLayout constrainPickupButtons, @NonNull LinearLayout containerHoffShop,
      @NonNull TextView textSelectYouMay, @NonNull LinearLayout warningDeliveryContainer,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.btnSelectPickup = btnSelectPickup;
    this.constrainPickupButtons = constrainPickupButtons;
    this.containerHoffShop = containerHoffShop;
    this.textSelectYouMay = textSelectYouMay;
    this.warningDeliveryContainer = warningDeliveryContainer;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnSelectPickup;
      Button btnSelectPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPickup == null) {
        break missingId;
      }

      // For example, if btnSelectPickup is found but this id is absent, id now holds
      // constrainPickupButtons; the break skips the rest, and the message names
      // constrainPickupButtons.
      id = R.id.constrainPickupButtons;
      ConstraintLayout constrainPickupButtons = ViewBindings.findChildViewById(rootView, id);
      if (constrainPickupButtons == null) {
        break missingId;
      }

      id = R.id.containerHoffShop;
      LinearLayout containerHoffShop = ViewBindings.findChildViewById(rootView, id);
      if (containerHoffShop == null) {
        break missingId;
      }

      id = R.id.textSelectYouMay;
      TextView textSelectYouMay = ViewBindings.findChildViewById(rootView, id);
      if (textSelectYouMay == null) {
        break missingId;
      }

      id = R.id.warningDeliveryContainer;
      LinearLayout warningDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningDeliveryContainer == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both warningDeliveryContainer and this view reports only
      // the container.
      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      return new ItemDeliveryBinding((ConstraintLayout) rootView, btnSelectPickup,
          constrainPickupButtons, containerHoffShop, textSelectYouMay, warningDeliveryContainer,
          warningTextView);
    }
    // Only reachable through a break, since the block's normal end is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

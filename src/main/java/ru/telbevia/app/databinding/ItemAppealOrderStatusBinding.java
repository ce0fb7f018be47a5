/*
 * Gives typed access to the views of the item_appeal_order_status layout. bind keeps the
 * ConstraintLayout root both as rootView and as the public container field, then looks up four
 * children by id: date, imagePoint, orderNumber and orderStatus. inflate builds the tree and
 * passes it to bind. A missing child stops bind with a NullPointerException naming it, so every
 * instance has all fields set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealOrderStatusBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and container return one view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imagePoint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView orderNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView orderStatus;

  private ItemAppealOrderStatusBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @NonNull androidx.appcompat.widget.AppCompatTextView date,
      @NonNull androidx.appcompat.widget.AppCompatImageView imagePoint,
      @NonNull androidx.appcompat.widget.AppCompatTextView orderNumber,
      @NonNull androidx.appcompat.widget.AppCompatTextView orderStatus) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.imagePoint = imagePoint;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. addView below does it only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_appeal_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealOrderStatusBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException before
    // any child is checked.
    androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run date, imagePoint, orderNumber, orderStatus. If imagePoint and orderStatus are
      // both absent, imagePoint is named.
      id = R.id.date;
      androidx.appcompat.widget.AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imagePoint;
      androidx.appcompat.widget.AppCompatImageView imagePoint = ViewBindings.findChildViewById(rootView, id);
      if (imagePoint == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      androidx.appcompat.widget.AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      androidx.appcompat.widget.AppCompatTextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object already held in container.
      return new ItemAppealOrderStatusBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, date, imagePoint, orderNumber, orderStatus);
    }
    // id still holds the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

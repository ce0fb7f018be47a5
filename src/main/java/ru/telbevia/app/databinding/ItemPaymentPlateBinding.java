/*
 * Binds item_payment_plate, a ConstraintLayout with date and payment text views and a plain
 * indicator view. Besides the usual three-argument inflate, a one-argument overload inflates
 * without a parent. bind resolves tvDate, tvPayment and vIndicator, in that order, into the fields
 * date, payment and indicator, so the field names differ from the layout ids.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPaymentPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView payment;

  /**
   * Typed as a plain View, so whatever view class the layout puts under vIndicator satisfies the
   * lookup without a cast failing.
   */
  @NonNull
  public final View indicator;

  private ItemPaymentPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView payment,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.date = date;
    this.payment = payment;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the layout root's attributes,
    // and nothing is attached. The result is a detached tree that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Renaming a field does not change what is looked up. The layout id here, tvDate, is what
      // must match the XML.
      id = R.id.tvDate;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast assumes
      // item_payment_plate has a ConstraintLayout at its top.
      return new ItemPaymentPlateBinding((ConstraintLayout) rootView, date, payment, indicator);
    }
    // If tvPayment is missing, id was last set to R.id.tvPayment, so the message names tvPayment,
    // and vIndicator is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

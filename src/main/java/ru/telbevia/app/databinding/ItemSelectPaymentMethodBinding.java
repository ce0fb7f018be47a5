/*
 * Wraps the item_select_payment_method layout so callers get its name text and radio button as
 * typed fields instead of repeated lookups. inflate builds the view tree and passes its root to
 * bind. bind resolves each child by id, in a fixed order, and either returns a filled binding or
 * throws with the name of the first id it could not find. The constructor is private, so an
 * instance only comes from bind and always holds all three views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paymentMethodName;

  @NonNull
  public final AppCompatRadioButton paymentMethodRadio;

  private ItemSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView paymentMethodName,
      @NonNull AppCompatRadioButton paymentMethodRadio) {
    this.rootView = rootView;
    this.paymentMethodName = paymentMethodName;
    this.paymentMethodRadio = paymentMethodRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout
    // parameters and attaching is done explicitly below; when attachToParent is true the parent
    // has to be non-null for addView.
    View root = inflater.inflate(R.layout.item_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.paymentMethodName;
      AppCompatTextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.paymentMethodRadio;
      AppCompatRadioButton paymentMethodRadio = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when both children were found.
      return new ItemSelectPaymentMethodBinding((ConstraintLayout) rootView, paymentMethodName,
          paymentMethodRadio);
    }
    // Reached only through a break, so id still holds the lookup that returned null: if the name
    // view is found but the radio is not, this reports paymentMethodRadio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

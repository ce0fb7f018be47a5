/*
 * Binds the four child views of the bottom_select_payment_method layout, whose root is a
 * ConstraintLayout, to typed fields. Both inflate overloads end in bind, which checks the four ids
 * in alphabetical order and either builds the instance or throws for the first missing one, so a
 * returned binding never holds a null view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.views.HoffButton;

public final class BottomSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView handleImage;

  @NonNull
  public final RecyclerView paymentMethodsRecycler;

  /**
   * bind assigns the view found under the proceedButton id to this type, so a view of another
   * class fails there with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final HoffButton proceedButton;

  @NonNull
  public final AppCompatTextView titleText;

  private BottomSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView handleImage, @NonNull RecyclerView paymentMethodsRecycler,
      @NonNull HoffButton proceedButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.handleImage = handleImage;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
    this.proceedButton = proceedButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the add can be done by hand below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.handleImage;
      AppCompatImageView handleImage = ViewBindings.findChildViewById(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecycler;
      RecyclerView paymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecycler == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      HoffButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout is caught last.
      return new BottomSelectPaymentMethodBinding((ConstraintLayout) rootView, handleImage,
          paymentMethodsRecycler, proceedButton, titleText);
    }
    // id still holds the lookup that broke the block; for example, if titleText is the only
    // missing view, the first three lookups succeed and the message names titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

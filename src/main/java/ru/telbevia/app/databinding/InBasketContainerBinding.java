/*
 * Binds a ConstraintLayout root to six views beneath it: a button, two nested ConstraintLayouts, a
 * TextView and two AppCompatTextViews. bind resolves them in a fixed order and stops at the first
 * one that is absent. A binding that is returned therefore has all six fields set, and getRoot
 * hands back the same root view that was passed to bind.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button byOneClickBtn;

  /**
   * Found among the root's descendants rather than taken from the root, so the layout needs a
   * separate view carrying the in_basket id inside the root.
   */
  @NonNull
  public final ConstraintLayout inBasket;

  @NonNull
  public final ConstraintLayout oneClickBtnContainer;

  @NonNull
  public final TextView textBy;

  @NonNull
  public final AppCompatTextView textCheckout;

  @NonNull
  public final AppCompatTextView textCheckoutDesc;

  private InBasketContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button byOneClickBtn, @NonNull ConstraintLayout inBasket,
      @NonNull ConstraintLayout oneClickBtnContainer, @NonNull TextView textBy,
      @NonNull AppCompatTextView textCheckout, @NonNull AppCompatTextView textCheckoutDesc) {
    this.rootView = rootView;
    this.byOneClickBtn = byOneClickBtn;
    this.inBasket = inBasket;
    this.oneClickBtnContainer = oneClickBtnContainer;
    this.textBy = textBy;
    this.textCheckout = textCheckout;
    this.textCheckoutDesc = textCheckoutDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // For example, if byOneClickBtn, in_basket and oneClickBtnContainer are found but textBy is
    // not, id still holds R.id.textBy at the break. textCheckout and textCheckoutDesc are then
    // never looked up.
    missingId: {
      id = R.id.byOneClickBtn;
      // The class is checked when the generic result is assigned to this typed local. A view of
      // another type under this id raises ClassCastException, not the missing-view exception
      // below.
      Button byOneClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (byOneClickBtn == null) {
        break missingId;
      }

      id = R.id.in_basket;
      ConstraintLayout inBasket = ViewBindings.findChildViewById(rootView, id);
      if (inBasket == null) {
        break missingId;
      }

      id = R.id.oneClickBtnContainer;
      ConstraintLayout oneClickBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneClickBtnContainer == null) {
        break missingId;
      }

      id = R.id.textBy;
      TextView textBy = ViewBindings.findChildViewById(rootView, id);
      if (textBy == null) {
        break missingId;
      }

      id = R.id.textCheckout;
      AppCompatTextView textCheckout = ViewBindings.findChildViewById(rootView, id);
      if (textCheckout == null) {
        break missingId;
      }

      id = R.id.textCheckoutDesc;
      AppCompatTextView textCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutDesc == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws even though every
      // child lookup passed.
      return new InBasketContainerBinding((ConstraintLayout) rootView, byOneClickBtn, inBasket,
          oneClickBtnContainer, textBy, textCheckout, textCheckoutDesc);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

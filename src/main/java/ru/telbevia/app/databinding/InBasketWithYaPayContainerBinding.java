/*
 * Exposes a nested ConstraintLayout and three AppCompatTextViews that sit below a ConstraintLayout
 * root. bind looks up the four views one by one in field order. The first absent view stops the
 * search and is reported by its resource name in a NullPointerException, so a returned binding
 * always has every field filled.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketWithYaPayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inBasketWithYaPay;

  /**
   * Shares its id with bindings for other layouts. Because the search is scoped to this root, each
   * binding gets its own layout's view.
   */
  @NonNull
  public final AppCompatTextView textCheckoutDesc;

  @NonNull
  public final AppCompatTextView textCheckoutWith;

  @NonNull
  public final AppCompatTextView textCheckoutYaPay;

  /**
   * Private, and called from bind only when none of the four lookups returned null.
   */
  private InBasketWithYaPayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inBasketWithYaPay, @NonNull AppCompatTextView textCheckoutDesc,
      @NonNull AppCompatTextView textCheckoutWith,
      @NonNull AppCompatTextView textCheckoutYaPay) {
    this.rootView = rootView;
    this.inBasketWithYaPay = inBasketWithYaPay;
    this.textCheckoutDesc = textCheckoutDesc;
    this.textCheckoutWith = textCheckoutWith;
    this.textCheckoutYaPay = textCheckoutYaPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithYaPayContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Example: if in_basket_with_ya_pay, textCheckoutDesc and textCheckoutWith are present but
    // textCheckoutYaPay is not, id holds R.id.textCheckoutYaPay when the block is left.
    missingId: {
      id = R.id.in_basket_with_ya_pay;
      ConstraintLayout inBasketWithYaPay = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithYaPay == null) {
        break missingId;
      }

      id = R.id.textCheckoutDesc;
      AppCompatTextView textCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutDesc == null) {
        break missingId;
      }

      id = R.id.textCheckoutWith;
      // Also shared with another binding. The lookup only sees views under rootView, so the id
      // resolves within this layout alone.
      AppCompatTextView textCheckoutWith = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWith == null) {
        break missingId;
      }

      id = R.id.textCheckoutYaPay;
      AppCompatTextView textCheckoutYaPay = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutYaPay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new InBasketWithYaPayContainerBinding((ConstraintLayout) rootView, inBasketWithYaPay,
          textCheckoutDesc, textCheckoutWith, textCheckoutYaPay);
    }
    // getResourceName maps the numeric id to a "package:type/entry" string and throws
    // Resources.NotFoundException if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five views under a ConstraintLayout root: a nested ConstraintLayout, an AppCompatImageView
 * and three AppCompatTextViews. bind resolves them in the order the fields are declared. It builds
 * the binding only when all five are found, and otherwise throws a NullPointerException naming the
 * first id it could not locate. getRoot returns the root view that bind was given.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketWithYaSplitContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inBasketWithYaSplit;

  /**
   * The only image view in these bindings. Its lookup follows the same null check as the text
   * views.
   */
  @NonNull
  public final AppCompatImageView payTypeImage;

  @NonNull
  public final AppCompatTextView textCheckoutDesc;

  @NonNull
  public final AppCompatTextView textCheckoutWith;

  @NonNull
  public final AppCompatTextView textCheckoutYaSplit;

  /**
   * Private, so callers get instances only through bind, after all five views have been checked.
   */
  private InBasketWithYaSplitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inBasketWithYaSplit, @NonNull AppCompatImageView payTypeImage,
      @NonNull AppCompatTextView textCheckoutDesc, @NonNull AppCompatTextView textCheckoutWith,
      @NonNull AppCompatTextView textCheckoutYaSplit) {
    this.rootView = rootView;
    this.inBasketWithYaSplit = inBasketWithYaSplit;
    this.payTypeImage = payTypeImage;
    this.textCheckoutDesc = textCheckoutDesc;
    this.textCheckoutWith = textCheckoutWith;
    this.textCheckoutYaSplit = textCheckoutYaSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithYaSplitContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Because lookups stop at the first failure, a layout missing both payTypeImage and
    // textCheckoutYaSplit reports only payTypeImage.
    missingId: {
      id = R.id.in_basket_with_ya_split;
      ConstraintLayout inBasketWithYaSplit = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithYaSplit == null) {
        break missingId;
      }

      id = R.id.payTypeImage;
      // The type check happens at this assignment. A view under this id that is not an
      // AppCompatImageView raises ClassCastException rather than the missing-view exception.
      AppCompatImageView payTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImage == null) {
        break missingId;
      }

      id = R.id.textCheckoutDesc;
      // Several bindings share this id. Scoping the search to rootView's subtree keeps them from
      // resolving each other's views.
      AppCompatTextView textCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutDesc == null) {
        break missingId;
      }

      id = R.id.textCheckoutWith;
      AppCompatTextView textCheckoutWith = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWith == null) {
        break missingId;
      }

      id = R.id.textCheckoutYaSplit;
      AppCompatTextView textCheckoutYaSplit = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutYaSplit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast, even
      // after all five children were found.
      return new InBasketWithYaSplitContainerBinding((ConstraintLayout) rootView, inBasketWithYaSplit,
          payTypeImage, textCheckoutDesc, textCheckoutWith, textCheckoutYaSplit);
    }
    // The exception message is the fixed prefix followed by the resource name of the id held when
    // the block was left, in "package:id/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

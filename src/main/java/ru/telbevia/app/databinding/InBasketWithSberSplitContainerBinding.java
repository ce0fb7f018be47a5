/*
 * Collects three views below a ConstraintLayout root: a nested ConstraintLayout and two
 * AppCompatTextViews. bind must succeed before any field exists. It looks the views up one after
 * another, and the first null result ends the search and turns into a NullPointerException
 * carrying that view's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class InBasketWithSberSplitContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inBasketWithSberSplit;

  /**
   * R.id.textCheckoutDesc is also looked up by other bindings in this package. Each search is
   * limited to its own root, so the shared id resolves to this layout's view only.
   */
  @NonNull
  public final AppCompatTextView textCheckoutDesc;

  @NonNull
  public final AppCompatTextView textCheckoutWith;

  /**
   * Private, and reached only once bind has confirmed that all three views exist.
   */
  private InBasketWithSberSplitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inBasketWithSberSplit,
      @NonNull AppCompatTextView textCheckoutDesc, @NonNull AppCompatTextView textCheckoutWith) {
    this.rootView = rootView;
    this.inBasketWithSberSplit = inBasketWithSberSplit;
    this.textCheckoutDesc = textCheckoutDesc;
    this.textCheckoutWith = textCheckoutWith;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBasketWithSberSplitContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // The order in which lookups are attempted is the order the break can leave from. With the
    // nested layout present but textCheckoutDesc absent, id stays at R.id.textCheckoutDesc.
    missingId: {
      id = R.id.in_basket_with_sber_split;
      ConstraintLayout inBasketWithSberSplit = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSberSplit == null) {
        break missingId;
      }

      id = R.id.textCheckoutDesc;
      AppCompatTextView textCheckoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutDesc == null) {
        break missingId;
      }

      id = R.id.textCheckoutWith;
      // A view with this id but a class other than AppCompatTextView causes a ClassCastException
      // at this assignment.
      AppCompatTextView textCheckoutWith = ViewBindings.findChildViewById(rootView, id);
      if (textCheckoutWith == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the inflated root is not a
      // ConstraintLayout.
      return new InBasketWithSberSplitContainerBinding((ConstraintLayout) rootView,
          inBasketWithSberSplit, textCheckoutDesc, textCheckoutWith);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id does not belong to
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

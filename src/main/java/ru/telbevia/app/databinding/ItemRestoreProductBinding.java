/*
 * Binds the item_restore_product layout, whose root is a ConstraintLayout, to six child views: two
 * plain dividers, an image button, two FrameLayout containers and a title text. inflate builds the
 * tree and passes it to bind. bind checks the six ids in order and throws naming the first absent
 * one; otherwise it returns an instance whose final fields point at those views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRestoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class at this id passes the lookup; only the presence of
   * the id is checked.
   */
  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final AppCompatImageButton removeProduct;

  /**
   * restoreProduct and toFavorites are FrameLayout containers, so if the layout changes either to
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout restoreProduct;

  @NonNull
  public final AppCompatTextView restoreProductTitle;

  @NonNull
  public final FrameLayout toFavorites;

  private ItemRestoreProductBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerHorizontal, @NonNull final View dividerVertical,
      @NonNull final AppCompatImageButton removeProduct,
      @NonNull final FrameLayout restoreProduct,
      @NonNull final AppCompatTextView restoreProductTitle,
      @NonNull final FrameLayout toFavorites) {
    this.rootView = rootView;
    this.dividerHorizontal = dividerHorizontal;
    this.dividerVertical = dividerVertical;
    this.removeProduct = removeProduct;
    this.restoreProduct = restoreProduct;
    this.restoreProductTitle = restoreProductTitle;
    this.toFavorites = toFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, so bind gets the
    // ConstraintLayout it casts. Attaching happens afterwards only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_restore_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestoreProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run dividerHorizontal, dividerVertical, removeProduct, restoreProduct,
    // restoreProductTitle, then toFavorites; if both dividers are absent, only dividerHorizontal
    // is reported.
    missingId: {
      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.removeProduct;
      AppCompatImageButton removeProduct = ViewBindings.findChildViewById(rootView, id);
      if (removeProduct == null) {
        break missingId;
      }

      id = R.id.restoreProduct;
      FrameLayout restoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (restoreProduct == null) {
        break missingId;
      }

      id = R.id.restoreProductTitle;
      AppCompatTextView restoreProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (restoreProductTitle == null) {
        break missingId;
      }

      id = R.id.toFavorites;
      FrameLayout toFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toFavorites == null) {
        break missingId;
      }

      // The cast succeeds only when the root itself is a ConstraintLayout; a tree with another
      // ViewGroup at the top fails here even if all six ids are present.
      return new ItemRestoreProductBinding((ConstraintLayout) rootView, dividerHorizontal,
          dividerVertical, removeProduct, restoreProduct, restoreProductTitle, toFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This and the return above are the only exits, so callers get either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

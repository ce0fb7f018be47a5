/*
 * Wraps the item_favorites layout in a typed holder of its views. inflate builds the view tree
 * from that layout and hands it to bind. bind looks up twenty-four child views by resource ID and
 * passes them, with the root, to the private constructor. Callers read the public final fields to
 * fill in or wire up the row's views, and use getRoot to place the tree. bind stops at the first
 * child it cannot find and throws, so any binding it returns holds a reference for every field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Holds one reference per looked-up view. Instances come only from bind, either through inflate or
 * when called directly on a tree built elsewhere from the same layout.
 */
public final class ItemFavoritesBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return a narrower type than
   * ViewBinding's View. It is the same object that was passed to bind, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. None can be null, because bind
   * throws before constructing if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout addToBasket;

  @NonNull
  public final TextView articulTextView;

  @NonNull
  public final ConstraintLayout delete;

  @NonNull
  public final ConstraintLayout deleteOnly;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDeleteOnly;

  @NonNull
  public final ImageView imageToBasket;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProgressBar progressDelete;

  @NonNull
  public final ProgressBar progressDeleteOnly;

  @NonNull
  public final ProgressBar progressToBasket;

  @NonNull
  public final LinearLayout rightStickContainer;

  @NonNull
  public final LinearLayout rightStickOnlyDeleteContainer;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Comes from an external swipe library but is found and checked like the platform widgets. If a
   * view with this ID is of another class, the generic lookup fails with ClassCastException at the
   * assignment in bind rather than returning null.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textDeleteOnly;

  @NonNull
  public final TextView textToBasket;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked that
   * each argument was found. The parameters follow the alphabetical order of the fields and of the
   * lookups.
   */
  private ItemFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addToBasket, @NonNull TextView articulTextView,
      @NonNull ConstraintLayout delete, @NonNull ConstraintLayout deleteOnly,
      @NonNull TextView discountPriceTextView, @NonNull ImageView imageDelete,
      @NonNull ImageView imageDeleteOnly, @NonNull ImageView imageToBasket,
      @NonNull TextView nameTextView, @NonNull TextView oldPriceTextView,
      @NonNull TextView priceTextView, @NonNull ConstraintLayout productContainer,
      @NonNull ImageView productImage, @NonNull ProgressBar progressDelete,
      @NonNull ProgressBar progressDeleteOnly, @NonNull ProgressBar progressToBasket,
      @NonNull LinearLayout rightStickContainer,
      @NonNull LinearLayout rightStickOnlyDeleteContainer, @NonNull TextView sizeTextView,
      @NonNull TextView statusTextView, @NonNull SwipeLayout swipe, @NonNull TextView textDelete,
      @NonNull TextView textDeleteOnly, @NonNull TextView textToBasket) {
    // Plain reference stores with no validation; the null checks have already happened in bind.
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.articulTextView = articulTextView;
    this.delete = delete;
    this.deleteOnly = deleteOnly;
    this.discountPriceTextView = discountPriceTextView;
    this.imageDelete = imageDelete;
    this.imageDeleteOnly = imageDeleteOnly;
    this.imageToBasket = imageToBasket;
    this.nameTextView = nameTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.priceTextView = priceTextView;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.progressDelete = progressDelete;
    this.progressDeleteOnly = progressDeleteOnly;
    this.progressToBasket = progressToBasket;
    this.rightStickContainer = rightStickContainer;
    this.rightStickOnlyDeleteContainer = rightStickOnlyDeleteContainer;
    this.sizeTextView = sizeTextView;
    this.statusTextView = statusTextView;
    this.swipe = swipe;
    this.textDelete = textDelete;
    this.textDeleteOnly = textDeleteOnly;
    this.textToBasket = textToBasket;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout. This is the view a caller
   * attaches to a parent or uses as the item's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent still lets
    // LayoutInflater build the root's layout params, and inflate then returns the layout's own
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_favorites, parent, false);
    // When attachToParent is true the root is added here with addView. In that case parent must be
    // non-null, or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found.
    int id;
    // A labeled block serves as the single exit for failed lookups: any break jumps past the
    // return to the error path below.
    missingId: {
      id = R.id.addToBasket;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when no view has the ID.
      ConstraintLayout addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.articulTextView;
      TextView articulTextView = ViewBindings.findChildViewById(rootView, id);
      if (articulTextView == null) {
        break missingId;
      }

      id = R.id.delete;
      ConstraintLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteOnly;
      ConstraintLayout deleteOnly = ViewBindings.findChildViewById(rootView, id);
      if (deleteOnly == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageDeleteOnly;
      ImageView imageDeleteOnly = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteOnly == null) {
        break missingId;
      }

      id = R.id.imageToBasket;
      ImageView imageToBasket = ViewBindings.findChildViewById(rootView, id);
      if (imageToBasket == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productContainer;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.progressDelete;
      ProgressBar progressDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressDelete == null) {
        break missingId;
      }

      id = R.id.progressDeleteOnly;
      ProgressBar progressDeleteOnly = ViewBindings.findChildViewById(rootView, id);
      if (progressDeleteOnly == null) {
        break missingId;
      }

      id = R.id.progressToBasket;
      ProgressBar progressToBasket = ViewBindings.findChildViewById(rootView, id);
      if (progressToBasket == null) {
        break missingId;
      }

      id = R.id.rightStickContainer;
      LinearLayout rightStickContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightStickContainer == null) {
        break missingId;
      }

      id = R.id.rightStickOnlyDeleteContainer;
      LinearLayout rightStickOnlyDeleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightStickOnlyDeleteContainer == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textDeleteOnly;
      TextView textDeleteOnly = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteOnly == null) {
        break missingId;
      }

      id = R.id.textToBasket;
      TextView textToBasket = ViewBindings.findChildViewById(rootView, id);
      if (textToBasket == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown instead of a binding being
      // returned.
      return new ItemFavoritesBinding((ConstraintLayout) rootView, addToBasket, articulTextView,
          delete, deleteOnly, discountPriceTextView, imageDelete, imageDeleteOnly, imageToBasket,
          nameTextView, oldPriceTextView, priceTextView, productContainer, productImage,
          progressDelete, progressDeleteOnly, progressToBasket, rightStickContainer,
          rightStickOnlyDeleteContainer, sizeTextView, statusTextView, swipe, textDelete,
          textDeleteOnly, textToBasket);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if delete
    // were absent, id would equal R.id.delete and the message would end with the package-qualified
    // name in the form package:id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

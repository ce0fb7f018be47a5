/*
 * Holds typed references to the views of the recommended-products bottom dialog layout, so callers
 * can reach them without repeated lookups. A caller can call inflate, which creates the layout and
 * hands its root to bind. A caller can also pass a root it already has straight to bind. bind
 * looks up each required child in a fixed order and builds the holder only once every lookup has
 * succeeded. Any instance therefore has all six child references set, and a missing child raises
 * NullPointerException naming its resource ID rather than yielding a partial holder.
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

import com.google.android.material.button.MaterialButton;

import ru.telbevia.app.R;

public final class BottomDialogRecommendedProductsBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the root to ConstraintLayout only after all child
   * lookups, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueShopping;

  @NonNull
  public final AppCompatImageView curtain;

  @NonNull
  public final MaterialButton goToCart;

  /**
   * Stores the result of LoadingProgressBinding.bind applied to the child found under
   * R.id.progress, not the raw child view itself.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final AppCompatTextView title;

  private BottomDialogRecommendedProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueShopping, @NonNull AppCompatImageView curtain,
      @NonNull MaterialButton goToCart, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView recyclerProducts, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.continueShopping = continueShopping;
    this.curtain = curtain;
    this.goToCart = goToCart;
    this.progress = progress;
    this.recyclerProducts = recyclerProducts;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogRecommendedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params from
    // parent without attaching; attaching is done by hand below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_recommended_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogRecommendedProductsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the absent view;
    // lookups run in a fixed order, so with both curtain and title missing the message names
    // curtain, which is checked second.
    missingId: {
      id = R.id.continueShopping;
      MaterialButton continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.curtain;
      AppCompatImageView curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.goToCart;
      MaterialButton goToCart = ViewBindings.findChildViewById(rootView, id);
      if (goToCart == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check passes, so the nested binding is never built from a null
      // view.
      LoadingProgressBinding progressBinding = LoadingProgressBinding.bind(progress);

      // The field recyclerProducts is filled from an ID spelled recycler_products, so renaming one
      // does not rename the other.
      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomDialogRecommendedProductsBinding((ConstraintLayout) rootView,
          continueShopping, curtain, goToCart, progressBinding, recyclerProducts, title);
    }
    // Reached only through a break, converting the numeric ID into its full resource name so the
    // exception text identifies the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the new products list layout, whose root is a FrameLayout rather than the ConstraintLayout
 * the sibling bindings use. Its fields are a coordinator layout, a snack view, a page number
 * label, a draw-over product list, a products header, a nothing-found panel and the loading
 * include. inflate creates the tree and passes the root to bind. bind resolves every id in
 * sequence and either returns a complete binding or throws with the first absent view's name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.ui.catalog.products.header.ProductsHeader;
import ru.telbevia.core_ui.HoffSnackView;
import ru.telbevia.core_ui.drawover.DrawOverRecyclerView;

public final class FragmentProductsNewBinding implements ViewBinding {
  /**
   * Root from bind, cast to FrameLayout; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HoffSnackView favoritesSnackView;

  /**
   * Page number label found like the other children; this class sets no text on it.
   */
  @NonNull
  public final AppCompatTextView pageNumberTextView;

  @NonNull
  public final LoadingProgressBinding progress;

  /**
   * Found under id recyclerProducts, so the field name and the layout id differ.
   */
  @NonNull
  public final DrawOverRecyclerView products;

  @NonNull
  public final ProductsHeader topAppBar;

  /**
   * Found under id viewNothingFound; the field name reverses the id's word order.
   */
  @NonNull
  public final LinearLayout nothingFoundView;

  private FragmentProductsNewBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull HoffSnackView favoritesSnackView,
      @NonNull AppCompatTextView pageNumberTextView, @NonNull LoadingProgressBinding progress,
      @NonNull DrawOverRecyclerView products, @NonNull ProductsHeader topAppBar,
      @NonNull LinearLayout nothingFoundView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.favoritesSnackView = favoritesSnackView;
    this.pageNumberTextView = pageNumberTextView;
    this.progress = progress;
    this.products = products;
    this.topAppBar = topAppBar;
    this.nothingFoundView = nothingFoundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_products_new, parent, false);
    // addView is called on parent directly, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every search is preceded by setting id, so a break leaves id pointing at the absent view. If
    // topAppBar is missing, the message names topAppBar and viewNothingFound is never searched.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.favoritesSnackView;
      HoffSnackView favoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSnackView == null) {
        break missingId;
      }

      id = R.id.pageNumberTextView;
      AppCompatTextView pageNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include's bind checks its own children and may throw before the later lookups run.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.recyclerProducts;
      DrawOverRecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      ProductsHeader topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.viewNothingFound;
      LinearLayout nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      // Reached after all seven lookups; a root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new FragmentProductsNewBinding((FrameLayout) rootView, coordinatorLayout,
          favoritesSnackView, pageNumberTextView, binding_progress, products, topAppBar,
          nothingFoundView);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

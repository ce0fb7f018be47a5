/*
 * Binds a ConstraintLayout-rooted item that contains a title, a RecyclerView of products and an
 * included layout under progressRetailRocket. bind resolves the three children in a fixed order
 * and wraps the included view in its own LayoutShimmerProductsLinearBinding. It constructs the
 * binding only when every child is found. Any missing child stops the lookup, and its id becomes
 * the message of a NullPointerException.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRetailRocketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a raw view, so callers reach the included layout's views
   * through it.
   */
  @NonNull
  public final LayoutShimmerProductsLinearBinding progressRetailRocket;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final AppCompatTextView title;

  private ItemRetailRocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShimmerProductsLinearBinding progressRetailRocket,
      @NonNull RecyclerView recyclerProducts, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.progressRetailRocket = progressRetailRocket;
    this.recyclerProducts = recyclerProducts;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached against parent so it still gets layout parameters from
    // parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_retail_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailRocketBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.progressRetailRocket;
      View progressRetailRocket = ViewBindings.findChildViewById(rootView, id);
      if (progressRetailRocket == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the next id is checked.
      LayoutShimmerProductsLinearBinding binding_progressRetailRocket = LayoutShimmerProductsLinearBinding.bind(progressRetailRocket);

      // The order of lookups decides the error. If both recyclerProducts and title are missing, id
      // last holds R.id.recyclerProducts, so only that name is reported.
      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemRetailRocketBinding((ConstraintLayout) rootView,
          binding_progressRetailRocket, recyclerProducts, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

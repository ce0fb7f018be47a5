/*
 * Binds the search products layout: two snack views, a list, a toolbar, and two included
 * sub-layouts for loading progress and warnings, each wrapped in its own binding. inflate builds
 * the tree and delegates to bind, which finds each child by ID in turn and throws, naming the
 * first one absent. The root plays two roles: getRoot returns it, and it is also stored as the
 * container field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.HoffSnackView;

public final class FragmentSearchProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HoffSnackView addToCartSnackView;

  /**
   * Same object as the root view; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HoffSnackView favoritesSnackView;

  /**
   * Binding of the included progress layout rather than a view; that layout's views are reached
   * through it.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView searchListRecyclerView;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentSearchProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HoffSnackView addToCartSnackView, @NonNull ConstraintLayout container,
      @NonNull HoffSnackView favoritesSnackView, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView searchListRecyclerView, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.addToCartSnackView = addToCartSnackView;
    this.container = container;
    this.favoritesSnackView = favoritesSnackView;
    this.progress = progress;
    this.searchListRecyclerView = searchListRecyclerView;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters, but it is attached, if at all, only
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search_products, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchProductsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.addToCartSnackView;
      HoffSnackView addToCartSnackView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartSnackView == null) {
        break missingId;
      }

      // There is no ID lookup here, so id keeps the previous value. This step cannot break out of
      // the block and fails only with ClassCastException, if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.favoritesSnackView;
      HoffSnackView favoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSnackView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress include is located as a plain View and then wrapped. Its binding is built
      // before the later lookups run.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.searchListRecyclerView;
      RecyclerView searchListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // The warning include is wrapped the same way. Its lookup is the last one, so a missing
      // warning layout is reported only when all earlier children exist.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      return new FragmentSearchProductsBinding((ConstraintLayout) rootView, addToCartSnackView,
          container, favoritesSnackView, binding_progress, searchListRecyclerView, toolbar,
          binding_warningLayout);
    }
    // Reached only through a break. The ID is turned into its full resource name, of the form
    // package:id/warningLayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

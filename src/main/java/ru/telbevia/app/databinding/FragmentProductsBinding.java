/*
 * Binds the children of the fragment_products layout to typed fields, so callers reach each view
 * without searching the tree themselves. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id and wraps the three included
 * sub-layouts in their own binding objects before calling the private constructor. bind either
 * returns an instance with every field filled or throws a NullPointerException, so a returned
 * binding never holds a null view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.drawover.DrawOverRecyclerView;

public final class FragmentProductsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cwFiltersContainer;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final LinearLayout helpWithKitchenContainer;

  @NonNull
  public final AppCompatTextView helpWithKitchenTitleText;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppCompatTextView pageNumberTextView;

  /**
   * Holds the binding of an included layout rather than a View, so the included layout's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerOtherCategories;

  /**
   * Declared as DrawOverRecyclerView, so the view with this id must be that class or a subclass;
   * any other type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final DrawOverRecyclerView recyclerProducts;

  @NonNull
  public final RecyclerView recyclerShops;

  /**
   * Another included layout, kept as its binding object like progress.
   */
  @NonNull
  public final BlockSearchPinnedRedesignBinding searchBtn;

  @NonNull
  public final FrameLayout sort;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final LinearLayout viewNotingFound;

  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order in bind's call must match this parameter list.
   */
  private FragmentProductsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CardView cwFiltersContainer, @NonNull FrameLayout filters,
      @NonNull TextView filtersTitle, @NonNull LinearLayout helpWithKitchenContainer,
      @NonNull AppCompatTextView helpWithKitchenTitleText, @NonNull CoordinatorLayout mainContent,
      @NonNull AppCompatTextView pageNumberTextView, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView recyclerOtherCategories, @NonNull DrawOverRecyclerView recyclerProducts,
      @NonNull RecyclerView recyclerShops, @NonNull BlockSearchPinnedRedesignBinding searchBtn,
      @NonNull FrameLayout sort, @NonNull TextView sortTitle, @NonNull ToolbarViewBase toolbar,
      @NonNull LinearLayout viewNotingFound, @NonNull WarningLayoutBinding warningContainer,
      @NonNull FrameLayout warningLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cwFiltersContainer = cwFiltersContainer;
    this.filters = filters;
    this.filtersTitle = filtersTitle;
    this.helpWithKitchenContainer = helpWithKitchenContainer;
    this.helpWithKitchenTitleText = helpWithKitchenTitleText;
    this.mainContent = mainContent;
    this.pageNumberTextView = pageNumberTextView;
    this.progress = progress;
    this.recyclerOtherCategories = recyclerOtherCategories;
    this.recyclerProducts = recyclerProducts;
    this.recyclerShops = recyclerShops;
    this.searchBtn = searchBtn;
    this.sort = sort;
    this.sortTitle = sortTitle;
    this.toolbar = toolbar;
    this.viewNotingFound = viewNotingFound;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies the
   * LayoutParams for the new root, and attaching is done separately with addView. When
   * attachToParent is true, parent must be non-null because addView is called on it directly; when
   * it is false, parent may be null.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    // Each step stores its id before the lookup, so after a break leaves this labelled block, id
    // still names the view that was not found. Reaching the return at the end of the block means
    // every lookup passed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cwFiltersContainer;
      CardView cwFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (cwFiltersContainer == null) {
        break missingId;
      }

      id = R.id.filters;
      FrameLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      TextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.helpWithKitchenContainer;
      LinearLayout helpWithKitchenContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpWithKitchenContainer == null) {
        break missingId;
      }

      id = R.id.helpWithKitchenTitleText;
      AppCompatTextView helpWithKitchenTitleText = ViewBindings.findChildViewById(rootView, id);
      if (helpWithKitchenTitleText == null) {
        break missingId;
      }

      id = R.id.mainContent;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pageNumberTextView;
      AppCompatTextView pageNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout is found as a plain View and handed at once to that layout's own bind,
      // before the next child is looked up.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.recyclerOtherCategories;
      RecyclerView recyclerOtherCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherCategories == null) {
        break missingId;
      }

      id = R.id.recyclerProducts;
      DrawOverRecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.recyclerShops;
      RecyclerView recyclerShops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShops == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      View searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }
      BlockSearchPinnedRedesignBinding binding_searchBtn = BlockSearchPinnedRedesignBinding.bind(searchBtn);

      id = R.id.sort;
      FrameLayout sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewNotingFound;
      LinearLayout viewNotingFound = ViewBindings.findChildViewById(rootView, id);
      if (viewNotingFound == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new FragmentProductsBinding((ConstraintLayout) rootView, appbar, cwFiltersContainer,
          filters, filtersTitle, helpWithKitchenContainer, helpWithKitchenTitleText, mainContent,
          pageNumberTextView, binding_progress, recyclerOtherCategories, recyclerProducts,
          recyclerShops, binding_searchBtn, sort, sortTitle, toolbar, viewNotingFound,
          binding_warningContainer, warningLayout);
    }
    // getResourceName gives the package:type/entry form. For example, a missing sort view is
    // reported as "Missing required view with ID: ru.telbevia.app:id/sort".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

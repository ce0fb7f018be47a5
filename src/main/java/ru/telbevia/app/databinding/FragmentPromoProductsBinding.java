/*
 * Binds the promo products layout, whose root is a ConstraintLayout, to typed view references.
 * inflate builds the tree and passes its root to bind. bind looks up eighteen required descendants
 * in order and passes them to the private constructor. Two of them, progress and warningContainer,
 * are included sub-layouts: bind wraps each in its own binding class, so those fields expose
 * nested bindings rather than plain views. A missing descendant ends bind with an exception naming
 * the id that was not found.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.HoffSnackView;
import ru.telbevia.core_ui.drawover.DrawOverRecyclerView;

public final class FragmentPromoProductsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot, cast to ConstraintLayout only after every lookup in bind has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowSet;

  @NonNull
  public final CardView cwFiltersContainer;

  @NonNull
  public final HoffSnackView favoritesSnackView;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final LinearLayout helpWithKitchenContainer;

  @NonNull
  public final AppCompatTextView helpWithKitchenTitleText;

  @NonNull
  public final AppCompatTextView pageNumberTextView;

  /**
   * Nested binding made by LoadingProgressBinding.bind from the view found under the progress id.
   * Callers reach that sub-layout's views through this object, not through a view field here.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerOtherCategories;

  /**
   * Declared as DrawOverRecyclerView, not a plain RecyclerView. The assignment cast in bind
   * requires the layout to use that class under this id.
   */
  @NonNull
  public final DrawOverRecyclerView recyclerProducts;

  @NonNull
  public final RecyclerView recyclerShops;

  @NonNull
  public final FrameLayout sort;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final LinearLayout viewNotingFound;

  /**
   * Nested binding made by WarningLayoutBinding.bind from the view under the warningContainer id.
   * It is separate from warningLayout below, and both are required.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  /**
   * Private, so instances come only from bind. The two nested bindings arrive here already built,
   * not as raw views.
   */
  private FragmentPromoProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowSet, @NonNull CardView cwFiltersContainer,
      @NonNull HoffSnackView favoritesSnackView, @NonNull FrameLayout filters,
      @NonNull TextView filtersTitle, @NonNull LinearLayout helpWithKitchenContainer,
      @NonNull AppCompatTextView helpWithKitchenTitleText,
      @NonNull AppCompatTextView pageNumberTextView, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView recyclerOtherCategories, @NonNull DrawOverRecyclerView recyclerProducts,
      @NonNull RecyclerView recyclerShops, @NonNull FrameLayout sort, @NonNull TextView sortTitle,
      @NonNull ToolbarViewBase toolbar, @NonNull LinearLayout viewNotingFound,
      @NonNull WarningLayoutBinding warningContainer, @NonNull FrameLayout warningLayout) {
    this.rootView = rootView;
    this.btnShowSet = btnShowSet;
    this.cwFiltersContainer = cwFiltersContainer;
    this.favoritesSnackView = favoritesSnackView;
    this.filters = filters;
    this.filtersTitle = filtersTitle;
    this.helpWithKitchenContainer = helpWithKitchenContainer;
    this.helpWithKitchenTitleText = helpWithKitchenTitleText;
    this.pageNumberTextView = pageNumberTextView;
    this.progress = progress;
    this.recyclerOtherCategories = recyclerOtherCategories;
    this.recyclerProducts = recyclerProducts;
    this.recyclerShops = recyclerShops;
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

  @NonNull
  public static FragmentPromoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; a non-null parent only lends layout parameters. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_promo_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed check breaks out of this block with id still naming the view that was not found,
    // skipping the constructor call.
    missingId: {
      // Lookups run in this order, so when several views are missing, the earliest one here is the
      // one reported.
      id = R.id.btnShowSet;
      AppCompatButton btnShowSet = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSet == null) {
        break missingId;
      }

      id = R.id.cwFiltersContainer;
      CardView cwFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (cwFiltersContainer == null) {
        break missingId;
      }

      id = R.id.favoritesSnackView;
      // The assignment casts the generic lookup result to HoffSnackView; a view of another class
      // under this id throws ClassCastException here.
      HoffSnackView favoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSnackView == null) {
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

      id = R.id.pageNumberTextView;
      AppCompatTextView pageNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because it is the root of an included layout. This step checks only
      // that it is present; its contents are checked by the nested bind below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. If it throws, that exception
      // leaves this method before recyclerOtherCategories and the later views are checked.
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
      // Like progress, found as a plain View and only checked for presence before being wrapped.
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // Wrapped right away. The raw view is not stored; only the nested binding reaches the
      // constructor.
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The root cast happens only after all eighteen lookups and both nested binds succeed. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentPromoProductsBinding((ConstraintLayout) rootView, btnShowSet,
          cwFiltersContainer, favoritesSnackView, filters, filtersTitle, helpWithKitchenContainer,
          helpWithKitchenTitleText, pageNumberTextView, binding_progress, recyclerOtherCategories,
          recyclerProducts, recyclerShops, sort, sortTitle, toolbar, viewNotingFound,
          binding_warningContainer, warningLayout);
    }
    // Reached only through a break. The resource name of the failed id, in package:type/entry
    // form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

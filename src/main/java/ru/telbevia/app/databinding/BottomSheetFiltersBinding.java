/*
 * Holds typed references to every view of the filters bottom sheet: the app bar, title, two
 * recyclers, scroll view, apply and clear controls, and two progress bars. inflate creates the
 * layout and delegates to bind. bind looks up ten children in a fixed order and takes the root
 * itself as the container. It builds the holder only when every lookup has succeeded. The first
 * child that is absent stops the process with a NullPointerException naming its resource ID, so no
 * caller ever sees a holder with a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomSheetFiltersBinding implements ViewBinding {
  /**
   * Same object as the container field; both come from casting the root passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarFilter;

  @NonNull
  public final FrameLayout applyButtonContainer;

  @NonNull
  public final AppCompatButton applyFilter;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout clearFilters;

  @NonNull
  public final NestedScrollView filtersNestedScrollView;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final AppCompatTextView filtersTitle;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final ProgressBar progressFilters;

  @NonNull
  public final RecyclerView selectedFiltersRecycler;

  /**
   * Typed as plain View, so callers get only the View API for it without a cast.
   */
  @NonNull
  public final View topSpaceBottomSheet;

  private BottomSheetFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarFilter, @NonNull FrameLayout applyButtonContainer,
      @NonNull AppCompatButton applyFilter, @NonNull CoordinatorLayout container,
      @NonNull FrameLayout clearFilters, @NonNull NestedScrollView filtersNestedScrollView,
      @NonNull RecyclerView filtersRecycler, @NonNull AppCompatTextView filtersTitle,
      @NonNull ProgressBar progressButton, @NonNull ProgressBar progressFilters,
      @NonNull RecyclerView selectedFiltersRecycler, @NonNull View topSpaceBottomSheet) {
    this.rootView = rootView;
    this.appBarFilter = appBarFilter;
    this.applyButtonContainer = applyButtonContainer;
    this.applyFilter = applyFilter;
    this.container = container;
    this.clearFilters = clearFilters;
    this.filtersNestedScrollView = filtersNestedScrollView;
    this.filtersRecycler = filtersRecycler;
    this.filtersTitle = filtersTitle;
    this.progressButton = progressButton;
    this.progressFilters = progressFilters;
    this.selectedFiltersRecycler = selectedFiltersRecycler;
    this.topSpaceBottomSheet = topSpaceBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free of a parent's layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand just below, so the root is
    // attached only once; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFiltersBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Lookups run in the order of the fields below and each sets id first, so the exception names
    // the earliest absent child; if applyFilter and filtersTitle are both missing, applyFilter is
    // reported.
    missingId: {
      id = R.id.appBarFilter;
      AppBarLayout appBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (appBarFilter == null) {
        break missingId;
      }

      id = R.id.applyButtonContainer;
      FrameLayout applyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonContainer == null) {
        break missingId;
      }

      id = R.id.applyFilter;
      AppCompatButton applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      // Taken from the root itself, between the lookups, without setting id, so it can fail only
      // with ClassCastException if the root is not a CoordinatorLayout, never as a missing ID.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.clearFilters;
      FrameLayout clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.filtersNestedScrollView;
      NestedScrollView filtersNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filtersNestedScrollView == null) {
        break missingId;
      }

      id = R.id.filtersRecycler;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      AppCompatTextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      // Two separate ProgressBar children are resolved, under progressButton and progressFilters,
      // and each must exist on its own for bind to succeed.
      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.progressFilters;
      ProgressBar progressFilters = ViewBindings.findChildViewById(rootView, id);
      if (progressFilters == null) {
        break missingId;
      }

      id = R.id.selectedFiltersRecycler;
      RecyclerView selectedFiltersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersRecycler == null) {
        break missingId;
      }

      id = R.id.topSpaceBottomSheet;
      View topSpaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceBottomSheet == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type (two
      // RecyclerViews, two ProgressBars, two FrameLayouts), so swapping them would still compile
      // but wire the wrong views.
      return new BottomSheetFiltersBinding((CoordinatorLayout) rootView, appBarFilter,
          applyButtonContainer, applyFilter, container, clearFilters, filtersNestedScrollView,
          filtersRecycler, filtersTitle, progressButton, progressFilters, selectedFiltersRecycler,
          topSpaceBottomSheet);
    }
    // getResourceName turns the stored numeric ID into its full resource name for the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

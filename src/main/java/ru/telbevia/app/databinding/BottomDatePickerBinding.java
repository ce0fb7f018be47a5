/*
 * Inflates or wraps the bottom_date_picker layout and gives typed access to its apply button and
 * container, progress bar, two recycler views, title and a nested shimmer binding. inflate turns
 * the layout resource into a view tree and hands its root to bind. bind looks up each required
 * child in a fixed order and either builds the binding or throws an exception naming the first
 * child it could not find. The shimmer child is wrapped by LayoutShimmerDatePickerBinding.bind, so
 * callers reach its views through progressShimmer rather than through a plain View.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomDatePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.applyDateFilter, not under an id matching this field's name, so when the
   * button is absent the error names applyDateFilter.
   */
  @NonNull
  public final AppCompatButton applyDateButton;

  @NonNull
  public final ConstraintLayout applyFilterContainer;

  /**
   * Refers to the same object as rootView and getRoot, because bind fills it from the cast root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout datePickerView;

  @NonNull
  public final AppBarLayout itemCounterAppBar;

  @NonNull
  public final ProgressBar progressButtonApply;

  /**
   * Holds a nested binding over the shimmer child rather than the raw view, so callers reach the
   * shimmer's own children through it.
   */
  @NonNull
  public final LayoutShimmerDatePickerBinding progressShimmer;

  @NonNull
  public final RecyclerView recyclerDates;

  @NonNull
  public final RecyclerView recyclerTimes;

  @NonNull
  public final AppCompatTextView titleTextView;

  private BottomDatePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyDateButton,
      @NonNull ConstraintLayout applyFilterContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout datePickerView,
      @NonNull AppBarLayout itemCounterAppBar, @NonNull ProgressBar progressButtonApply,
      @NonNull LayoutShimmerDatePickerBinding progressShimmer,
      @NonNull RecyclerView recyclerDates, @NonNull RecyclerView recyclerTimes,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.applyDateButton = applyDateButton;
    this.applyFilterContainer = applyFilterContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.datePickerView = datePickerView;
    this.itemCounterAppBar = itemCounterAppBar;
    this.progressButtonApply = progressButtonApply;
    this.progressShimmer = progressShimmer;
    this.recyclerDates = recyclerDates;
    this.recyclerTimes = recyclerTimes;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater build layout params for
    // the root from parent, and the attach step is left to the next lines.
    View root = inflater.inflate(R.layout.bottom_date_picker, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id gets reported: when both recyclerDates and titleTextView
    // are absent, the break happens at recyclerDates and only that name appears in the message.
    missingId: {
      id = R.id.applyDateFilter;
      AppCompatButton applyDateButton = ViewBindings.findChildViewById(rootView, id);
      if (applyDateButton == null) {
        break missingId;
      }

      id = R.id.applyFilterContainer;
      ConstraintLayout applyFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterContainer == null) {
        break missingId;
      }

      // Taken by cast because the child search never inspects the root itself; a root of another
      // type throws ClassCastException before any later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.datePickerView;
      LinearLayout datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.itemCounterAppBar;
      AppBarLayout itemCounterAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemCounterAppBar == null) {
        break missingId;
      }

      id = R.id.progressButtonApply;
      ProgressBar progressButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonApply == null) {
        break missingId;
      }

      id = R.id.progressShimmer;
      View progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }
      // The raw view is handed to the nested binding's own bind, and only the wrapped result is
      // kept for the constructor.
      LayoutShimmerDatePickerBinding binding_progressShimmer = LayoutShimmerDatePickerBinding.bind(progressShimmer);

      id = R.id.recyclerDates;
      RecyclerView recyclerDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDates == null) {
        break missingId;
      }

      id = R.id.recyclerTimes;
      RecyclerView recyclerTimes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimes == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomDatePickerBinding((CoordinatorLayout) rootView, applyDateButton,
          applyFilterContainer, coordinatorLayout, datePickerView, itemCounterAppBar,
          progressButtonApply, binding_progressShimmer, recyclerDates, recyclerTimes, titleTextView
          );
    }
    // The resource name is resolved only on failure, from whichever id the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

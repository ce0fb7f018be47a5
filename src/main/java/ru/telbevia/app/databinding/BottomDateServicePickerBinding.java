/*
 * Inflates or wraps the bottom_date_service_picker layout and exposes fifteen typed child fields,
 * including the date and time lists, the apply controls, the delivery and warning cards and a
 * nested shimmer binding. The one-argument inflate forwards to the three-argument one, which
 * inflates the layout and passes its root to bind. bind checks fourteen child ids one after
 * another, takes the fifteenth field from the root itself, and then calls the private constructor.
 * If any lookup returns null, bind resolves that id's resource name and throws, so a constructed
 * instance never has a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;

public final class BottomDateServicePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.applyDateFilter rather than an id named after this field, so a missing button
   * is reported as applyDateFilter.
   */
  @NonNull
  public final AppCompatButton applyDateButton;

  @NonNull
  public final ConstraintLayout applyFilterContainer;

  @NonNull
  public final ConstraintLayout bodyView;

  @NonNull
  public final CardView bottomDelivery;

  /**
   * The same CoordinatorLayout as rootView, because bind fills both from the cast root.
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
   * A nested binding over the shimmer child, built by LayoutShimmerDatePickerBinding.bind from the
   * found view.
   */
  @NonNull
  public final LayoutShimmerDatePickerBinding progressShimmer;

  @NonNull
  public final RecyclerView recyclerDates;

  @NonNull
  public final RecyclerView recyclerTimes;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ImageView truckTimer;

  /**
   * Paired with warningText, which bind looks up last, so when both are absent the error names
   * warningLayout.
   */
  @NonNull
  public final CardView warningLayout;

  @NonNull
  public final TextView warningText;

  private BottomDateServicePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyDateButton,
      @NonNull ConstraintLayout applyFilterContainer, @NonNull ConstraintLayout bodyView,
      @NonNull CardView bottomDelivery, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout datePickerView, @NonNull AppBarLayout itemCounterAppBar,
      @NonNull ProgressBar progressButtonApply,
      @NonNull LayoutShimmerDatePickerBinding progressShimmer,
      @NonNull RecyclerView recyclerDates, @NonNull RecyclerView recyclerTimes,
      @NonNull AppCompatTextView titleTextView, @NonNull ImageView truckTimer,
      @NonNull CardView warningLayout, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.applyDateButton = applyDateButton;
    this.applyFilterContainer = applyFilterContainer;
    this.bodyView = bodyView;
    this.bottomDelivery = bottomDelivery;
    this.coordinatorLayout = coordinatorLayout;
    this.datePickerView = datePickerView;
    this.itemCounterAppBar = itemCounterAppBar;
    this.progressButtonApply = progressButtonApply;
    this.progressShimmer = progressShimmer;
    this.recyclerDates = recyclerDates;
    this.recyclerTimes = recyclerTimes;
    this.titleTextView = titleTextView;
    this.truckTimer = truckTimer;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDateServicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root receives no layout params from a
    // parent and is not attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDateServicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still lets the inflater derive layout
    // params for the root from parent, while the attach is done separately below.
    View root = inflater.inflate(R.layout.bottom_date_service_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDateServicePickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Fourteen lookups run in this order, and each stops at the first null; for example, if
    // bodyView and truckTimer are both absent, the break happens at bodyView and truckTimer is
    // never checked.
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

      id = R.id.bodyView;
      ConstraintLayout bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.bottomDelivery;
      CardView bottomDelivery = ViewBindings.findChildViewById(rootView, id);
      if (bottomDelivery == null) {
        break missingId;
      }

      // Cast rather than looked up because the child search covers only descendants of the root; a
      // root that is not a CoordinatorLayout throws ClassCastException here.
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
      // The nested binding is created as soon as its view is found, before the remaining lookups
      // run, and only its wrapped result is passed to the constructor.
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

      id = R.id.truckTimer;
      ImageView truckTimer = ViewBindings.findChildViewById(rootView, id);
      if (truckTimer == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      CardView warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so rootView and coordinatorLayout
      // end up holding the same object.
      return new BottomDateServicePickerBinding((CoordinatorLayout) rootView, applyDateButton,
          applyFilterContainer, bodyView, bottomDelivery, coordinatorLayout, datePickerView,
          itemCounterAppBar, progressButtonApply, binding_progressShimmer, recyclerDates,
          recyclerTimes, titleTextView, truckTimer, warningLayout, warningText);
    }
    // For example, if only warningText is absent, all thirteen earlier lookups succeed and the
    // nested shimmer binding has already been built; id is then R.id.warningText, and that work is
    // discarded when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

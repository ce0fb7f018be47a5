/*
 * Binds the review filters bottom sheet, a CoordinatorLayout with an app bar, two text options, a
 * radio group, a rating list, a photo-only switch and an apply button, to typed fields. Both
 * inflate overloads load R.layout.bottom_sheet_review_filters and hand the root to bind. bind
 * resolves each child by id in order and throws on the first one that is absent. The root is
 * exposed twice, through getRoot and through filtersRoot, and both refer to the same object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import ru.telbevia.core_ui.views.HoffSwitch;

public final class BottomSheetReviewFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarFilter;

  @NonNull
  public final AppCompatButton applyFilterButton;

  /**
   * Same object as rootView; bind fills it from the root view itself rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout filtersRoot;

  @NonNull
  public final AppCompatTextView filterGoodFirst;

  @NonNull
  public final AppCompatTextView filterNewFirst;

  @NonNull
  public final NestedScrollView filtersScrollView;

  @NonNull
  public final AppCompatTextView filtersTitle;

  @NonNull
  public final RadioGroup leaveReviewFilterGroup;

  /**
   * No adapter or layout manager is set by this binding; the caller must attach both before the
   * list can show items.
   */
  @NonNull
  public final RecyclerView ratingRecycler;

  /**
   * The layout must declare this switch class or a subclass for this id, since the lookup result
   * is cast to it.
   */
  @NonNull
  public final HoffSwitch onlyWithPhotoSwitch;

  @NonNull
  public final LinearLayout onlyWithPhotoContainer;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View topSpace;

  private BottomSheetReviewFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarFilter, @NonNull AppCompatButton applyFilterButton,
      @NonNull CoordinatorLayout filtersRoot, @NonNull AppCompatTextView filterGoodFirst,
      @NonNull AppCompatTextView filterNewFirst, @NonNull NestedScrollView filtersScrollView,
      @NonNull AppCompatTextView filtersTitle, @NonNull RadioGroup leaveReviewFilterGroup,
      @NonNull RecyclerView ratingRecycler, @NonNull HoffSwitch onlyWithPhotoSwitch,
      @NonNull LinearLayout onlyWithPhotoContainer, @NonNull View topSpace) {
    this.rootView = rootView;
    this.appBarFilter = appBarFilter;
    this.applyFilterButton = applyFilterButton;
    this.filtersRoot = filtersRoot;
    this.filterGoodFirst = filterGoodFirst;
    this.filterNewFirst = filterNewFirst;
    this.filtersScrollView = filtersScrollView;
    this.filtersTitle = filtersTitle;
    this.leaveReviewFilterGroup = leaveReviewFilterGroup;
    this.ratingRecycler = ratingRecycler;
    this.onlyWithPhotoSwitch = onlyWithPhotoSwitch;
    this.onlyWithPhotoContainer = onlyWithPhotoContainer;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReviewFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReviewFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent and leaves attaching to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_review_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReviewFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarFilter;
      AppBarLayout appBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (appBarFilter == null) {
        break missingId;
      }

      // The field is applyFilterButton but the id is applyFilter, so errors and the layout use the
      // id name; filtersScrollView, leaveReviewFilterGroup, onlyWithPhotoSwitch,
      // onlyWithPhotoContainer and topSpace likewise differ from their ids.
      id = R.id.applyFilter;
      AppCompatButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so this field is taken from the view
      // passed in; the cast runs here, mid-sequence, so a non-CoordinatorLayout root throws before
      // the later lookups, unlike a missing later child.
      CoordinatorLayout filtersRoot = (CoordinatorLayout) rootView;

      id = R.id.filterGoodFirst;
      AppCompatTextView filterGoodFirst = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodFirst == null) {
        break missingId;
      }

      id = R.id.filterNewFirst;
      AppCompatTextView filterNewFirst = ViewBindings.findChildViewById(rootView, id);
      if (filterNewFirst == null) {
        break missingId;
      }

      id = R.id.filtersNestedScrollView;
      NestedScrollView filtersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filtersScrollView == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      AppCompatTextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.leaveReviewFilterContainer;
      // Found by the id leaveReviewFilterContainer, which must name a RadioGroup or a subclass for
      // the cast to succeed.
      RadioGroup leaveReviewFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewFilterGroup == null) {
        break missingId;
      }

      id = R.id.ratingRecycler;
      RecyclerView ratingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecycler == null) {
        break missingId;
      }

      id = R.id.switchOnlyWithPhoto;
      HoffSwitch onlyWithPhotoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyWithPhotoSwitch == null) {
        break missingId;
      }

      id = R.id.switchOnlyWithPhotoContainer;
      LinearLayout onlyWithPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlyWithPhotoContainer == null) {
        break missingId;
      }

      id = R.id.topSpaceBottomSheet;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The first argument and filtersRoot are the same object, so the two fields cannot get out
      // of step.
      return new BottomSheetReviewFiltersBinding((CoordinatorLayout) rootView, appBarFilter,
          applyFilterButton, filtersRoot, filterGoodFirst, filterNewFirst, filtersScrollView,
          filtersTitle, leaveReviewFilterGroup, ratingRecycler, onlyWithPhotoSwitch,
          onlyWithPhotoContainer, topSpace);
    }
    // For example, a layout without the switch yields a message ending in id/switchOnlyWithPhoto,
    // the id name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

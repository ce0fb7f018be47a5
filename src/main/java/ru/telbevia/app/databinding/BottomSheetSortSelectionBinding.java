/*
 * Binds the sort selection bottom sheet, a ConstraintLayout with a swipe indicator image, a
 * RecyclerView, a title and two plain views, to typed fields. It also exposes the root as
 * rootContainer. The inflate overloads load R.layout.bottom_sheet_sort_selection and pass the root
 * to bind. bind resolves the five children by id in order and throws on the first one that is
 * missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSheetSortSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView swipeIndicator;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup; roundedTopCorners is
   * the same.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View roundedTopCorners;

  /**
   * Same object as rootView and the value of getRoot, filled from the root cast rather than an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private BottomSheetSortSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView swipeIndicator, @NonNull RecyclerView recycleView, @NonNull View spaceTop,
      @NonNull TextView titleTextView, @NonNull View roundedTopCorners,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.swipeIndicator = swipeIndicator;
    this.recycleView = recycleView;
    this.spaceTop = spaceTop;
    this.titleTextView = titleTextView;
    this.roundedTopCorners = roundedTopCorners;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent; attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_sort_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field swipeIndicator comes from the id ivSwipeIndicator, titleTextView from tvTitle
      // and roundedTopCorners from vRoundedTopCorners, and error messages show the id names.
      id = R.id.ivSwipeIndicator;
      ImageView swipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Typed as the framework TextView, as swipeIndicator is typed as ImageView, so AppCompat
      // subclasses declared in the layout still pass the cast.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.vRoundedTopCorners;
      View roundedTopCorners = ViewBindings.findChildViewById(rootView, id);
      if (roundedTopCorners == null) {
        break missingId;
      }

      // Cast after all child lookups, so a missing child is reported before a non-ConstraintLayout
      // root would raise a ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new BottomSheetSortSelectionBinding((ConstraintLayout) rootView, swipeIndicator,
          recycleView, spaceTop, titleTextView, roundedTopCorners, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

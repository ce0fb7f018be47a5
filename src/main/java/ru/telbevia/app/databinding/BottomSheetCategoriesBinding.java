/*
 * Binds the bottom_sheet_categories layout to typed fields through inflate and bind. Three fields
 * are named differently from their ids: titleText comes from tvTitle, roundedTopCorners from
 * vRoundedTopCorners and footerContainer from vgFooter, so a missing-view message names the id,
 * not the field. root and rootView are the same ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSheetCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView ivSwipeIndicator;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View roundedTopCorners;

  /**
   * Same object as rootView, set from the cast in bind rather than from an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout footerContainer;

  private BottomSheetCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull ImageView ivSwipeIndicator,
      @NonNull RecyclerView recycleView, @NonNull View spaceTop,
      @NonNull TextView titleText, @NonNull View roundedTopCorners,
      @NonNull ConstraintLayout root, @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivSwipeIndicator = ivSwipeIndicator;
    this.recycleView = recycleView;
    this.spaceTop = spaceTop;
    this.titleText = titleText;
    this.roundedTopCorners = roundedTopCorners;
    this.root = root;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ivSwipeIndicator;
      ImageView ivSwipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeIndicator == null) {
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

      // The id is tvTitle but the field is titleText; when this view is missing, the message ends
      // in id/tvTitle.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vRoundedTopCorners;
      View roundedTopCorners = ViewBindings.findChildViewById(rootView, id);
      if (roundedTopCorners == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a ConstraintLayout throws a ClassCastException
      // here, but only after the six lookups above have succeeded, so a missing earlier view is
      // reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Last lookup, and the third whose id name differs from its field, footerContainer.
      id = R.id.vgFooter;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and root end up referring to
      // one object.
      return new BottomSheetCategoriesBinding((ConstraintLayout) rootView, btnApply,
          ivSwipeIndicator, recycleView, spaceTop, titleText, roundedTopCorners, root,
          footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

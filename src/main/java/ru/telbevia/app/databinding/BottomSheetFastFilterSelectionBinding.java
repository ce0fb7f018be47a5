/*
 * Turns the bottom_sheet_fast_filter_selection layout into an object with one final field per
 * required view, so callers reach the apply button, list, title and footer without their own
 * lookups. inflate creates the view tree and hands it to bind. bind looks up each id under the
 * root and either builds the binding or throws with the resource name of the first id it cannot
 * find. The root ConstraintLayout is exposed twice, through getRoot and through the container
 * field.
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

public final class BottomSheetFastFilterSelectionBinding implements ViewBinding {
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
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRoundedTopCorners;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout vgFooter;

  private BottomSheetFastFilterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull ImageView ivSwipeIndicator,
      @NonNull RecyclerView recycleView, @NonNull View spaceTop, @NonNull TextView tvClear,
      @NonNull TextView tvTitle, @NonNull View vRoundedTopCorners,
      @NonNull ConstraintLayout container, @NonNull FrameLayout vgFooter) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivSwipeIndicator = ivSwipeIndicator;
    this.recycleView = recycleView;
    this.spaceTop = spaceTop;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
    this.vRoundedTopCorners = vRoundedTopCorners;
    this.container = container;
    this.vgFooter = vgFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFastFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFastFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root even when
    // a parent is given; the parent is still used to resolve the root's layout_ attributes.
    View root = inflater.inflate(R.layout.bottom_sheet_fast_filter_selection, parent, false);
    // Needs a non-null parent when true; the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFastFilterSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing one ends the block, so one message names
    // only one id, e.g. "Missing required view with ID: ru.telbevia.app:id/recycleView".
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

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vRoundedTopCorners;
      View vRoundedTopCorners = ViewBindings.findChildViewById(rootView, id);
      if (vRoundedTopCorners == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their subtrees, so
      // the root itself is taken by a cast, which throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vgFooter;
      FrameLayout vgFooter = ViewBindings.findChildViewById(rootView, id);
      if (vgFooter == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so every @NonNull field holds a real
      // view.
      return new BottomSheetFastFilterSelectionBinding((ConstraintLayout) rootView, btnApply,
          ivSwipeIndicator, recycleView, spaceTop, tvClear, tvTitle, vRoundedTopCorners,
          container, vgFooter);
    }
    // id still holds the id that failed, because each step assigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

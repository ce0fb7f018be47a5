/*
 * Binds the set base items bottom sheet, a ConstraintLayout with a close button, a swipe-line
 * image, a product RecyclerView and a title, to typed fields. The inflate overloads load
 * R.layout.bottom_sheet_set_base_items and pass the root to bind. bind resolves the four children
 * by id in order and throws on the first one that is missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSheetSetBaseItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatImageView lineSwipeBottomSheet;

  /**
   * No adapter or layout manager is attached by this binding; the caller must supply both.
   */
  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final AppCompatTextView titleTextView;

  private BottomSheetSetBaseItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatImageView lineSwipeBottomSheet,
      @NonNull RecyclerView recyclerProducts, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lineSwipeBottomSheet = lineSwipeBottomSheet;
    this.recyclerProducts = recyclerProducts;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetBaseItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetBaseItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent and leaves attaching to the addView below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_set_base_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSetBaseItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Here the id is camelCase lineSwipeBottomSheet, while the rate-app layout uses
      // line_swipe_bottom_sheet; each binding looks up its own layout's name.
      id = R.id.lineSwipeBottomSheet;
      AppCompatImageView lineSwipeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lineSwipeBottomSheet == null) {
        break missingId;
      }

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      // The field titleTextView maps to the id tvTitle, so a missing title is reported as
      // id/tvTitle.
      id = R.id.tvTitle;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; it is cast only after the four lookups succeed.
      return new BottomSheetSetBaseItemsBinding((ConstraintLayout) rootView, closeButton,
          lineSwipeBottomSheet, recyclerProducts, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

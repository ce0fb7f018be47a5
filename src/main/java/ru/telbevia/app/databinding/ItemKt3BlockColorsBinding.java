/*
 * Binds a colors block with a list and two text views under a ConstraintLayout root. inflate
 * produces the view and calls bind, and bind resolves three ids in a fixed order before calling
 * the private constructor. A missing id stops the process with an exception naming it, so callers
 * never see a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockColorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is kept. The adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView items;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleLabel;

  private ItemKt3BlockColorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView items, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.items = items;
    this.title = title;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can provide layout parameters. Adding happens manually and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kt3_block_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockColorsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    missingId: {
      // The order is rvItems, tvTitle, tvTitleLabel. When several are absent, only the first
      // missing one is reported.
      id = R.id.rvItems;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      // A view here of another class makes this assignment throw ClassCastException instead of the
      // missing-view exception.
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemKt3BlockColorsBinding((ConstraintLayout) rootView, items, title, titleLabel);
    }
    // The id still holds the lookup that broke, for example R.id.tvTitleLabel, which is reported
    // as package:id/tvTitleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

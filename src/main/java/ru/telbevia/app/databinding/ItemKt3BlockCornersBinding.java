/*
 * Binds a corners block under a ConstraintLayout root: a RecyclerView plus two text views, one for
 * the current selection and one for the title. Views come either from inflate or from the caller,
 * and bind then resolves three ids in order. The object is constructed once with all of them and
 * never changes afterwards.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockCornersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView items;

  /**
   * Declared as TextView, so any TextView subclass the layout uses under tvCurrentCorner is
   * accepted.
   */
  @NonNull
  public final TextView currentCorner;

  @NonNull
  public final TextView title;

  private ItemKt3BlockCornersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView items, @NonNull TextView currentCorner, @NonNull TextView title) {
    this.rootView = rootView;
    this.items = items;
    this.currentCorner = currentCorner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding manually keeps the two steps separate. A
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_kt3_block_corners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockCornersBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that the break leaves it pointing at the view that was not
      // found.
      id = R.id.rvItems;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.tvCurrentCorner;
      // For example, if rvItems exists but tvCurrentCorner does not, control breaks here with id
      // set to R.id.tvCurrentCorner.
      TextView currentCorner = ViewBindings.findChildViewById(rootView, id);
      if (currentCorner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed. The root must be a
      // ConstraintLayout for the cast to pass.
      return new ItemKt3BlockCornersBinding((ConstraintLayout) rootView, items, currentCorner,
          title);
    }
    // The message is the fixed prefix plus a name such as package:id/tvCurrentCorner, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

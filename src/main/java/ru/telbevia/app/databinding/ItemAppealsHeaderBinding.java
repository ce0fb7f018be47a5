/*
 * Wraps the item_appeals_header layout, whose root is a single AppCompatTextView with no bound
 * children. The binding only exposes that text view through getRoot().
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemAppealsHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemAppealsHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealsHeaderBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Null is rejected above. A non-null root of any class other than AppCompatTextView fails this
    // cast with ClassCastException.
    return new ItemAppealsHeaderBinding((AppCompatTextView) view);
  }

  @NonNull
  public static ItemAppealsHeaderBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Passing false keeps inflate returning the text view itself, which the cast in bind needs.
    final View view = inflater.inflate(R.layout.item_appeals_header, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}

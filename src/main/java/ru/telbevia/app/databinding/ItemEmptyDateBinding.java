/*
 * Wraps the item_empty_date layout, whose only bound view is its FrameLayout root; no children are
 * looked up. inflate creates the root, attaches it on request and passes it to bind, which checks
 * it for null and casts it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemEmptyDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemEmptyDateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDateBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the cast, since no child lookup
    // would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; another type raises ClassCastException.
    return new ItemEmptyDateBinding((FrameLayout) rootView);
  }
}

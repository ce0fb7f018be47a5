/*
 * Wraps the item_empty_search_recoblock_header layout, whose root is itself an AppCompatTextView
 * with no bound children. inflate creates the view, attaches it on request and passes it to bind,
 * which checks for null and casts.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemEmptySearchRecoblockHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemEmptySearchRecoblockHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySearchRecoblockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_search_recoblock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySearchRecoblockHeaderBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView"; otherwise the root must be an
    // AppCompatTextView, or the cast below throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptySearchRecoblockHeaderBinding((AppCompatTextView) rootView);
  }
}

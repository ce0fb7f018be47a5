/*
 * Wraps the item_appeal_space layout, whose root view is itself the only bound view, so space and
 * getRoot() return the same object. inflate creates it, and bind only checks it for null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemAppealSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View space;

  private ItemAppealSpaceBinding(
      @NonNull View rootView,
      @NonNull View space
  ) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealSpaceBinding bind(View view) {
    // There is no child lookup here, so a null root is the only failure. It is reported with the
    // message rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    View space = view;

    return new ItemAppealSpaceBinding(
        view,
        space
    );
  }

  @NonNull
  public static ItemAppealSpaceBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    final View view = inflater.inflate(R.layout.item_appeal_space, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}

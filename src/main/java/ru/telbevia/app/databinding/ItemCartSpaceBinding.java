/*
 * Binds the item_cart_space layout, whose single view is its own root. That view is exposed both
 * as rootView and as spaceView, and bind needs no id lookups.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemCartSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView; there are no child views to search.
   */
  @NonNull
  public final View spaceView;

  private ItemCartSpaceBinding(@NonNull View rootView, @NonNull View spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because parent.addView is called.
   */
  @NonNull
  public static ItemCartSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartSpaceBinding bind(@NonNull View rootView) {
    // The only failure case here. With no id lookups, a null argument is the one thing bind can
    // reject, and the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as spaceView, so the binding holds one object under two fields and
    // accepts a root of any View class.
    View spaceView = rootView;

    return new ItemCartSpaceBinding(rootView, spaceView);
  }
}

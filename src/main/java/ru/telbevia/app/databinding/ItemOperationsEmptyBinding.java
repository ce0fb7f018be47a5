/*
 * Binds the item_operations_empty layout, whose FrameLayout root has no children looked up by id.
 * inflate builds the view and passes it to bind, which checks for null, casts the root and stores
 * it for getRoot.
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

public final class ItemOperationsEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemOperationsEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the root is never attached by the inflater;
    // attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.item_operations_empty, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationsEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ItemOperationsEmptyBinding((FrameLayout) rootView);
  }
}

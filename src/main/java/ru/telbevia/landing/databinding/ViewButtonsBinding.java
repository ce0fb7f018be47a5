/*
 * Binds a layout whose root is itself the RecyclerView. There are no child lookups, and
 * buttonsList is the same object as rootView.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.landing.R;

public final class ViewButtonsBinding implements ViewBinding {
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView buttonsList;

  private ViewButtonsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView buttonsList) {
    this.rootView = rootView;
    this.buttonsList = buttonsList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // fields are both null instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView buttonsList = (RecyclerView) rootView;

    return new ViewButtonsBinding((RecyclerView) rootView, buttonsList);
  }
}

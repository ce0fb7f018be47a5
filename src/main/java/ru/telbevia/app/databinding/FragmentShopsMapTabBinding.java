/*
 * Binds the fragment_shops_map_tab layout, whose only referenced view is its FrameLayout root.
 * inflate builds the layout and calls bind, which checks the root for null and casts it. No child
 * views are looked up.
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

public final class FragmentShopsMapTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  private FragmentShopsMapTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shops_map_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsMapTabBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure message here names the parameter rather than a
    // resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException. layout and rootView end up as the
    // same object.
    FrameLayout layout = (FrameLayout) rootView;

    return new FragmentShopsMapTabBinding((FrameLayout) rootView, layout);
  }
}

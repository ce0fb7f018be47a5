/*
 * Wraps a layout whose root is a CardView and that exposes no child references, so inflate only
 * creates the view and bind only null-checks and casts it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class DelegateProfileOrderShimBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DelegateProfileOrderShimBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProfileOrderShimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent, so the root gets layout params
    // from it. When attachToParent is true the view is added here instead, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.delegate_profile_order_shim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProfileOrderShimBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DelegateProfileOrderShimBinding((CardView) rootView);
  }
}

/*
 * Wraps delegate_profile_order_exception, whose bound root is a CardView with no child views
 * exposed. inflate creates the tree and calls bind, which only checks for null and casts.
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

public final class DelegateProfileOrderExceptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DelegateProfileOrderExceptionBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProfileOrderExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_profile_order_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProfileOrderExceptionBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no child lookups that could fail; the message is only
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    return new DelegateProfileOrderExceptionBinding((CardView) rootView);
  }
}

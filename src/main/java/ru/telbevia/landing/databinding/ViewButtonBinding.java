/*
 * Binds the single-button view, a FrameLayout root with one required AppCompatButton under
 * R.id.button, created by inflate on view_button or wrapped by bind.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button;

  private ViewButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the root is added by hand below only when asked.
    // In that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button;
    AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
    // A missing button throws at once. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewButtonBinding((FrameLayout) rootView, button);
  }
}

/*
 * Binds layout bottom_successfully_changed, a LinearLayout root holding one text view and one
 * button, to typed fields. Inflating goes through bind, which throws NullPointerException if
 * either child is missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSuccessfullyChangedBinding implements ViewBinding {
  /**
   * The LinearLayout root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatButton continueBtn;

  private BottomSuccessfullyChangedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatButton continueBtn) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSuccessfullyChangedBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of the block; id still holds the ID that
    // failed, bodyText being checked before continueBtn.
    missingId: {
      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; a root of another class throws ClassCastException.
      return new BottomSuccessfullyChangedBinding((LinearLayout) rootView, bodyText, continueBtn);
    }
    // Turns the failing numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSuccessfullyChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSuccessfullyChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that layout params are built, but attachToRoot is false; attaching is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.bottom_successfully_changed, parent, false);
    // If attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

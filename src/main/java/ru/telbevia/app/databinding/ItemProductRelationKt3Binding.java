/*
 * Wraps the one-view layout item_product_relation_kt3, whose root is itself the text view, as a
 * ViewBinding. inflate delegates to bind, which performs no child lookups.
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

public final class ItemProductRelationKt3Binding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Points to the same AppCompatTextView as rootView, since the layout has no children to look up.
   */
  @NonNull
  public final AppCompatTextView textView;

  private ItemProductRelationKt3Binding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRelationKt3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_relation_kt3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRelationKt3Binding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message is just rootView, before any
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemProductRelationKt3Binding((AppCompatTextView) rootView, textView);
  }
}

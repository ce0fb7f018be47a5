/*
 * Wraps the item_kt3_instructions_separator layout, whose LinearLayout root has no child views
 * looked up by id, so the binding carries only the root. inflate creates the view and passes it to
 * bind, which checks for null and casts.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemKt3InstructionsSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemKt3InstructionsSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3InstructionsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kt3_instructions_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3InstructionsSeparatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently
    // and fail only later when used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails here with ClassCastException.
    return new ItemKt3InstructionsSeparatorBinding((LinearLayout) rootView);
  }
}

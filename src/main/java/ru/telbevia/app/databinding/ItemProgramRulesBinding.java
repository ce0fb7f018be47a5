/*
 * Wraps the item_program_rules layout, whose root is a single AppCompatTextView exposed as text;
 * bind only checks for null and casts, so no child lookup can fail.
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

public final class ItemProgramRulesBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView text;

  private ItemProgramRulesBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemProgramRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramRulesBinding bind(@NonNull View rootView) {
    // Rejects null explicitly; without this check the cast would accept null and the binding would
    // hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and root are one object, the layout's top view.
    AppCompatTextView text = (AppCompatTextView) rootView;
    return new ItemProgramRulesBinding((AppCompatTextView) rootView, text);
  }
}

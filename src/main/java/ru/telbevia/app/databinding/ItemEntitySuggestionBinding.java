/*
 * Wraps the item_entity_suggestion layout, whose root is a single AppCompatTextView with no
 * children to look up. inflate builds it, attaches it only when asked, and passes it to bind for
 * the null check and cast.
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

public final class ItemEntitySuggestionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemEntitySuggestionBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_entity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntitySuggestionBinding bind(@NonNull View rootView) {
    // Without children there is no missing-id path, so this null check is the only validation
    // before the cast to AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEntitySuggestionBinding((AppCompatTextView) rootView);
  }
}

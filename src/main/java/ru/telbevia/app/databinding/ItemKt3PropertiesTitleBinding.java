/*
 * Binds the item_kt3_properties_title layout, whose root is a single AppCompatTextView with no
 * children looked up. bind casts the root and keeps it as the only field, which is reached through
 * getRoot.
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

public final class ItemKt3PropertiesTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemKt3PropertiesTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3PropertiesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the returned view is the text view itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.item_kt3_properties_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3PropertiesTitleBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView fails here with ClassCastException.
    AppCompatTextView view = (AppCompatTextView) rootView;
    return new ItemKt3PropertiesTitleBinding(view);
  }
}

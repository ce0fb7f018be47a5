/*
 * Binds the tag item layout, a FrameLayout holding one required TextView, either by inflating
 * item_landing_tag through inflate or by wrapping an existing root through bind.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ItemLandingTagBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  private ItemLandingTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters. The root is added by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_landing_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingTagBinding bind(@NonNull View rootView) {
    int id = R.id.tag_text;
    TextView tagText = ViewBindings.findChildViewById(rootView, id);
    // With a single required view there is no labeled block: a missing tag_text throws at once,
    // and getResourceName gives the id's name for the message.
    if (tagText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemLandingTagBinding((FrameLayout) rootView, tagText);
  }
}

/*
 * Binds a row with two texts, requestType and url, under a ConstraintLayout root. inflate loads
 * R.layout.item_url detached, optionally adds it to parent, and hands it to bind. bind looks up
 * requestType, then url, and throws naming the first one it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView requestType;

  @NonNull
  public final AppCompatTextView url;

  private ItemUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView requestType, @NonNull AppCompatTextView url) {
    this.rootView = rootView;
    this.requestType = requestType;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row itself; parent, which must be non-null when
    // attachToParent is true, supplies only layout params.
    View root = inflater.inflate(R.layout.item_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.requestType;
      AppCompatTextView requestType = ViewBindings.findChildViewById(rootView, id);
      if (requestType == null) {
        break missingId;
      }

      id = R.id.url;
      AppCompatTextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemUrlBinding((ConstraintLayout) rootView, requestType, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

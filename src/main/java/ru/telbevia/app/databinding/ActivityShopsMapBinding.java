/*
 * Wraps the activity_shops_map layout, a FrameLayout root holding one FrameLayout child found by
 * shops_map_container. Callers either use inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree that already exists. bind checks that the child is present, casts
 * the root and returns the binding, whose getRoot gives the outer frame. If the child is absent,
 * bind throws NullPointerException naming it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ActivityShopsMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout shopsMapContainer;

  private ActivityShopsMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout shopsMapContainer) {
    this.rootView = rootView;
    this.shopsMapContainer = shopsMapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated view rather than the parent, so root
    // is the layout's own FrameLayout. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_shops_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shops_map_container;
      FrameLayout shopsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopsMapContainer == null) {
        break missingId;
      }

      return new ActivityShopsMapBinding((FrameLayout) rootView, shopsMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

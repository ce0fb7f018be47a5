/*
 * Binds the shop-location screen's layout. inflate produces the root and passes it to bind, which
 * finds five required child views under it in a fixed order, wraps the included progress and
 * warning layouts in their own bindings, and throws on the first missing id. A returned instance
 * therefore has every field set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentLocationShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detectLocation;

  /**
   * A nested binding for the included loading-progress layout, not the included View; its views
   * are reached through that binding.
   */
  @NonNull
  public final LoadingProgressBinding progressLocation;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final ToolbarViewBase toolbarLocation;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentLocationShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout detectLocation, @NonNull LoadingProgressBinding progressLocation,
      @NonNull RecyclerView recyclerLocation, @NonNull ToolbarViewBase toolbarLocation,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.detectLocation = detectLocation;
    this.progressLocation = progressLocation;
    this.recyclerLocation = recyclerLocation;
    this.toolbarLocation = toolbarLocation;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then calls addView itself when asked, so attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentLocationShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a failed lookup, control leaves this block with id naming the view not found; for
    // example, if detectLocation is absent, id is still R.id.detectLocation and no later id is
    // looked up.
    missingId: {
      id = R.id.detectLocation;
      FrameLayout detectLocation = ViewBindings.findChildViewById(rootView, id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.progressLocation;
      View progressLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressLocation == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the remaining lookups; a later failure discards it.
      LoadingProgressBinding binding_progressLocation = LoadingProgressBinding.bind(progressLocation);

      id = R.id.recyclerLocation;
      RecyclerView recyclerLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocation == null) {
        break missingId;
      }

      id = R.id.toolbarLocation;
      ToolbarViewBase toolbarLocation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocation == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentLocationShopBinding((ConstraintLayout) rootView, detectLocation,
          binding_progressLocation, recyclerLocation, toolbarLocation, binding_warningLayout);
    }
    // The resource name of the failing id, such as one ending in id/warningLayout, becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the pickup list layout's views. inflate builds
 * R.layout.fragment_pickup_list and passes the root to bind, which casts the root, finds each
 * required child by id and turns the two included layouts into nested bindings before creating the
 * instance. A missing child ends in an exception naming its id rather than in a binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPickupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pickupListLayout;

  @NonNull
  public final LoadingProgressBinding progressPickup;

  @NonNull
  public final RecyclerView recyclerPickup;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warning;

  @NonNull
  public final CardView warningContainer;

  /**
   * When called from bind, rootView1 is the same cast root as rootView, so pickupListLayout and
   * getRoot give one view.
   */
  private FragmentPickupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView1, @NonNull LoadingProgressBinding progressPickup,
      @NonNull RecyclerView recyclerPickup, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warning, @NonNull CardView warningContainer) {
    this.rootView = rootView;
    this.pickupListLayout = rootView1;
    this.progressPickup = progressPickup;
    this.recyclerPickup = recyclerPickup;
    this.toolbar = toolbar;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_pickup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the labeled block, so a root that is not a ConstraintLayout throws
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public static FragmentPickupListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.progressPickup;
      View progressPickup = ViewBindings.findChildViewById(rootView, id);
      if (progressPickup == null) {
        break missingId;
      }
      // Built right after its null check and before later lookups. Example: if recyclerPickup is
      // missing, this LoadingProgressBinding has already been built and is then dropped, and
      // because id was last set to R.id.recyclerPickup, the exception names that id.
      LoadingProgressBinding binding_progressPickup = LoadingProgressBinding.bind(progressPickup);

      id = R.id.recyclerPickup;
      RecyclerView recyclerPickup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warning = WarningLayoutBinding.bind(warning);

      id = R.id.warning_container;
      CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the root and once as the pickupListLayout field.
      return new FragmentPickupListBinding(rootView1, rootView1,
          binding_progressPickup, recyclerPickup, toolbar, binding_warning, warningContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of a layout with a list, an add-to-cart button, a snackbar
 * coordinator, a toolbar and two included layouts exposed as nested bindings. inflate builds the
 * tree, attaches it on request and passes the root to bind, which resolves eight child ids in
 * order and throws at the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPlusServicePromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  /**
   * A nested binding over the included loading layout found under R.id.progress.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CoordinatorLayout snackBarCoordinator;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A plain LinearLayout. Unlike the pickup-map binding, this class uses warning for the raw view
   * and warningContainer for the nested binding, so the two names do not carry over between
   * screens.
   */
  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  private FragmentPlusServicePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView recycler, @NonNull CoordinatorLayout snackBarCoordinator,
      @NonNull ToolbarViewBase toolbar, @NonNull LinearLayout warning,
      @NonNull WarningLayoutBinding warningContainer, @NonNull FrameLayout warningLayout) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.progress = progress;
    this.recycler = recycler;
    this.snackBarCoordinator = snackBarCoordinator;
    this.toolbar = toolbar;
    this.warning = warning;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlusServicePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root while letting a non-null parent supply layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plus_service_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlusServicePromoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the missing view. For
    // example, without a recycler, btnAddToCart and progress are found and id is R.id.recycler
    // when control leaves.
    missingId: {
      id = R.id.btnAddToCart;
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The found view is wrapped by LoadingProgressBinding.bind, and only that binding is kept.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.snackBarCoordinator;
      CoordinatorLayout snackBarCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // The found view is passed to WarningLayoutBinding.bind, and that binding, not the raw view,
      // is stored.
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to ConstraintLayout only
      // here, so a mistyped root fails last.
      return new FragmentPlusServicePromoBinding((ConstraintLayout) rootView, btnAddToCart,
          binding_progress, recycler, snackBarCoordinator, toolbar, warning,
          binding_warningContainer, warningLayout);
    }
    // Only reached by a break; the message carries the full resource name of the saved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

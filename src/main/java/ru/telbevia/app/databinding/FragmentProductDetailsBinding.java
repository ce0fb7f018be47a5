/*
 * Binds the product details screen: a product list, toolbar, footer compose view, stream button,
 * snack view, snackbar coordinator, dim overlay, and three includes for the geo popup, loading
 * state and warning. inflate builds the tree and calls bind. bind resolves ids one after another
 * and constructs the binding only once all of them are found. The constructor's parameter order
 * differs from the order the fields are declared in, so callers must follow the constructor and
 * bind's return statement, not the field list.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.HoffSnackView;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * View given to bind, returned by getRoot, and required to be a ConstraintLayout by the final
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView buttonsFooter;

  @NonNull
  public final HoffSnackView favoritesSnackView;

  /**
   * Looked up through id btnToStream and passed first after the root, ahead of buttonsFooter, in
   * the constructor.
   */
  @NonNull
  public final AppCompatButton toStreamButton;

  /**
   * Binding for the included geo popup, created from the view with id popupGeo.
   */
  @NonNull
  public final PopupMainGeoBinding popupGeo;

  @NonNull
  public final LoadingProgressBinding progress;

  /**
   * Taken from the id recyclerProductDetails.
   */
  @NonNull
  public final RecyclerView productDetails;

  @NonNull
  public final CoordinatorLayout snackBarCoordinator;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A plain View, so any view type in the layout under id vDim satisfies the lookup.
   */
  @NonNull
  public final View vDim;

  /**
   * Built from the include with id warningLayout, so the field name and the id differ.
   */
  @NonNull
  public final WarningLayoutBinding warning;

  private FragmentProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton toStreamButton, @NonNull ComposeView buttonsFooter,
      @NonNull HoffSnackView favoritesSnackView, @NonNull PopupMainGeoBinding popupGeo,
      @NonNull LoadingProgressBinding progress, @NonNull RecyclerView productDetails,
      @NonNull CoordinatorLayout snackBarCoordinator, @NonNull ToolbarViewBase toolbar,
      @NonNull View vDim, @NonNull WarningLayoutBinding warning) {
    this.rootView = rootView;
    this.toStreamButton = toStreamButton;
    this.buttonsFooter = buttonsFooter;
    this.favoritesSnackView = favoritesSnackView;
    this.popupGeo = popupGeo;
    this.progress = progress;
    this.productDetails = productDetails;
    this.snackBarCoordinator = snackBarCoordinator;
    this.toolbar = toolbar;
    this.vDim = vDim;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root, not the parent, is what gets bound; layout params still
    // come from parent.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // Calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent view. For
    // example, if btnToStream is found but buttonsFooterCompose is not, the message names
    // buttonsFooterCompose and nothing after it is checked.
    missingId: {
      id = R.id.btnToStream;
      AppCompatButton toStreamButton = ViewBindings.findChildViewById(rootView, id);
      if (toStreamButton == null) {
        break missingId;
      }

      id = R.id.buttonsFooterCompose;
      ComposeView buttonsFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFooter == null) {
        break missingId;
      }

      id = R.id.favoritesSnackView;
      HoffSnackView favoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSnackView == null) {
        break missingId;
      }

      id = R.id.popupGeo;
      View popupGeo = ViewBindings.findChildViewById(rootView, id);
      if (popupGeo == null) {
        break missingId;
      }
      // The popup's own bind runs immediately and can throw for its inner views before the later
      // lookups here.
      PopupMainGeoBinding binding_popupGeo = PopupMainGeoBinding.bind(popupGeo);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.recyclerProductDetails;
      RecyclerView productDetails = ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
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

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Third nested binding; a view missing inside the warning include surfaces from its bind,
      // not from this method's throw.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // Arguments follow the constructor order, which puts toStreamButton before buttonsFooter, so
      // reordering either side alone mismatches the fields.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, toStreamButton,
          buttonsFooter, favoritesSnackView, binding_popupGeo, binding_progress, productDetails,
          snackBarCoordinator, toolbar, vDim, binding_warningLayout);
    }
    // Converts the id left by the failed step into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the services layout, a LinearLayout root holding four buttons and a toolbar, so callers
 * reach them as final fields. inflate builds the tree and passes its root to bind. bind looks each
 * child up by ID in field order, returns a complete instance only when all five are found, and
 * otherwise throws, naming the first missing one.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button afterFurnitureBuy;

  @NonNull
  public final Button deliveryPickupButton;

  @NonNull
  public final Button furnitureBuy;

  @NonNull
  public final Button kitchenSetup;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentServicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button afterFurnitureBuy, @NonNull Button deliveryPickupButton,
      @NonNull Button furnitureBuy, @NonNull Button kitchenSetup,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.afterFurnitureBuy = afterFurnitureBuy;
    this.deliveryPickupButton = deliveryPickupButton;
    this.furnitureBuy = furnitureBuy;
    this.kitchenSetup = kitchenSetup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout parameters, but attaching is left to the explicit addView. That
    // call runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    // Each failed lookup breaks out with id still holding its ID, so the throw below names that
    // view. The return is the only normal exit.
    missingId: {
      id = R.id.afterFurnitureBuy;
      Button afterFurnitureBuy = ViewBindings.findChildViewById(rootView, id);
      if (afterFurnitureBuy == null) {
        break missingId;
      }

      id = R.id.deliveryPickupButton;
      Button deliveryPickupButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupButton == null) {
        break missingId;
      }

      id = R.id.furnitureBuy;
      Button furnitureBuy = ViewBindings.findChildViewById(rootView, id);
      if (furnitureBuy == null) {
        break missingId;
      }

      id = R.id.kitchenSetup;
      Button kitchenSetup = ViewBindings.findChildViewById(rootView, id);
      if (kitchenSetup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a root of another type
      // surfaces as ClassCastException rather than a missing-view error.
      return new FragmentServicesBinding((LinearLayout) rootView, afterFurnitureBuy,
          deliveryPickupButton, furnitureBuy, kitchenSetup, toolbar);
    }
    // For a missing kitchenSetup button, the message ends with a name of the form
    // package:id/kitchenSetup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

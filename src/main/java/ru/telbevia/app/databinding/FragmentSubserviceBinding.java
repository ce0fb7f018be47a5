/*
 * Binds the fragment_subservice layout, whose root is a LinearLayout. It exposes four LinearLayout
 * containers, thirteen Buttons and a ToolbarViewBase as typed fields. inflate builds the tree and
 * passes its root to bind, which looks up all eighteen children one by one in a fixed order. bind
 * calls the private constructor only if every lookup returned a view. A missing id stops the
 * lookups at once and throws a NullPointerException that names that id, so a layout variant
 * lacking any of these buttons cannot be bound.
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

public final class FragmentSubserviceBinding implements ViewBinding {
  /**
   * Root of the tree; it is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the four LinearLayout containers; bind checks only that each id exists somewhere under
   * the root, not which buttons sit inside which container.
   */
  @NonNull
  public final LinearLayout afterFurnitureBuyContainer;

  @NonNull
  public final Button assemblyAndSetup;

  @NonNull
  public final Button delivery;

  @NonNull
  public final LinearLayout deliveryPickupContainer;

  @NonNull
  public final Button designAndSewingCurtains;

  @NonNull
  public final Button freeHomeDelivery;

  @NonNull
  public final LinearLayout furnitureBuyContainer;

  @NonNull
  public final Button furnitureDryClean;

  @NonNull
  public final Button furniturePickup;

  @NonNull
  public final Button kitchenOnlineConstructor;

  @NonNull
  public final LinearLayout kitchenSetupContainer;

  @NonNull
  public final Button kitchenSetupHelp;

  @NonNull
  public final Button onlineKitchenSetup;

  @NonNull
  public final Button onlineKitchenSetupByKitchen;

  @NonNull
  public final Button personVideoConsultation;

  @NonNull
  public final Button returnAndExchanges;

  @NonNull
  public final Button roomMeasurement;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private and called only from bind; takes the root and the eighteen children in the order bind
   * passes them, so adding a view means changing the field, this signature and the call in bind
   * together.
   */
  private FragmentSubserviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterFurnitureBuyContainer, @NonNull Button assemblyAndSetup,
      @NonNull Button delivery, @NonNull LinearLayout deliveryPickupContainer,
      @NonNull Button designAndSewingCurtains, @NonNull Button freeHomeDelivery,
      @NonNull LinearLayout furnitureBuyContainer, @NonNull Button furnitureDryClean,
      @NonNull Button furniturePickup, @NonNull Button kitchenOnlineConstructor,
      @NonNull LinearLayout kitchenSetupContainer, @NonNull Button kitchenSetupHelp,
      @NonNull Button onlineKitchenSetup, @NonNull Button onlineKitchenSetupByKitchen,
      @NonNull Button personVideoConsultation, @NonNull Button returnAndExchanges,
      @NonNull Button roomMeasurement, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.afterFurnitureBuyContainer = afterFurnitureBuyContainer;
    this.assemblyAndSetup = assemblyAndSetup;
    this.delivery = delivery;
    this.deliveryPickupContainer = deliveryPickupContainer;
    this.designAndSewingCurtains = designAndSewingCurtains;
    this.freeHomeDelivery = freeHomeDelivery;
    this.furnitureBuyContainer = furnitureBuyContainer;
    this.furnitureDryClean = furnitureDryClean;
    this.furniturePickup = furniturePickup;
    this.kitchenOnlineConstructor = kitchenOnlineConstructor;
    this.kitchenSetupContainer = kitchenSetupContainer;
    this.kitchenSetupHelp = kitchenSetupHelp;
    this.onlineKitchenSetup = onlineKitchenSetup;
    this.onlineKitchenSetupByKitchen = onlineKitchenSetupByKitchen;
    this.personVideoConsultation = personVideoConsultation;
    this.returnAndExchanges = returnAndExchanges;
    this.roomMeasurement = roomMeasurement;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout that bind received; the cast in bind fixes the type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind receives the layout's own root; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subservice, parent, false);
    if (attachToParent) {
      // The root is added after inflation but before bind, so if bind then throws, the view stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so the error after the block names the view that failed. The
   * lookups follow the constructor's parameter order: with both delivery and toolbar missing, the
   * exception names delivery.
   */
  @NonNull
  public static FragmentSubserviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of the eighteen lookups; each break leaves id holding the value that failed.
      id = R.id.afterFurnitureBuyContainer;
      LinearLayout afterFurnitureBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterFurnitureBuyContainer == null) {
        break missingId;
      }

      id = R.id.assemblyAndSetup;
      Button assemblyAndSetup = ViewBindings.findChildViewById(rootView, id);
      if (assemblyAndSetup == null) {
        break missingId;
      }

      id = R.id.delivery;
      Button delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliveryPickupContainer;
      LinearLayout deliveryPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupContainer == null) {
        break missingId;
      }

      id = R.id.designAndSewingCurtains;
      Button designAndSewingCurtains = ViewBindings.findChildViewById(rootView, id);
      if (designAndSewingCurtains == null) {
        break missingId;
      }

      id = R.id.freeHomeDelivery;
      Button freeHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (freeHomeDelivery == null) {
        break missingId;
      }

      id = R.id.furnitureBuyContainer;
      LinearLayout furnitureBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (furnitureBuyContainer == null) {
        break missingId;
      }

      id = R.id.furnitureDryClean;
      Button furnitureDryClean = ViewBindings.findChildViewById(rootView, id);
      if (furnitureDryClean == null) {
        break missingId;
      }

      id = R.id.furniturePickup;
      Button furniturePickup = ViewBindings.findChildViewById(rootView, id);
      if (furniturePickup == null) {
        break missingId;
      }

      id = R.id.kitchenOnlineConstructor;
      Button kitchenOnlineConstructor = ViewBindings.findChildViewById(rootView, id);
      if (kitchenOnlineConstructor == null) {
        break missingId;
      }

      id = R.id.kitchenSetupContainer;
      LinearLayout kitchenSetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (kitchenSetupContainer == null) {
        break missingId;
      }

      id = R.id.kitchenSetupHelp;
      Button kitchenSetupHelp = ViewBindings.findChildViewById(rootView, id);
      if (kitchenSetupHelp == null) {
        break missingId;
      }

      id = R.id.onlineKitchenSetup;
      Button onlineKitchenSetup = ViewBindings.findChildViewById(rootView, id);
      if (onlineKitchenSetup == null) {
        break missingId;
      }

      id = R.id.onlineKitchenSetupByKitchen;
      Button onlineKitchenSetupByKitchen = ViewBindings.findChildViewById(rootView, id);
      if (onlineKitchenSetupByKitchen == null) {
        break missingId;
      }

      id = R.id.personVideoConsultation;
      Button personVideoConsultation = ViewBindings.findChildViewById(rootView, id);
      if (personVideoConsultation == null) {
        break missingId;
      }

      id = R.id.returnAndExchanges;
      Button returnAndExchanges = ViewBindings.findChildViewById(rootView, id);
      if (returnAndExchanges == null) {
        break missingId;
      }

      id = R.id.roomMeasurement;
      Button roomMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (roomMeasurement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout,
      // even when every child was found.
      return new FragmentSubserviceBinding((LinearLayout) rootView, afterFurnitureBuyContainer,
          assemblyAndSetup, delivery, deliveryPickupContainer, designAndSewingCurtains,
          freeHomeDelivery, furnitureBuyContainer, furnitureDryClean, furniturePickup,
          kitchenOnlineConstructor, kitchenSetupContainer, kitchenSetupHelp, onlineKitchenSetup,
          onlineKitchenSetupByKitchen, personVideoConsultation, returnAndExchanges, roomMeasurement,
          toolbar);
    }
    // Turns the failed id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

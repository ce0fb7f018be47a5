/*
 * Holds typed references to the views of the item_checkout_delivery layout, so callers reach its
 * checkboxes, texts, containers and lists through fields instead of repeated lookups. Instances
 * come from inflate, which builds the layout and then calls bind, or from bind directly on a tree
 * inflated elsewhere. bind looks up 35 views by id in a fixed order, takes the root itself as
 * rootLayout, and passes them all to the private constructor, which only stores them. If any
 * lookup returns null, no binding is built and a NullPointerException names the first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * All 36 public fields and the root are final and set once by the constructor, so a binding points
 * at the same views for its whole life; the class holds no other state.
 */
public final class ItemCheckoutDeliveryBinding implements ViewBinding {
  /**
   * The view given to bind, already cast; getRoot returns it, and it is the one view a caller
   * attaches, since the views found by id all sit inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomWarning;

  /**
   * A plain CheckBox; this class sets no listener on it, so nothing here ties its checked state to
   * btnPickup or the reverse.
   */
  @NonNull
  public final CheckBox btnDelivery;

  @NonNull
  public final CheckBox btnPickup;

  @NonNull
  public final AppCompatTextView changeAddress;

  @NonNull
  public final AppCompatTextView changeAddressPickup;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same object as rootView and
   * getRoot(), and a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout currentDeliveryContainer;

  @NonNull
  public final ConstraintLayout currentPickupContainer;

  @NonNull
  public final AppCompatTextView dataPriceDelivery;

  @NonNull
  public final AppCompatTextView dataPricePickup;

  @NonNull
  public final FrameLayout deliveryMessageContainer;

  @NonNull
  public final TextView deliveryMessageTextView;

  @NonNull
  public final ConstraintLayout deliveryMethodContainer;

  @NonNull
  public final LinearLayout deliveryNotificationContainer;

  @NonNull
  public final TextView deliveryNotificationTextView;

  @NonNull
  public final FrameLayout deliveryPickupRecyclerContainer;

  @NonNull
  public final TextView deliveryQuotasDatePickerErrorText;

  @NonNull
  public final LinearLayout deliveryQuotasDatePickerLayout;

  @NonNull
  public final TextView deliveryQuotasDatePickerText;

  @NonNull
  public final TextView deliveryQuotasTimePickerText;

  @NonNull
  public final LinearLayout deliveryTypesChoosingLayout;

  @NonNull
  public final AppCompatTextView descAddressPickup;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * members without a cast.
   */
  @NonNull
  public final View lineNoSelect;

  @NonNull
  public final AppCompatTextView nameAddress;

  @NonNull
  public final AppCompatTextView nameAddressPickup;

  @NonNull
  public final ConstraintLayout nothingSelectContainer;

  @NonNull
  public final AppCompatTextView otherDeliveryDescText;

  @NonNull
  public final AppCompatTextView otherDeliveryTitleText;

  /**
   * This class sets no adapter on either RecyclerView field, so they show no items until one is
   * set outside the binding.
   */
  @NonNull
  public final RecyclerView recyclerDeliveryButtonList;

  @NonNull
  public final RecyclerView recyclerPickupList;

  @NonNull
  public final AppCompatTextView topWarning;

  @NonNull
  public final LinearLayout warningDeliveryContainer;

  @NonNull
  public final TextView warningDeliveryTextView;

  @NonNull
  public final AppCompatImageView warningImageView;

  @NonNull
  public final LinearLayout warningPickupContainer;

  @NonNull
  public final TextView warningPickupTextView;

  private ItemCheckoutDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomWarning, @NonNull CheckBox btnDelivery,
      @NonNull CheckBox btnPickup, @NonNull AppCompatTextView changeAddress,
      @NonNull AppCompatTextView changeAddressPickup, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout currentDeliveryContainer,
      @NonNull ConstraintLayout currentPickupContainer,
      @NonNull AppCompatTextView dataPriceDelivery, @NonNull AppCompatTextView dataPricePickup,
      @NonNull FrameLayout deliveryMessageContainer, @NonNull TextView deliveryMessageTextView,
      @NonNull ConstraintLayout deliveryMethodContainer,
      @NonNull LinearLayout deliveryNotificationContainer,
      @NonNull TextView deliveryNotificationTextView,
      @NonNull FrameLayout deliveryPickupRecyclerContainer,
      @NonNull TextView deliveryQuotasDatePickerErrorText,
      @NonNull LinearLayout deliveryQuotasDatePickerLayout,
      @NonNull TextView deliveryQuotasDatePickerText,
      @NonNull TextView deliveryQuotasTimePickerText,
      @NonNull LinearLayout deliveryTypesChoosingLayout,
      @NonNull AppCompatTextView descAddressPickup, @NonNull View lineNoSelect,
      @NonNull AppCompatTextView nameAddress, @NonNull AppCompatTextView nameAddressPickup,
      @NonNull ConstraintLayout nothingSelectContainer,
      @NonNull AppCompatTextView otherDeliveryDescText,
      @NonNull AppCompatTextView otherDeliveryTitleText,
      @NonNull RecyclerView recyclerDeliveryButtonList, @NonNull RecyclerView recyclerPickupList,
      @NonNull AppCompatTextView topWarning, @NonNull LinearLayout warningDeliveryContainer,
      @NonNull TextView warningDeliveryTextView, @NonNull AppCompatImageView warningImageView,
      @NonNull LinearLayout warningPickupContainer, @NonNull TextView warningPickupTextView) {
    this.rootView = rootView;
    this.bottomWarning = bottomWarning;
    this.btnDelivery = btnDelivery;
    this.btnPickup = btnPickup;
    this.changeAddress = changeAddress;
    this.changeAddressPickup = changeAddressPickup;
    this.rootLayout = rootLayout;
    this.currentDeliveryContainer = currentDeliveryContainer;
    this.currentPickupContainer = currentPickupContainer;
    this.dataPriceDelivery = dataPriceDelivery;
    this.dataPricePickup = dataPricePickup;
    this.deliveryMessageContainer = deliveryMessageContainer;
    this.deliveryMessageTextView = deliveryMessageTextView;
    this.deliveryMethodContainer = deliveryMethodContainer;
    this.deliveryNotificationContainer = deliveryNotificationContainer;
    this.deliveryNotificationTextView = deliveryNotificationTextView;
    this.deliveryPickupRecyclerContainer = deliveryPickupRecyclerContainer;
    this.deliveryQuotasDatePickerErrorText = deliveryQuotasDatePickerErrorText;
    this.deliveryQuotasDatePickerLayout = deliveryQuotasDatePickerLayout;
    this.deliveryQuotasDatePickerText = deliveryQuotasDatePickerText;
    this.deliveryQuotasTimePickerText = deliveryQuotasTimePickerText;
    this.deliveryTypesChoosingLayout = deliveryTypesChoosingLayout;
    this.descAddressPickup = descAddressPickup;
    this.lineNoSelect = lineNoSelect;
    this.nameAddress = nameAddress;
    this.nameAddressPickup = nameAddressPickup;
    this.nothingSelectContainer = nothingSelectContainer;
    this.otherDeliveryDescText = otherDeliveryDescText;
    this.otherDeliveryTitleText = otherDeliveryTitleText;
    this.recyclerDeliveryButtonList = recyclerDeliveryButtonList;
    this.recyclerPickupList = recyclerPickupList;
    this.topWarning = topWarning;
    this.warningDeliveryContainer = warningDeliveryContainer;
    this.warningDeliveryTextView = warningDeliveryTextView;
    this.warningImageView = warningImageView;
    this.warningPickupContainer = warningPickupContainer;
    this.warningPickupTextView = warningPickupTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree on every call and binds it; two calls yield two unrelated trees and
   * two bindings.
   */
  @NonNull
  public static ItemCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent, when one is given, to build layout
    // parameters for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_checkout_delivery, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the view is
    // added before bind runs, so a bind failure leaves it already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is returned unchanged; inflate adds no state of its own, so a binding
    // from inflate and one from bind on the same tree behave alike.
    return bind(root);
  }

  /**
   * Needs a tree that already holds every id below under rootView; it inflates nothing. Lookups
   * run one after another and the first miss ends the search, so when several views are absent
   * only the earliest in this order is reported, e.g. with both btnPickup and topWarning gone the
   * error names btnPickup.
   */
  @NonNull
  public static ItemCheckoutDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Reaching the return inside this block means all 35 lookups found a view; any break skips the
    // constructor entirely, so a partly filled binding never exists.
    missingId: {
      id = R.id.bottomWarning;
      // findChildViewById is generic, so this assignment casts its result to the declared type; a
      // view of another class under this id throws ClassCastException here, not the
      // NullPointerException below.
      AppCompatTextView bottomWarning = ViewBindings.findChildViewById(rootView, id);
      if (bottomWarning == null) {
        break missingId;
      }

      id = R.id.btnDelivery;
      CheckBox btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnPickup;
      CheckBox btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.changeAddress;
      AppCompatTextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.changeAddressPickup;
      AppCompatTextView changeAddressPickup = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressPickup == null) {
        break missingId;
      }

      // The root is cast instead of looked up, and only after the first five lookups: a root that
      // is not a ConstraintLayout fails here with ClassCastException, while a missing view among
      // bottomWarning through changeAddressPickup is still reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.currentDeliveryContainer;
      ConstraintLayout currentDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.currentPickupContainer;
      ConstraintLayout currentPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPickupContainer == null) {
        break missingId;
      }

      id = R.id.dataPriceDelivery;
      AppCompatTextView dataPriceDelivery = ViewBindings.findChildViewById(rootView, id);
      if (dataPriceDelivery == null) {
        break missingId;
      }

      id = R.id.dataPricePickup;
      AppCompatTextView dataPricePickup = ViewBindings.findChildViewById(rootView, id);
      if (dataPricePickup == null) {
        break missingId;
      }

      // From here some ids are snake_case while the fields are camelCase, so the layout must keep
      // delivery_message_container and delivery_message_text_view spelled as in R.id, not as the
      // field names.
      id = R.id.delivery_message_container;
      FrameLayout deliveryMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMessageContainer == null) {
        break missingId;
      }

      id = R.id.delivery_message_text_view;
      TextView deliveryMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMessageTextView == null) {
        break missingId;
      }

      id = R.id.deliveryMethodContainer;
      ConstraintLayout deliveryMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodContainer == null) {
        break missingId;
      }

      id = R.id.deliveryNotificationContainer;
      LinearLayout deliveryNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotificationContainer == null) {
        break missingId;
      }

      id = R.id.deliveryNotificationTextView;
      TextView deliveryNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotificationTextView == null) {
        break missingId;
      }

      id = R.id.deliveryPickupRecyclerContainer;
      FrameLayout deliveryPickupRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPickupRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.deliveryQuotasDatePickerErrorText;
      TextView deliveryQuotasDatePickerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotasDatePickerErrorText == null) {
        break missingId;
      }

      id = R.id.deliveryQuotasDatePickerLayout;
      LinearLayout deliveryQuotasDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotasDatePickerLayout == null) {
        break missingId;
      }

      id = R.id.deliveryQuotasDatePickerText;
      TextView deliveryQuotasDatePickerText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotasDatePickerText == null) {
        break missingId;
      }

      id = R.id.deliveryQuotasTimePickerText;
      TextView deliveryQuotasTimePickerText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryQuotasTimePickerText == null) {
        break missingId;
      }

      id = R.id.deliveryTypesChoosingLayout;
      LinearLayout deliveryTypesChoosingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesChoosingLayout == null) {
        break missingId;
      }

      id = R.id.descAddressPickup;
      AppCompatTextView descAddressPickup = ViewBindings.findChildViewById(rootView, id);
      if (descAddressPickup == null) {
        break missingId;
      }

      id = R.id.lineNoSelect;
      View lineNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (lineNoSelect == null) {
        break missingId;
      }

      id = R.id.nameAddress;
      AppCompatTextView nameAddress = ViewBindings.findChildViewById(rootView, id);
      if (nameAddress == null) {
        break missingId;
      }

      id = R.id.nameAddressPickup;
      AppCompatTextView nameAddressPickup = ViewBindings.findChildViewById(rootView, id);
      if (nameAddressPickup == null) {
        break missingId;
      }

      id = R.id.nothingSelectContainer;
      ConstraintLayout nothingSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (nothingSelectContainer == null) {
        break missingId;
      }

      id = R.id.otherDeliveryDescText;
      AppCompatTextView otherDeliveryDescText = ViewBindings.findChildViewById(rootView, id);
      if (otherDeliveryDescText == null) {
        break missingId;
      }

      id = R.id.otherDeliveryTitleText;
      AppCompatTextView otherDeliveryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (otherDeliveryTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerDeliveryButtonList;
      RecyclerView recyclerDeliveryButtonList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveryButtonList == null) {
        break missingId;
      }

      id = R.id.recyclerPickupList;
      RecyclerView recyclerPickupList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPickupList == null) {
        break missingId;
      }

      id = R.id.topWarning;
      AppCompatTextView topWarning = ViewBindings.findChildViewById(rootView, id);
      if (topWarning == null) {
        break missingId;
      }

      id = R.id.warningDeliveryContainer;
      LinearLayout warningDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.warningDeliveryTextView;
      TextView warningDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.warningImageView;
      AppCompatImageView warningImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningImageView == null) {
        break missingId;
      }

      id = R.id.warningPickupContainer;
      LinearLayout warningPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningPickupContainer == null) {
        break missingId;
      }

      // Last of the 35 lookups; if it finds a view, control falls through to the return below.
      id = R.id.warningPickupTextView;
      TextView warningPickupTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningPickupTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: many neighbours share a
      // type, so swapping, say, dataPriceDelivery and dataPricePickup would still compile and bind
      // each field to the other's view.
      return new ItemCheckoutDeliveryBinding((ConstraintLayout) rootView, bottomWarning, btnDelivery,
          btnPickup, changeAddress, changeAddressPickup, rootLayout, currentDeliveryContainer,
          currentPickupContainer, dataPriceDelivery, dataPricePickup, deliveryMessageContainer,
          deliveryMessageTextView, deliveryMethodContainer, deliveryNotificationContainer,
          deliveryNotificationTextView, deliveryPickupRecyclerContainer,
          deliveryQuotasDatePickerErrorText, deliveryQuotasDatePickerLayout,
          deliveryQuotasDatePickerText, deliveryQuotasTimePickerText, deliveryTypesChoosingLayout,
          descAddressPickup, lineNoSelect, nameAddress, nameAddressPickup, nothingSelectContainer,
          otherDeliveryDescText, otherDeliveryTitleText, recyclerDeliveryButtonList,
          recyclerPickupList, topWarning, warningDeliveryContainer, warningDeliveryTextView,
          warningImageView, warningPickupContainer, warningPickupTextView);
    }
    // Reached only through a break; getResourceName turns the int id kept from the failed lookup
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example
    // "ru.telbevia.app:id/bottomWarning".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

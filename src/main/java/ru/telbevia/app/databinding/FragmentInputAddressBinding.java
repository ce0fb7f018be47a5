/*
 * Gives the address entry screen typed access to twenty-one views from
 * R.layout.fragment_input_address. These include six text inputs, each with a wrapper layout, plus
 * a Switch, a Button, a ProgressBar and the toolbar. inflate creates the tree and passes its root
 * to bind. bind resolves every view by id in declaration order and throws at the first gap; only
 * after a full pass does the private constructor store them. No view here is wrapped in a nested
 * binding, and all fields are final, so one instance stays tied to one inflated tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.FixedTextInputEditText;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.utills.TextInputLayoutDropDown;

public final class FragmentInputAddressBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addAddressContainer;

  /**
   * Declared as ConstraintLayout, so the view at this id must be one or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout addressInfoContainer;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final ConstraintLayout detailedAddressContainer;

  @NonNull
  public final AppCompatTextView foundClosestView;

  /**
   * The inputs do not share one declared type. Five are FixedTextInputEditText, while
   * inputElevator below is an AutoCompleteTextView, so code that handles all inputs alike cannot
   * use one field type for them.
   */
  @NonNull
  public final FixedTextInputEditText inputApartment;

  @NonNull
  public final AutoCompleteTextView inputElevator;

  @NonNull
  public final FixedTextInputEditText inputEntrance;

  @NonNull
  public final FixedTextInputEditText inputFloor;

  @NonNull
  public final FixedTextInputEditText inputIntercomeCode;

  @NonNull
  public final TextInputLayout inputLayoutApartment;

  /**
   * This wrapper is declared as TextInputLayoutDropDown, while the other five are TextInputLayout.
   * The view at R.id.inputLayoutElevator must therefore be of that class.
   */
  @NonNull
  public final TextInputLayoutDropDown inputLayoutElevator;

  @NonNull
  public final TextInputLayout inputLayoutEntrance;

  @NonNull
  public final TextInputLayout inputLayoutFloor;

  @NonNull
  public final TextInputLayout inputLayoutIntercomeCode;

  @NonNull
  public final TextInputLayout inputLayoutStreetCityHouse;

  @NonNull
  public final FixedTextInputEditText inputStreetCityHouse;

  @NonNull
  public final AppCompatTextView privateHouseText;

  @NonNull
  public final ProgressBar progressAddress;

  /**
   * This is the framework android.widget.Switch, so its API and styling are the platform's own.
   */
  @NonNull
  public final Switch switchPrivateHouse;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private. bind is its only caller and passes 22 non-null values, the root followed by the
   * views, in field order.
   */
  private FragmentInputAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addAddressContainer, @NonNull ConstraintLayout addressInfoContainer,
      @NonNull Button btnAddAddress, @NonNull ConstraintLayout detailedAddressContainer,
      @NonNull AppCompatTextView foundClosestView, @NonNull FixedTextInputEditText inputApartment,
      @NonNull AutoCompleteTextView inputElevator, @NonNull FixedTextInputEditText inputEntrance,
      @NonNull FixedTextInputEditText inputFloor, @NonNull FixedTextInputEditText inputIntercomeCode,
      @NonNull TextInputLayout inputLayoutApartment,
      @NonNull TextInputLayoutDropDown inputLayoutElevator,
      @NonNull TextInputLayout inputLayoutEntrance, @NonNull TextInputLayout inputLayoutFloor,
      @NonNull TextInputLayout inputLayoutIntercomeCode,
      @NonNull TextInputLayout inputLayoutStreetCityHouse,
      @NonNull FixedTextInputEditText inputStreetCityHouse,
      @NonNull AppCompatTextView privateHouseText, @NonNull ProgressBar progressAddress,
      @NonNull Switch switchPrivateHouse, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.addAddressContainer = addAddressContainer;
    this.addressInfoContainer = addressInfoContainer;
    this.btnAddAddress = btnAddAddress;
    this.detailedAddressContainer = detailedAddressContainer;
    this.foundClosestView = foundClosestView;
    this.inputApartment = inputApartment;
    this.inputElevator = inputElevator;
    this.inputEntrance = inputEntrance;
    this.inputFloor = inputFloor;
    this.inputIntercomeCode = inputIntercomeCode;
    this.inputLayoutApartment = inputLayoutApartment;
    this.inputLayoutElevator = inputLayoutElevator;
    this.inputLayoutEntrance = inputLayoutEntrance;
    this.inputLayoutFloor = inputLayoutFloor;
    this.inputLayoutIntercomeCode = inputLayoutIntercomeCode;
    this.inputLayoutStreetCityHouse = inputLayoutStreetCityHouse;
    this.inputStreetCityHouse = inputStreetCityHouse;
    this.privateHouseText = privateHouseText;
    this.progressAddress = progressAddress;
    this.switchPrivateHouse = switchPrivateHouse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false here so that adding the root is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_input_address, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view and throws NullPointerException with its resource name, for
   * example "Missing required view with ID: ru.telbevia.app:id/toolbar". The root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentInputAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break carries the id that failed out of the block to
    // the throw below.
    missingId: {
      id = R.id.addAddressContainer;
      // The generic lookup is cast on assignment. A view of the wrong class at this id throws
      // ClassCastException, not the missing-view exception.
      FrameLayout addAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAddressContainer == null) {
        break missingId;
      }

      id = R.id.addressInfoContainer;
      ConstraintLayout addressInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoContainer == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.detailedAddressContainer;
      ConstraintLayout detailedAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailedAddressContainer == null) {
        break missingId;
      }

      id = R.id.foundClosestView;
      AppCompatTextView foundClosestView = ViewBindings.findChildViewById(rootView, id);
      if (foundClosestView == null) {
        break missingId;
      }

      id = R.id.inputApartment;
      FixedTextInputEditText inputApartment = ViewBindings.findChildViewById(rootView, id);
      if (inputApartment == null) {
        break missingId;
      }

      id = R.id.inputElevator;
      AutoCompleteTextView inputElevator = ViewBindings.findChildViewById(rootView, id);
      if (inputElevator == null) {
        break missingId;
      }

      id = R.id.inputEntrance;
      FixedTextInputEditText inputEntrance = ViewBindings.findChildViewById(rootView, id);
      if (inputEntrance == null) {
        break missingId;
      }

      id = R.id.inputFloor;
      FixedTextInputEditText inputFloor = ViewBindings.findChildViewById(rootView, id);
      if (inputFloor == null) {
        break missingId;
      }

      id = R.id.inputIntercomeCode;
      FixedTextInputEditText inputIntercomeCode = ViewBindings.findChildViewById(rootView, id);
      if (inputIntercomeCode == null) {
        break missingId;
      }

      id = R.id.inputLayoutApartment;
      TextInputLayout inputLayoutApartment = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutApartment == null) {
        break missingId;
      }

      id = R.id.inputLayoutElevator;
      // The cast here checks TextInputLayoutDropDown specifically. A plain TextInputLayout at this
      // id would fail with ClassCastException instead of giving null.
      TextInputLayoutDropDown inputLayoutElevator = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutElevator == null) {
        break missingId;
      }

      id = R.id.inputLayoutEntrance;
      TextInputLayout inputLayoutEntrance = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEntrance == null) {
        break missingId;
      }

      id = R.id.inputLayoutFloor;
      TextInputLayout inputLayoutFloor = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFloor == null) {
        break missingId;
      }

      id = R.id.inputLayoutIntercomeCode;
      TextInputLayout inputLayoutIntercomeCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIntercomeCode == null) {
        break missingId;
      }

      id = R.id.inputLayoutStreetCityHouse;
      TextInputLayout inputLayoutStreetCityHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutStreetCityHouse == null) {
        break missingId;
      }

      id = R.id.inputStreetCityHouse;
      FixedTextInputEditText inputStreetCityHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputStreetCityHouse == null) {
        break missingId;
      }

      id = R.id.privateHouseText;
      AppCompatTextView privateHouseText = ViewBindings.findChildViewById(rootView, id);
      if (privateHouseText == null) {
        break missingId;
      }

      id = R.id.progressAddress;
      ProgressBar progressAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressAddress == null) {
        break missingId;
      }

      id = R.id.switchPrivateHouse;
      Switch switchPrivateHouse = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateHouse == null) {
        break missingId;
      }

      // toolbar is checked last. If both inputFloor and toolbar were absent, the break at
      // inputFloor fires first and the message names id/inputFloor.
      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups found their views.
      return new FragmentInputAddressBinding((ConstraintLayout) rootView, addAddressContainer,
          addressInfoContainer, btnAddAddress, detailedAddressContainer, foundClosestView,
          inputApartment, inputElevator, inputEntrance, inputFloor, inputIntercomeCode,
          inputLayoutApartment, inputLayoutElevator, inputLayoutEntrance, inputLayoutFloor,
          inputLayoutIntercomeCode, inputLayoutStreetCityHouse, inputStreetCityHouse,
          privateHouseText, progressAddress, switchPrivateHouse, toolbar);
    }
    // Maps the numeric id to its package-qualified name, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

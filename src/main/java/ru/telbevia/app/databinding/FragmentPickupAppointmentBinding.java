/*
 * Wraps the views of the pickup appointment layout in one object, so callers reach each widget
 * through a typed final field instead of repeated id lookups. inflate builds the tree from
 * R.layout.fragment_pickup_appointment and hands its root to bind. bind finds every required child
 * by id, checks each one, turns the warningLayout include into its own WarningLayoutBinding and
 * then calls the private constructor. The instance keeps only references into that one tree, and a
 * missing child makes bind throw rather than return a partial binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding never switches to other views after it is built.
 */
public final class FragmentPickupAppointmentBinding implements ViewBinding {
  /**
   * This is the same object as pickupAppointmentLayout, because bind passes the cast root for both
   * constructor parameters, so getRoot and that public field return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final ConstraintLayout applyContainer;

  @NonNull
  public final MaterialCheckBox availabilityTrailerCheckBox;

  @NonNull
  public final EditText brandCarEditText;

  @NonNull
  public final TextInputLayout brandCarTextLayout;

  @NonNull
  public final TextView changeEnteredDate;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final MaterialCheckBox differentFormatCheckBox;

  @NonNull
  public final ConstraintLayout enterDataContainer;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameTextLayout;

  @NonNull
  public final EditText modelCarEditText;

  @NonNull
  public final TextInputLayout modelCarTextLayout;

  @NonNull
  public final EditText numberCarEditText;

  @NonNull
  public final TextInputLayout numberCarTextLayout;

  @NonNull
  public final ConstraintLayout pickupAppointmentLayout;

  @NonNull
  public final TextView pickupDataTextView;

  @NonNull
  public final ProgressBar progressInBtn;

  @NonNull
  public final TextView registrationPassDesc;

  @NonNull
  public final TextView registrationPassTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectPickupDate;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titlePickupDate;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Holds a nested binding rather than a view; the widgets inside the warning include are reached
   * through its own fields.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Does no lookups or null checks of its own and relies on bind having done them. Arguments
   * follow the field order with the root first; many parameters share a type, so swapping two
   * TextView or EditText arguments would still compile but point fields at the wrong widgets.
   */
  private FragmentPickupAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ConstraintLayout applyContainer,
      @NonNull MaterialCheckBox availabilityTrailerCheckBox, @NonNull EditText brandCarEditText,
      @NonNull TextInputLayout brandCarTextLayout, @NonNull TextView changeEnteredDate,
      @NonNull TextView dateTextView, @NonNull MaterialCheckBox differentFormatCheckBox,
      @NonNull ConstraintLayout enterDataContainer, @NonNull EditText fullNameEditText,
      @NonNull TextInputLayout fullNameTextLayout, @NonNull EditText modelCarEditText,
      @NonNull TextInputLayout modelCarTextLayout, @NonNull EditText numberCarEditText,
      @NonNull TextInputLayout numberCarTextLayout,
      @NonNull ConstraintLayout pickupAppointmentLayout, @NonNull TextView pickupDataTextView,
      @NonNull ProgressBar progressInBtn, @NonNull TextView registrationPassDesc,
      @NonNull TextView registrationPassTitle, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout selectPickupDate, @NonNull TextView timeTextView,
      @NonNull TextView titlePickupDate, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyContainer = applyContainer;
    this.availabilityTrailerCheckBox = availabilityTrailerCheckBox;
    this.brandCarEditText = brandCarEditText;
    this.brandCarTextLayout = brandCarTextLayout;
    this.changeEnteredDate = changeEnteredDate;
    this.dateTextView = dateTextView;
    this.differentFormatCheckBox = differentFormatCheckBox;
    this.enterDataContainer = enterDataContainer;
    this.fullNameEditText = fullNameEditText;
    this.fullNameTextLayout = fullNameTextLayout;
    this.modelCarEditText = modelCarEditText;
    this.modelCarTextLayout = modelCarTextLayout;
    this.numberCarEditText = numberCarEditText;
    this.numberCarTextLayout = numberCarTextLayout;
    this.pickupAppointmentLayout = pickupAppointmentLayout;
    this.pickupDataTextView = pickupDataTextView;
    this.progressInBtn = progressInBtn;
    this.registrationPassDesc = registrationPassDesc;
    this.registrationPassTitle = registrationPassTitle;
    this.scrollView = scrollView;
    this.selectPickupDate = selectPickupDate;
    this.timeTextView = timeTextView;
    this.titlePickupDate = titlePickupDate;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params generated from
    // that parent while the call still returns the root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_pickup_appointment, parent, false);
    // Attaching is a separate addView call, so parent must be non-null whenever attachToParent is
    // true; with false, a null parent is accepted and the root gets no layout params from a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order; the root itself is cast rather than searched for, so
   * rootView must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentPickupAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every null check leave with a single break. Control reaches the
    // return only when all lookups succeed; any break skips it and falls through to the throw,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.applyButton;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // The generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException here instead of the missing-view error.
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.applyContainer;
      ConstraintLayout applyContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyContainer == null) {
        break missingId;
      }

      id = R.id.availabilityTrailerCheckBox;
      MaterialCheckBox availabilityTrailerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTrailerCheckBox == null) {
        break missingId;
      }

      id = R.id.brandCarEditText;
      EditText brandCarEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandCarEditText == null) {
        break missingId;
      }

      id = R.id.brandCarTextLayout;
      TextInputLayout brandCarTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandCarTextLayout == null) {
        break missingId;
      }

      id = R.id.changeEnteredDate;
      TextView changeEnteredDate = ViewBindings.findChildViewById(rootView, id);
      if (changeEnteredDate == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.differentFormatCheckBox;
      MaterialCheckBox differentFormatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (differentFormatCheckBox == null) {
        break missingId;
      }

      id = R.id.enterDataContainer;
      ConstraintLayout enterDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterDataContainer == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.fullNameTextLayout;
      TextInputLayout fullNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextLayout == null) {
        break missingId;
      }

      id = R.id.modelCarEditText;
      EditText modelCarEditText = ViewBindings.findChildViewById(rootView, id);
      if (modelCarEditText == null) {
        break missingId;
      }

      id = R.id.modelCarTextLayout;
      TextInputLayout modelCarTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelCarTextLayout == null) {
        break missingId;
      }

      id = R.id.numberCarEditText;
      EditText numberCarEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberCarEditText == null) {
        break missingId;
      }

      id = R.id.numberCarTextLayout;
      TextInputLayout numberCarTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberCarTextLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the search above covers only children. id is
      // not changed here, so a root that is not a ConstraintLayout fails with ClassCastException,
      // and only after all earlier lookups have succeeded.
      ConstraintLayout pickupAppointmentLayout = (ConstraintLayout) rootView;

      id = R.id.pickupDataTextView;
      TextView pickupDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDataTextView == null) {
        break missingId;
      }

      id = R.id.progressInBtn;
      ProgressBar progressInBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressInBtn == null) {
        break missingId;
      }

      id = R.id.registrationPassDesc;
      TextView registrationPassDesc = ViewBindings.findChildViewById(rootView, id);
      if (registrationPassDesc == null) {
        break missingId;
      }

      id = R.id.registrationPassTitle;
      TextView registrationPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationPassTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectPickupDate;
      ConstraintLayout selectPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (selectPickupDate == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titlePickupDate;
      TextView titlePickupDate = ViewBindings.findChildViewById(rootView, id);
      if (titlePickupDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      // The include is found as a plain View and passed to WarningLayoutBinding.bind only after
      // the null check, so that call never receives null.
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      return new FragmentPickupAppointmentBinding(pickupAppointmentLayout, applyButton,
          applyContainer, availabilityTrailerCheckBox, brandCarEditText, brandCarTextLayout,
          changeEnteredDate, dateTextView, differentFormatCheckBox, enterDataContainer,
          fullNameEditText, fullNameTextLayout, modelCarEditText, modelCarTextLayout,
          numberCarEditText, numberCarTextLayout, pickupAppointmentLayout, pickupDataTextView,
          progressInBtn, registrationPassDesc, registrationPassTitle, scrollView, selectPickupDate,
          timeTextView, titlePickupDate, toolbar, binding_warningLayout);
    }
    // Example: if applyButton, applyContainer and availabilityTrailerCheckBox exist but
    // brandCarEditText does not, the break leaves id equal to R.id.brandCarEditText.
    // getResourceName turns it into the full package:type/entry name for the message, and only
    // this first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever returned with a null in its @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

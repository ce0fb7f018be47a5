/*
 * Gives typed access to the views of the fragment_storage_pass layout, so callers need no
 * findViewById calls or casts of their own. A caller either passes a LayoutInflater to inflate,
 * which builds the tree and hands its root to bind, or calls bind directly on a root view that is
 * already inflated. bind looks up every required child by id and wraps the included warning layout
 * in its own binding. It calls the private constructor only after every lookup has succeeded, so
 * an instance exists only when all views were found. All fields are final and set once, so a
 * binding always describes the one view tree it was built from; a new tree needs a new binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Implements ViewBinding so that code written against any binding can reach this layout's top view
 * through getRoot.
 */
public final class FragmentStoragePassBinding implements ViewBinding {
  /**
   * Top view of the bound tree, kept private and handed out only through getRoot; mainLayout
   * refers to the same object.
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
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateTextViewPlaceholder;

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

  /**
   * Not filled by a child lookup: bind takes it from the root view itself, so it is the same
   * ConstraintLayout that getRoot returns, and a change made through either reference affects that
   * one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView pickupDataTextView;

  /**
   * Filled from the view whose id is progressInBtn rather than an id matching the field name, so
   * searching the layout for an id called progressBar will not find it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registrationPassDesc;

  @NonNull
  public final TextView registrationPassTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout selectPickupDate;

  @NonNull
  public final TextView titlePickupDate;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A nested binding rather than a view; it wraps the root of the included warning layout and
   * gives typed access to that layout's own views.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null; the constructor only stores references and does no lookups.
   */
  private FragmentStoragePassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ConstraintLayout applyContainer,
      @NonNull MaterialCheckBox availabilityTrailerCheckBox,
      @NonNull EditText brandCarEditText, @NonNull TextInputLayout brandCarTextLayout,
      @NonNull ImageView calendarIcon, @NonNull ImageView chevronImage,
      @NonNull TextView dateTextView, @NonNull TextView dateTextViewPlaceholder,
      @NonNull MaterialCheckBox differentFormatCheckBox,
      @NonNull ConstraintLayout enterDataContainer, @NonNull EditText fullNameEditText,
      @NonNull TextInputLayout fullNameTextLayout, @NonNull EditText modelCarEditText,
      @NonNull TextInputLayout modelCarTextLayout, @NonNull EditText numberCarEditText,
      @NonNull TextInputLayout numberCarTextLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView pickupDataTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView registrationPassDesc, @NonNull TextView registrationPassTitle,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout selectPickupDate,
      @NonNull TextView titlePickupDate, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyContainer = applyContainer;
    this.availabilityTrailerCheckBox = availabilityTrailerCheckBox;
    this.brandCarEditText = brandCarEditText;
    this.brandCarTextLayout = brandCarTextLayout;
    this.calendarIcon = calendarIcon;
    this.chevronImage = chevronImage;
    this.dateTextView = dateTextView;
    this.dateTextViewPlaceholder = dateTextViewPlaceholder;
    this.differentFormatCheckBox = differentFormatCheckBox;
    this.enterDataContainer = enterDataContainer;
    this.fullNameEditText = fullNameEditText;
    this.fullNameTextLayout = fullNameTextLayout;
    this.modelCarEditText = modelCarEditText;
    this.modelCarTextLayout = modelCarTextLayout;
    this.numberCarEditText = numberCarEditText;
    this.numberCarTextLayout = numberCarTextLayout;
    this.mainLayout = mainLayout;
    this.pickupDataTextView = pickupDataTextView;
    this.progressBar = progressBar;
    this.registrationPassDesc = registrationPassDesc;
    this.registrationPassTitle = registrationPassTitle;
    this.scrollView = scrollView;
    this.selectPickupDate = selectPickupDate;
    this.titlePickupDate = titlePickupDate;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  /**
   * Returns the view that bind received, already cast to ConstraintLayout, so callers can attach
   * or return it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent set to false and adds the root by hand afterwards, so bind
   * receives the layout's own root and not the parent that LayoutInflater returns when it
   * attaches. Passing parent still lets the inflater create layout params that match it. When
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentStoragePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage_pass, parent, false);
    if (attachToParent) {
      // Adds the new root as the parent's last child, and only after inflation has succeeded.
      parent.addView(root);
    }
    // If bind throws here, a root added to parent just above stays attached, even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and stops at the first one missing.
   * ViewBindings.findChildViewById searches beneath rootView rather than matching rootView itself.
   * Only the first failure is reported: with both applyButton and toolbar absent, the exception
   * names applyButton.
   */
  @NonNull
  public static FragmentStoragePassBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error report after the block can still read
    // the id of the lookup that failed.
    int id;
    // Labeled block used as a jump target: every break goes straight to the error report, and the
    // normal path leaves only through the return inside the block.
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id of
      // the failed view.
      id = R.id.applyButton;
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

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.chevronImage;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dateTextViewPlaceholder;
      TextView dateTextViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dateTextViewPlaceholder == null) {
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

      // Taken from rootView with no lookup and no null check; the cast throws ClassCastException
      // if the root is not a ConstraintLayout, and the lookups below then never run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.pickupDataTextView;
      TextView pickupDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDataTextView == null) {
        break missingId;
      }

      // The id is progressInBtn while the field is named progressBar; a failure at this step is
      // reported under the name progressInBtn.
      id = R.id.progressInBtn;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      // Fetched as a plain View because it is the root of an included layout; it is handed to
      // WarningLayoutBinding.bind rather than stored directly.
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // Reached only when every lookup returned a view; rootView is passed both as the root and,
      // through mainLayout, as a separate field.
      return new FragmentStoragePassBinding((ConstraintLayout) rootView, applyButton, applyContainer,
          availabilityTrailerCheckBox, brandCarEditText, brandCarTextLayout, calendarIcon,
          chevronImage, dateTextView, dateTextViewPlaceholder, differentFormatCheckBox,
          enterDataContainer, fullNameEditText, fullNameTextLayout, modelCarEditText,
          modelCarTextLayout, numberCarEditText, numberCarTextLayout, mainLayout, pickupDataTextView,
          progressBar, registrationPassDesc, registrationPassTitle, scrollView, selectPickupDate,
          titlePickupDate, toolbar, binding_warningLayout);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in the form
    // package:type/entry, so the message says which view is missing; only a break from the block
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a layout variant that lacks any of
    // these ids fails here instead of producing a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

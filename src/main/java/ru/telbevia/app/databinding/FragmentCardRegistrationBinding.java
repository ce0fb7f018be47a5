/*
 * Binds the card registration form: inflate builds the tree from
 * R.layout.fragment_card_registration and passes it to bind, which looks up seventeen views by id
 * and passes them, with the root, to the private constructor. The root serves both as rootView and
 * as contentContainer. The warning view is kept as its own WarningLayoutBinding rather than as a
 * plain view. If any lookup fails, bind throws with the resource name of the first absent id, so a
 * returned binding always has every field set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentCardRegistrationBinding implements ViewBinding {
  /**
   * Same object as contentContainer; bind casts the root to ConstraintLayout, so another top-level
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText birthDateEdit;

  @NonNull
  public final ScrollView cardRegistrationScrollView;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final AppCompatEditText inputNumberEdit;

  /**
   * Not looked up: bind sets it by casting the root, since child lookups never return the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final AppCompatTextView privacyPolicyTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatRadioButton radioButtonFemale;

  @NonNull
  public final AppCompatRadioButton radioButtonMale;

  @NonNull
  public final Button registerCardButton;

  @NonNull
  public final AppCompatEditText surnameEdit;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Holds the binding of the included warning layout, built in bind from the view with id
   * warning_container; its inner views are reached through this object.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  /**
   * Private, so instances exist only through bind, after its null checks; the constructor only
   * stores its arguments.
   */
  private FragmentCardRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText birthDateEdit,
      @NonNull ScrollView cardRegistrationScrollView, @NonNull AppCompatEditText emailEdit,
      @NonNull LinearLayout genderContainer, @NonNull RadioGroup genderRadioGroup,
      @NonNull AppCompatEditText inputNumberEdit,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatCheckBox privacyPolicyCheckBox,
      @NonNull ConstraintLayout privacyPolicyContainer,
      @NonNull AppCompatTextView privacyPolicyTextView, @NonNull ProgressBar progress,
      @NonNull AppCompatRadioButton radioButtonFemale,
      @NonNull AppCompatRadioButton radioButtonMale, @NonNull Button registerCardButton,
      @NonNull AppCompatEditText surnameEdit, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningContainer) {
    this.rootView = rootView;
    this.birthDateEdit = birthDateEdit;
    this.cardRegistrationScrollView = cardRegistrationScrollView;
    this.emailEdit = emailEdit;
    this.genderContainer = genderContainer;
    this.genderRadioGroup = genderRadioGroup;
    this.inputNumberEdit = inputNumberEdit;
    this.contentContainer = contentContainer;
    this.nameEdit = nameEdit;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.progress = progress;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.registerCardButton = registerCardButton;
    this.surnameEdit = surnameEdit;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching happens through the addView call below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_card_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view leaves the root already added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCardRegistrationBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      // Several ids end in EditText while their fields end in Edit, such as birthDateEditText for
      // birthDateEdit; failure messages show the id name.
      id = R.id.birthDateEditText;
      AppCompatEditText birthDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthDateEdit == null) {
        break missingId;
      }

      id = R.id.cardRegistrationScrollView;
      ScrollView cardRegistrationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cardRegistrationScrollView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      // findChildViewById searches every child subtree, so genderContainer and the radio group
      // inside it are both found from the root. If an id repeats, the match under the earliest
      // child wins.
      LinearLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.inputNumberEditText;
      AppCompatEditText inputNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberEdit == null) {
        break missingId;
      }

      // Set between the number and name lookups without changing id, so if the root is not a
      // ConstraintLayout, ClassCastException is thrown here rather than the missing-view
      // exception.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.nameEditText;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      AppCompatCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyContainer;
      ConstraintLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      AppCompatTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
      AppCompatRadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      AppCompatRadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.registerCardButton;
      Button registerCardButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCardButton == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      AppCompatEditText surnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (surnameEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning_container;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // The nested bind runs right after the null check; it is the last step before the
      // constructor call, so all seventeen lookups have already succeeded.
      WarningLayoutBinding warningContainerBinding = WarningLayoutBinding.bind(warningContainer);

      // rootView and contentContainer receive the same object.
      return new FragmentCardRegistrationBinding((ConstraintLayout) rootView, birthDateEdit,
          cardRegistrationScrollView, emailEdit, genderContainer, genderRadioGroup, inputNumberEdit,
          contentContainer, nameEdit, privacyPolicyCheckBox, privacyPolicyContainer,
          privacyPolicyTextView, progress, radioButtonFemale, radioButtonMale, registerCardButton,
          surnameEdit, toolbar, warningContainerBinding);
    }
    // id holds the first lookup that returned null, in the order above. With both progress and
    // toolbar absent, the block stops at progress, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported by throwing, never by returning null, so callers can read every field
    // without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

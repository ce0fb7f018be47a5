/*
 * Binds the bonus user-information form: inflate builds the tree from
 * R.layout.fragment_bonus_user_information and passes it to bind. bind looks up the alert text,
 * the name, surname, email and birth fields, the gender group with its two radio buttons, the
 * continue button with its progress bar, the scroll view and the toolbar. If any lookup fails it
 * throws with that id's resource name. The root appears twice, as the private rootView and as the
 * public container.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.views.HoffRadioButton;

public final class FragmentBonusUserInformationBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final AppCompatEditText birthEdit;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar continueProgress;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final HoffRadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final HoffRadioButton maleRadio;

  @NonNull
  public final AppCompatEditText nameEdit;

  /**
   * Not looked up by id: bind sets it by casting the root, because findChildViewById searches only
   * below the root and could never return the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatEditText surnameEdit;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private, so only bind creates instances, after checking every looked-up view for null.
   */
  private FragmentBonusUserInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertText, @NonNull AppCompatEditText birthEdit,
      @NonNull Button continueButton, @NonNull ProgressBar continueProgress,
      @NonNull AppCompatEditText emailEdit, @NonNull HoffRadioButton femaleRadio,
      @NonNull RadioGroup genderGroup, @NonNull HoffRadioButton maleRadio,
      @NonNull AppCompatEditText nameEdit, @NonNull LinearLayout container,
      @NonNull ScrollView scrollView, @NonNull AppCompatEditText surnameEdit,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.birthEdit = birthEdit;
    this.continueButton = continueButton;
    this.continueProgress = continueProgress;
    this.emailEdit = emailEdit;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.maleRadio = maleRadio;
    this.nameEdit = nameEdit;
    this.container = container;
    this.scrollView = scrollView;
    this.surnameEdit = surnameEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent gives only layout parameters; attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_bonus_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view leaves the root already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentBonusUserInformationBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.alert_text;
      // Ids here use underscores, such as alert_text, while fields use camel case; failure
      // messages show the id form.
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.birth_edit;
      AppCompatEditText birthEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthEdit == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_progress;
      ProgressBar continueProgress = ViewBindings.findChildViewById(rootView, id);
      if (continueProgress == null) {
        break missingId;
      }

      id = R.id.email_edit;
      AppCompatEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.female_radio;
      HoffRadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.male_radio;
      HoffRadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      // This cast needs no null check and does not change id, so if the root is not a
      // LinearLayout, ClassCastException is thrown here instead of the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.surname_edit;
      AppCompatEditText surnameEdit = ViewBindings.findChildViewById(rootView, id);
      if (surnameEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null views; rootView and container
      // receive the same object.
      return new FragmentBonusUserInformationBinding((LinearLayout) rootView, alertText, birthEdit,
          continueButton, continueProgress, emailEdit, femaleRadio, genderGroup, maleRadio,
          nameEdit, container, scrollView, surnameEdit, toolbar);
    }
    // Looks up the resource name of the id that stopped the block. If both nameEdit and toolbar
    // are absent, the block stops at name_edit, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a phone-entry stage layout with twelve required children to typed public fields. The
 * children include four error views (a FrameLayout, a LinearLayout and two TextViews), a phone
 * EditText and a OneTap view. Only bind is offered; FragmentAuthContainerBinding calls it on the
 * view found under R.id.enter_phone. Lookups run in a fixed order and stop at the first absent id
 * by throwing, and the root is cast to ConstraintLayout only when the object is built.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vk.id.onetap.xml.OneTap;

import ru.telbevia.app.R;

public final class FragmentAuthPhoneStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * errorContainer, errorGeneral, errorReachLimit and errorWrongFormat are each found
   * independently from rootView, so each id must exist however they nest.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final LinearLayout errorGeneral;

  @NonNull
  public final TextView errorReachLimit;

  @NonNull
  public final TextView errorWrongFormat;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView privacyPolicyTextView;

  /**
   * The field name differs from its id: phoneInput is looked up under
   * R.id.signInByPhoneInputLayout.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button signInByPhoneNextButton;

  @NonNull
  public final AppCompatTextView signInByPhoneOr;

  @NonNull
  public final TextView signInByPhoneTitleText;

  @NonNull
  public final OneTap signInByVk;

  @NonNull
  public final Button signInByYandex;

  /**
   * Private constructor, so only bind creates instances, after all twelve fields have been found.
   */
  private FragmentAuthPhoneStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull LinearLayout errorGeneral,
      @NonNull TextView errorReachLimit, @NonNull TextView errorWrongFormat,
      @NonNull AppCompatImageView logo, @NonNull TextView privacyPolicyTextView,
      @NonNull EditText phoneInput, @NonNull Button signInByPhoneNextButton,
      @NonNull AppCompatTextView signInByPhoneOr, @NonNull TextView signInByPhoneTitleText,
      @NonNull OneTap signInByVk, @NonNull Button signInByYandex) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorGeneral = errorGeneral;
    this.errorReachLimit = errorReachLimit;
    this.errorWrongFormat = errorWrongFormat;
    this.logo = logo;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.phoneInput = phoneInput;
    this.signInByPhoneNextButton = signInByPhoneNextButton;
    this.signInByPhoneOr = signInByPhoneOr;
    this.signInByPhoneTitleText = signInByPhoneTitleText;
    this.signInByVk = signInByVk;
    this.signInByYandex = signInByYandex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Inside the container this is the view located under R.id.enter_phone.
    return rootView;
  }

  /**
   * Each lookup searches the descendants of rootView, not rootView itself, and casts the result on
   * assignment, so a wrong view type throws ClassCastException.
   */
  @NonNull
  public static FragmentAuthPhoneStageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // The first failed lookup breaks out here with id still set to it, and later ids are never
    // checked.
    missingId: {
      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_general;
      // A LinearLayout is needed here; any subclass passes the cast, but another ViewGroup type
      // does not.
      LinearLayout errorGeneral = ViewBindings.findChildViewById(rootView, id);
      if (errorGeneral == null) {
        break missingId;
      }

      id = R.id.error_reach_limit;
      TextView errorReachLimit = ViewBindings.findChildViewById(rootView, id);
      if (errorReachLimit == null) {
        break missingId;
      }

      id = R.id.error_wrong_format;
      TextView errorWrongFormat = ViewBindings.findChildViewById(rootView, id);
      if (errorWrongFormat == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.signInByPhoneInputLayout;
      // Required as an EditText, whereas FragmentAuthConsentStageBinding accepts any TextView
      // under this same id.
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.signInByPhoneNextButton;
      Button signInByPhoneNextButton = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneNextButton == null) {
        break missingId;
      }

      id = R.id.signInByPhoneOr;
      AppCompatTextView signInByPhoneOr = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneOr == null) {
        break missingId;
      }

      id = R.id.signInByPhoneTitleText;
      TextView signInByPhoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneTitleText == null) {
        break missingId;
      }

      id = R.id.signInByVk;
      OneTap signInByVk = ViewBindings.findChildViewById(rootView, id);
      if (signInByVk == null) {
        break missingId;
      }

      id = R.id.signInByYandex;
      Button signInByYandex = ViewBindings.findChildViewById(rootView, id);
      if (signInByYandex == null) {
        break missingId;
      }

      // The cast of rootView runs only after all twelve lookups pass, so a non-ConstraintLayout
      // root fails last.
      return new FragmentAuthPhoneStageBinding((ConstraintLayout) rootView, errorContainer,
          errorGeneral, errorReachLimit, errorWrongFormat, logo, privacyPolicyTextView, phoneInput,
          signInByPhoneNextButton, signInByPhoneOr, signInByPhoneTitleText, signInByVk,
          signInByYandex);
    }
    // e.g. "Missing required view with ID: ru.telbevia.app:id/error_general".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

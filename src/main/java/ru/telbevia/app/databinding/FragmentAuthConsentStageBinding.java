/*
 * Binds a consent stage layout with twelve required children, including a privacy-policy check
 * box, a next button and a OneTap view, to typed public fields. Only bind is offered;
 * FragmentAuthContainerBinding calls it on the view it finds under R.id.consent_stage. Lookups run
 * in a fixed order, and the first absent id ends the search with an exception. The root is cast to
 * ConstraintLayout only when the object is built.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vk.id.onetap.xml.OneTap;

import ru.telbevia.app.R;

public final class FragmentAuthConsentStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeThePhone;

  @NonNull
  public final TextView consent;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView numberTitle;

  /**
   * AppCompatCheckBox is required exactly, so a plain CheckBox under this id would fail the cast
   * in bind.
   */
  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final TextView privacyPolicyTextView;

  /**
   * Typed as TextView here, while FragmentAuthPhoneStageBinding binds the same id as an EditText.
   * Since EditText extends TextView, an EditText under this id also satisfies this binding.
   */
  @NonNull
  public final TextView signInByPhoneInputLayout;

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
   * The constructor is private, so instances come only from bind, after every field has been found
   * non-null.
   */
  private FragmentAuthConsentStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeThePhone, @NonNull TextView consent, @NonNull AppCompatImageView logo,
      @NonNull TextView numberTitle, @NonNull AppCompatCheckBox privacyPolicyCheckBox,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView signInByPhoneInputLayout,
      @NonNull Button signInByPhoneNextButton, @NonNull AppCompatTextView signInByPhoneOr,
      @NonNull TextView signInByPhoneTitleText, @NonNull OneTap signInByVk,
      @NonNull Button signInByYandex) {
    this.rootView = rootView;
    this.changeThePhone = changeThePhone;
    this.consent = consent;
    this.logo = logo;
    this.numberTitle = numberTitle;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.signInByPhoneInputLayout = signInByPhoneInputLayout;
    this.signInByPhoneNextButton = signInByPhoneNextButton;
    this.signInByPhoneOr = signInByPhoneOr;
    this.signInByPhoneTitleText = signInByPhoneTitleText;
    this.signInByVk = signInByVk;
    this.signInByYandex = signInByYandex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stage's own root, which inside the container is the view found under
    // R.id.consent_stage.
    return rootView;
  }

  /**
   * Needs a root that is already inflated. Each lookup searches the views below rootView, not
   * rootView itself.
   */
  @NonNull
  public static FragmentAuthConsentStageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.change_the_phone;
      TextView changeThePhone = ViewBindings.findChildViewById(rootView, id);
      if (changeThePhone == null) {
        break missingId;
      }

      // If two descendants share an id, the lookup takes the first one found in child order.
      id = R.id.consent;
      TextView consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      // The found view is cast on assignment, so a view of another type under this id throws
      // ClassCastException instead of the missing-view exception.
      AppCompatCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.signInByPhoneInputLayout;
      TextView signInByPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneInputLayout == null) {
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

      // rootView is cast here, after all twelve lookups, so a non-ConstraintLayout root is only
      // detected once every child has been found.
      return new FragmentAuthConsentStageBinding((ConstraintLayout) rootView, changeThePhone,
          consent, logo, numberTitle, privacyPolicyCheckBox, privacyPolicyTextView,
          signInByPhoneInputLayout, signInByPhoneNextButton, signInByPhoneOr,
          signInByPhoneTitleText, signInByVk, signInByYandex);
    }
    // The message carries a name such as "ru.telbevia.app:id/consent". If the id has no resource name,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a stage layout with thirteen required children, among them the enter_code EditText, a
 * OneTap view and several TextViews, to typed public fields. The class offers only bind, so
 * callers must supply an already built tree. FragmentAuthContainerBinding does this with the view
 * it finds under R.id.enter_code. bind checks the children in a fixed order, throws on the first
 * one absent, and casts the root to ConstraintLayout only when constructing.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vk.id.onetap.xml.OneTap;

import ru.telbevia.app.R;

public final class FragmentAuthCodeStageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeChange;

  /**
   * enterCode is the only EditText in this binding; the other text fields are TextView or
   * AppCompatTextView.
   */
  @NonNull
  public final EditText enterCode;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView reSendCode;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass. A
   * plain TextView would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView signInByPhoneOr;

  @NonNull
  public final TextView signInByPhoneTitleText;

  /**
   * OneTap comes from the com.vk.id library, and bind requires a view of that type under
   * R.id.signInByVk.
   */
  @NonNull
  public final OneTap signInByVk;

  @NonNull
  public final Button signInByYandex;

  @NonNull
  public final AppCompatTextView timerLabel;

  private FragmentAuthCodeStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeChange, @NonNull EditText enterCode, @NonNull TextView errorLabel,
      @NonNull AppCompatImageView logo, @NonNull TextView numberTitle,
      @NonNull TextView phoneNumberTv, @NonNull TextView privacyPolicyTextView,
      @NonNull TextView reSendCode, @NonNull AppCompatTextView signInByPhoneOr,
      @NonNull TextView signInByPhoneTitleText, @NonNull OneTap signInByVk,
      @NonNull Button signInByYandex, @NonNull AppCompatTextView timerLabel) {
    this.rootView = rootView;
    this.codeChange = codeChange;
    this.enterCode = enterCode;
    this.errorLabel = errorLabel;
    this.logo = logo;
    this.numberTitle = numberTitle;
    this.phoneNumberTv = phoneNumberTv;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.reSendCode = reSendCode;
    this.signInByPhoneOr = signInByPhoneOr;
    this.signInByPhoneTitleText = signInByPhoneTitleText;
    this.signInByVk = signInByVk;
    this.signInByYandex = signInByYandex;
    this.timerLabel = timerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an existing root. With no inflate method here, the caller is responsible for inflating
   * and attaching the tree.
   */
  @NonNull
  public static FragmentAuthCodeStageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Nothing is cast up front here. The root's ConstraintLayout cast happens only in the return,
    // after all thirteen lookups succeed.
    missingId: {
      id = R.id.code_change;
      TextView codeChange = ViewBindings.findChildViewById(rootView, id);
      if (codeChange == null) {
        break missingId;
      }

      id = R.id.enter_code;
      // Lookups search below rootView only, so rootView carrying R.id.enter_code itself would not
      // satisfy this lookup; a descendant must carry it.
      EditText enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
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

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.re_send_code;
      TextView reSendCode = ViewBindings.findChildViewById(rootView, id);
      if (reSendCode == null) {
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
      // The assignment casts the found view to OneTap, so a different type here throws
      // ClassCastException rather than the missing-view exception.
      OneTap signInByVk = ViewBindings.findChildViewById(rootView, id);
      if (signInByVk == null) {
        break missingId;
      }

      // signInByYandex is a plain Button, so any Button subclass under this id also passes the
      // cast.
      id = R.id.signInByYandex;
      Button signInByYandex = ViewBindings.findChildViewById(rootView, id);
      if (signInByYandex == null) {
        break missingId;
      }

      id = R.id.timer_label;
      AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child was found.
      return new FragmentAuthCodeStageBinding((ConstraintLayout) rootView, codeChange, enterCode,
          errorLabel, logo, numberTitle, phoneNumberTv, privacyPolicyTextView, reSendCode,
          signInByPhoneOr, signInByPhoneTitleText, signInByVk, signInByYandex, timerLabel);
    }
    // e.g. "Missing required view with ID: ru.telbevia.app:id/timer_label". If the id has no resource
    // name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

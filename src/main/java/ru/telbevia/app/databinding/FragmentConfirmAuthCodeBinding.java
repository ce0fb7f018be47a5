/*
 * Binds the fragment_confirm_auth_code layout to typed fields, including one nested binding for a
 * loading-progress view. inflate creates the tree and delegates to bind. bind resolves eleven
 * children by id in a fixed order and wraps the progress view in its own LoadingProgressBinding.
 * It then either builds the binding or throws with the resource name of the first unresolved id.
 * The resulting object holds only final references and adds no behaviour of its own.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentConfirmAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authCodeTitleText;

  @NonNull
  public final TextView inputCodeText;

  /**
   * Bound from R.id.inputSmsCode, not from an id matching the field name.
   */
  @NonNull
  public final PinView pinInput;

  /**
   * Holds a nested binding built from the view at R.id.progress, not the view itself.
   */
  @NonNull
  public final LoadingProgressBinding loadingProgress;

  @NonNull
  public final TextView requestSmsCodeTimerText;

  /**
   * Bound from R.id.retryProgress.
   */
  @NonNull
  public final ProgressBar retryProgressBar;

  @NonNull
  public final Button sendSmsAgainButton;

  @NonNull
  public final FrameLayout sendSmsAgainContainer;

  @NonNull
  public final TextView signInByPhoneText;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final TextView warningMessage;

  private FragmentConfirmAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authCodeTitleText, @NonNull TextView inputCodeText,
      @NonNull PinView pinInput, @NonNull LoadingProgressBinding loadingProgress,
      @NonNull TextView requestSmsCodeTimerText, @NonNull ProgressBar retryProgressBar,
      @NonNull Button sendSmsAgainButton, @NonNull FrameLayout sendSmsAgainContainer,
      @NonNull TextView signInByPhoneText, @NonNull ToolbarViewBase toolbar,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.authCodeTitleText = authCodeTitleText;
    this.inputCodeText = inputCodeText;
    this.pinInput = pinInput;
    this.loadingProgress = loadingProgress;
    this.requestSmsCodeTimerText = requestSmsCodeTimerText;
    this.retryProgressBar = retryProgressBar;
    this.sendSmsAgainButton = sendSmsAgainButton;
    this.sendSmsAgainContainer = sendSmsAgainContainer;
    this.signInByPhoneText = signInByPhoneText;
    this.toolbar = toolbar;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAuthCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If every view except R.id.retryProgress were present, the five lookups before it succeed, id
    // is left at R.id.retryProgress, and the five later lookups are never tried.
    missingId: {
      id = R.id.authCodeTitleText;
      TextView authCodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTitleText == null) {
        break missingId;
      }

      id = R.id.inputCodeText;
      TextView inputCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeText == null) {
        break missingId;
      }

      id = R.id.inputSmsCode;
      PinView pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      // The view is looked up as a plain View and null-checked before LoadingProgressBinding.bind.
      // Its absence is therefore reported under R.id.progress, and any exception thrown by the
      // nested bind passes straight out of this method.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding loadingProgress = LoadingProgressBinding.bind(progress);

      id = R.id.requestSmsCodeTimerText;
      TextView requestSmsCodeTimerText = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsCodeTimerText == null) {
        break missingId;
      }

      id = R.id.retryProgress;
      ProgressBar retryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (retryProgressBar == null) {
        break missingId;
      }

      id = R.id.sendSmsAgainButton;
      Button sendSmsAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsAgainButton == null) {
        break missingId;
      }

      id = R.id.sendSmsAgainContainer;
      FrameLayout sendSmsAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsAgainContainer == null) {
        break missingId;
      }

      id = R.id.signInByPhoneText;
      TextView signInByPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's order. Several of them are TextViews, so a
      // swap would still compile and bind the wrong views to the wrong fields.
      return new FragmentConfirmAuthCodeBinding((ConstraintLayout) rootView, authCodeTitleText,
          inputCodeText, pinInput, loadingProgress, requestSmsCodeTimerText, retryProgressBar,
          sendSmsAgainButton, sendSmsAgainContainer, signInByPhoneText, toolbar, warningMessage);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

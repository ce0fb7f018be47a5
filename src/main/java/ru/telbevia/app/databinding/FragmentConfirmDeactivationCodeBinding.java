/*
 * Gives typed access to the views of the fragment_confirm_deactivation_code layout. inflate builds
 * the view tree from that resource and passes its root to bind. bind finds twelve required IDs in
 * a fixed order, wraps the two included layouts in their own binding classes and calls the private
 * constructor. A missing ID stops bind with a NullPointerException naming it, so an instance only
 * exists when every view was found.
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

public final class FragmentConfirmDeactivationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authCodeTitleText;

  /**
   * The same object as rootView: bind sets it by casting the root itself, not by an ID lookup, so
   * no ID is checked for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView inputCodeText;

  @NonNull
  public final PinView inputSmsCode;

  /**
   * progress and warningContainer hold bindings of included layouts, each made by that class's
   * bind from the view found under its ID.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final TextView requestSmsCodeTimerText;

  @NonNull
  public final ProgressBar retryProgress;

  @NonNull
  public final Button sendSmsAgainButton;

  @NonNull
  public final FrameLayout sendSmsAgainContainer;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningContainer;

  /**
   * warningLayout and warningMessage are plain views looked up directly under the root, separately
   * from the warningContainer binding.
   */
  @NonNull
  public final FrameLayout warningLayout;

  @NonNull
  public final TextView warningMessage;

  /**
   * Only stores its arguments; bind calls it after every lookup has succeeded.
   */
  private FragmentConfirmDeactivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authCodeTitleText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView inputCodeText, @NonNull PinView inputSmsCode,
      @NonNull LoadingProgressBinding progress, @NonNull TextView requestSmsCodeTimerText,
      @NonNull ProgressBar retryProgress, @NonNull Button sendSmsAgainButton,
      @NonNull FrameLayout sendSmsAgainContainer, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningContainer, @NonNull FrameLayout warningLayout,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.authCodeTitleText = authCodeTitleText;
    this.rootLayout = rootLayout;
    this.inputCodeText = inputCodeText;
    this.inputSmsCode = inputSmsCode;
    this.progress = progress;
    this.requestSmsCodeTimerText = requestSmsCodeTimerText;
    this.retryProgress = retryProgress;
    this.sendSmsAgainButton = sendSmsAgainButton;
    this.sendSmsAgainContainer = sendSmsAgainContainer;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmDeactivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the new root layout parameters from parent
    // without adding it; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_confirm_deactivation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the order written, authCodeTitleText first and warningMessage last, and reports
   * only the first one missing.
   */
  @NonNull
  public static FragmentConfirmDeactivationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.authCodeTitleText;
      TextView authCodeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTitleText == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A root that is not a ConstraintLayout fails here
      // with a ClassCastException once authCodeTitleText is found, before any later ID is checked;
      // if authCodeTitleText is missing, the NullPointerException below comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.inputCodeText;
      TextView inputCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeText == null) {
        break missingId;
      }

      id = R.id.inputSmsCode;
      PinView inputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (inputSmsCode == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Built straight after its view is found, before the next ID is tried.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.requestSmsCodeTimerText;
      TextView requestSmsCodeTimerText = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsCodeTimerText == null) {
        break missingId;
      }

      id = R.id.retryProgress;
      ProgressBar retryProgress = ViewBindings.findChildViewById(rootView, id);
      if (retryProgress == null) {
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

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast a second time here,
      // yielding the object already held in rootLayout.
      return new FragmentConfirmDeactivationCodeBinding((ConstraintLayout) rootView, authCodeTitleText,
          rootLayout, inputCodeText, inputSmsCode, binding_progress, requestSmsCodeTimerText,
          retryProgress, sendSmsAgainButton, sendSmsAgainContainer, toolbar, binding_warningContainer,
          warningLayout, warningMessage);
    }
    // id holds the missing ID, and getResourceName gives its full name, for example
    // "ru.telbevia.app:id/warningMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract: a caller never gets a binding with a field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

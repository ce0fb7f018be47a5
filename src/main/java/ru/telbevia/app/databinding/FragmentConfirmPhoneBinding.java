/*
 * Gives typed access to the views of the fragment_confirm_phone layout. inflate builds the tree
 * from that resource and hands the root to bind. bind finds ten required IDs in a fixed order,
 * wraps the included progress layout in its own binding and calls the private constructor. The
 * root is taken as the ConstraintLayout and cast only once every ID is found. A missing ID ends
 * bind with a NullPointerException naming it.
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

public final class FragmentConfirmPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authCodeTitleText;

  @NonNull
  public final TextView inputCodeText;

  @NonNull
  public final PinView inputSmsCode;

  /**
   * A binding of an included layout, not a view; bind makes it from the view found under progress.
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
  public final TextView warningMessage;

  /**
   * Only stores its arguments, which bind has already found and checked.
   */
  private FragmentConfirmPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authCodeTitleText, @NonNull TextView inputCodeText,
      @NonNull PinView inputSmsCode, @NonNull LoadingProgressBinding progress,
      @NonNull TextView requestSmsCodeTimerText, @NonNull ProgressBar retryProgress,
      @NonNull Button sendSmsAgainButton, @NonNull FrameLayout sendSmsAgainContainer,
      @NonNull ToolbarViewBase toolbar, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.authCodeTitleText = authCodeTitleText;
    this.inputCodeText = inputCodeText;
    this.inputSmsCode = inputSmsCode;
    this.progress = progress;
    this.requestSmsCodeTimerText = requestSmsCodeTimerText;
    this.retryProgress = retryProgress;
    this.sendSmsAgainButton = sendSmsAgainButton;
    this.sendSmsAgainContainer = sendSmsAgainContainer;
    this.toolbar = toolbar;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent only controls whether the new root is added to parent before bind runs its
   * lookups.
   */
  @NonNull
  public static FragmentConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_confirm_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as its root is a ConstraintLayout and holds all ten
   * IDs among its descendants.
   */
  @NonNull
  public static FragmentConfirmPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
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
      PinView inputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (inputSmsCode == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Created as soon as its view is found, before requestSmsCodeTimerText is tried.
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

      // Last of the ten checks: if only warningMessage is absent, the nine lookups before it
      // succeed and the exception names warningMessage.
      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of another class throws a ClassCastException
      // only for layouts that hold every ID.
      return new FragmentConfirmPhoneBinding((ConstraintLayout) rootView, authCodeTitleText,
          inputCodeText, inputSmsCode, binding_progress, requestSmsCodeTimerText, retryProgress,
          sendSmsAgainButton, sendSmsAgainContainer, toolbar, warningMessage);
    }
    // id holds the missing ID, for example "ru.telbevia.app:id/toolbar" once rendered.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise; no partly filled binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the phone-confirmation layout, so a screen reaches each
 * child through a final field instead of its own lookups. inflate builds the tree from the layout
 * resource, attaches it to the parent on request and hands the new root to bind. bind resolves ten
 * child ids in a fixed order and throws at the first one it cannot find, so a binding exists only
 * when all views are present.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPhoneConfirmationBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; bind stores the same object in
   * contentLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final EditText inputPhoneNumberEditText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout phoneErrorContainer;

  @NonNull
  public final AppCompatTextView phoneErrorMessage;

  @NonNull
  public final AppCompatTextView phoneErrorMessageSubtitle;

  @NonNull
  public final AppCompatImageView privacyPolicyCheckBox;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A nested binding over the view found under R.id.warning_container, so the warning's own
   * children are reached through it rather than looked up here.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  private FragmentPhoneConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button getCodeButton, @NonNull EditText inputPhoneNumberEditText,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout phoneErrorContainer,
      @NonNull AppCompatTextView phoneErrorMessage,
      @NonNull AppCompatTextView phoneErrorMessageSubtitle,
      @NonNull AppCompatImageView privacyPolicyCheckBox, @NonNull ProgressBar progress,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warningContainer,
      @NonNull FrameLayout warningLayout) {
    this.rootView = rootView;
    this.getCodeButton = getCodeButton;
    this.inputPhoneNumberEditText = inputPhoneNumberEditText;
    this.contentLayout = contentLayout;
    this.phoneErrorContainer = phoneErrorContainer;
    this.phoneErrorMessage = phoneErrorMessage;
    this.phoneErrorMessageSubtitle = phoneErrorMessageSubtitle;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.progress = progress;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters while the call still returns
    // the new root, which bind needs. Attaching happens on the next line, so attachToParent true
    // requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_phone_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out with id naming exactly
    // that view. For example, with no toolbar in the tree, the seven lookups before it succeed and
    // id holds R.id.toolbar when control leaves the block.
    missingId: {
      id = R.id.getCodeButton;
      Button getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumberEditText;
      EditText inputPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumberEditText == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root cast to ConstraintLayout. A root of any
      // other type fails here with ClassCastException, after the first two lookups have already
      // succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.phoneErrorContainer;
      ConstraintLayout phoneErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorContainer == null) {
        break missingId;
      }

      id = R.id.phoneErrorMessage;
      AppCompatTextView phoneErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorMessage == null) {
        break missingId;
      }

      id = R.id.phoneErrorMessageSubtitle;
      AppCompatTextView phoneErrorMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      AppCompatImageView privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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
      // The found view is handed to WarningLayoutBinding.bind, and that binding, not the raw view,
      // is what gets stored.
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentPhoneConfirmationBinding((ConstraintLayout) rootView, getCodeButton,
          inputPhoneNumberEditText, contentLayout, phoneErrorContainer, phoneErrorMessage,
          phoneErrorMessageSubtitle, privacyPolicyCheckBox, progress, toolbar,
          binding_warningContainer, warningLayout);
    }
    // Reached only by a break; getResourceName turns the saved id into its full name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_phone_confirm layout: a ConstraintLayout root with a phone EditText and its
 * TextInputLayout, a send-code AppCompatButton, a FrameLayout, a ProgressBar, a title, a toolbar,
 * an inner ConstraintLayout, a plain View and an included warning layout. inflate creates the tree
 * and passes its root to bind. bind finds ten IDs in order, wraps the warning layout in
 * WarningLayoutNewBinding and hands everything to the private constructor. A missing view stops
 * bind with an exception that names the first one not found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPhoneConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under animation_fix; bind checks
   * nothing about its type beyond View.
   */
  @NonNull
  public final View animationFix;

  /**
   * A descendant ConstraintLayout found by ID, separate from the private root that only getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView phoneConfirmTitleText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ProgressBar progressSendCode;

  @NonNull
  public final AppCompatButton sendCodeButton;

  @NonNull
  public final FrameLayout sendCodeButtonContainer;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A nested binding for the included warning layout, so its inner views are reached through its
   * fields rather than through a View.
   */
  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  private FragmentPhoneConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animationFix, @NonNull ConstraintLayout container,
      @NonNull TextView phoneConfirmTitleText, @NonNull EditText phoneInput,
      @NonNull TextInputLayout phoneInputLayout, @NonNull ProgressBar progressSendCode,
      @NonNull AppCompatButton sendCodeButton, @NonNull FrameLayout sendCodeButtonContainer,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.animationFix = animationFix;
    this.container = container;
    this.phoneConfirmTitleText = phoneConfirmTitleText;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.progressSendCode = progressSendCode;
    this.sendCodeButton = sendCodeButton;
    this.sendCodeButtonContainer = sendCodeButtonContainer;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_phone_confirm, parent, false);
    // When the flag is true, parent must be non-null, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // If the layout lacks both container and toolbar, the check on container comes first, so the
      // message names container.
      id = R.id.animation_fix;
      View animationFix = ViewBindings.findChildViewById(rootView, id);
      if (animationFix == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own ID would not satisfy this
      // lookup even if it were container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.phoneConfirmTitleText;
      TextView phoneConfirmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneConfirmTitleText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.progressSendCode;
      ProgressBar progressSendCode = ViewBindings.findChildViewById(rootView, id);
      if (progressSendCode == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      AppCompatButton sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.sendCodeButtonContainer;
      FrameLayout sendCodeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      // Fetched as a plain View because WarningLayoutNewBinding.bind on the next line binds the
      // children of the included layout.
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      WarningLayoutNewBinding binding_warningContainer = WarningLayoutNewBinding.bind(warningContainer);

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentPhoneConfirmBinding((ConstraintLayout) rootView, animationFix, container,
          phoneConfirmTitleText, phoneInput, phoneInputLayout, progressSendCode, sendCodeButton,
          sendCodeButtonContainer, toolbar, binding_warningContainer);
    }
    // Converts the failing ID to its package:type/entry name so the exception shows which view is
    // missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the email sign-in screen, whose ScrollView root holds the email field with its clear icon,
 * a sign-in button, a loading indicator, the toolbar and a warning block. inflate creates the tree
 * and passes it to bind. bind finds nine required children by id in field order, wraps the
 * included progress and warning layouts in their own bindings, and throws on the first missing id,
 * naming it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentSignInByEmailAndCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so any view class carrying the animation_fix id satisfies bind.
   */
  @NonNull
  public final View animationFix;

  @NonNull
  public final AppCompatImageView clearEmailImageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatButton signInByEmailButton;

  /**
   * Binding of the included loading-progress layout, built from the child under the signInProgress
   * id.
   */
  @NonNull
  public final LoadingProgressBinding signInProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Wraps the included warning layout through WarningLayoutNewBinding.
   */
  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  private FragmentSignInByEmailAndCodeBinding(@NonNull ScrollView rootView,
      @NonNull View animationFix, @NonNull AppCompatImageView clearEmailImageView,
      @NonNull ConstraintLayout container, @NonNull AppCompatEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull AppCompatButton signInByEmailButton,
      @NonNull LoadingProgressBinding signInProgress, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.animationFix = animationFix;
    this.clearEmailImageView = clearEmailImageView;
    this.container = container;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.signInByEmailButton = signInByEmailButton;
    this.signInProgress = signInProgress;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInByEmailAndCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if given, only supplies layout params until the explicit add
    // below.
    View root = inflater.inflate(R.layout.fragment_sign_in_by_email_and_code, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInByEmailAndCodeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any of the nine lookups breaks to the throw below; the return runs only
    // when all were found.
    missingId: {
      // animation_fix is checked first, so if several views are missing, the message names this
      // one.
      id = R.id.animation_fix;
      View animationFix = ViewBindings.findChildViewById(rootView, id);
      if (animationFix == null) {
        break missingId;
      }

      id = R.id.clearEmailImageView;
      AppCompatImageView clearEmailImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearEmailImageView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emailInput;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.signInByEmailButton;
      AppCompatButton signInByEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signInByEmailButton == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      View signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_signInProgress = LoadingProgressBinding.bind(signInProgress);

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
      WarningLayoutNewBinding binding_warningContainer = WarningLayoutNewBinding.bind(warningContainer);

      // Requires a ScrollView root, or the cast throws ClassCastException; all found views pass to
      // the new binding.
      return new FragmentSignInByEmailAndCodeBinding((ScrollView) rootView, animationFix,
          clearEmailImageView, container, emailInput, emailInputLayout, signInByEmailButton,
          binding_signInProgress, toolbar, binding_warningContainer);
    }
    // id still holds the failed lookup, so, for example, a missing emailInput produces a message
    // with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the email sign-in layout to typed fields, so a fragment can reach them
 * without repeated lookups. A caller either uses inflate, which builds the tree from
 * fragment_sign_in_by_email and passes it to bind, or calls bind on a tree it already has. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Otherwise it builds the instance through the private
 * constructor. The progress and warning parts are included layouts, so they are wrapped in their
 * own binding classes rather than exposed as raw views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleOneTapLoginButton;
import ru.telbevia.app.presentation.ui.profile.auth.utils.VkFastLoginButtonWrapper;

/**
 * Instances only hold references. Every public field is final, and the constructor is private and
 * called only from bind after all lookups succeed, so no field of an existing instance is null.
 */
public final class FragmentSignInByEmailBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private and exposed through getRoot, and it must be a
   * ScrollView because bind casts the root view to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View animationFix;

  @NonNull
  public final AppCompatImageView clearEmailImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatTextView getPasswordText;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final AppCompatImageView showOrHidePasswordImage;

  @NonNull
  public final AppCompatButton signInByEmailButton;

  @NonNull
  public final GoogleOneTapLoginButton signInByGoogle;

  @NonNull
  public final VkFastLoginButtonWrapper signInByVk;

  /**
   * A binding over the included progress layout rather than the view itself. Its own bind runs
   * inside this class's bind, so its children are checked at the same time.
   */
  @NonNull
  public final LoadingProgressBinding signInProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  /**
   * Only stores references, because all null checks happen in bind first. The argument order must
   * match the order bind passes them, since several parameters share a type and a swap would still
   * compile.
   */
  private FragmentSignInByEmailBinding(@NonNull ScrollView rootView, @NonNull View animationFix,
      @NonNull AppCompatImageView clearEmailImage, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull AppCompatTextView getPasswordText, @NonNull AppCompatEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull AppCompatImageView showOrHidePasswordImage,
      @NonNull AppCompatButton signInByEmailButton, @NonNull GoogleOneTapLoginButton signInByGoogle,
      @NonNull VkFastLoginButtonWrapper signInByVk, @NonNull LoadingProgressBinding signInProgress,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.animationFix = animationFix;
    this.clearEmailImage = clearEmailImage;
    this.container = container;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.getPasswordText = getPasswordText;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.showOrHidePasswordImage = showOrHidePasswordImage;
    this.signInByEmailButton = signInByEmailButton;
    this.signInByGoogle = signInByGoogle;
    this.signInByVk = signInByVk;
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
  public static FragmentSignInByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. The parent still supplies layout params, but inflate
    // returns the layout's own root instead of the parent, which is what bind needs. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_sign_in_by_email, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a missing child still throws after the tree is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInByEmailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each step stores its ID in id before searching, so a break leaves id holding
    // the first missing view's ID, and the code after the block reads it. findChildViewById
    // searches the children of rootView and their descendants, not rootView itself.
    missingId: {
      id = R.id.animation_fix;
      View animationFix = ViewBindings.findChildViewById(rootView, id);
      if (animationFix == null) {
        break missingId;
      }

      id = R.id.clearEmailImageView;
      AppCompatImageView clearEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (clearEmailImage == null) {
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

      id = R.id.getPasswordText;
      AppCompatTextView getPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (getPasswordText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.showOrHidePasswordImage;
      AppCompatImageView showOrHidePasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (showOrHidePasswordImage == null) {
        break missingId;
      }

      id = R.id.signInByEmailButton;
      AppCompatButton signInByEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signInByEmailButton == null) {
        break missingId;
      }

      id = R.id.signInByGoogle;
      GoogleOneTapLoginButton signInByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInByGoogle == null) {
        break missingId;
      }

      id = R.id.signInByVk;
      VkFastLoginButtonWrapper signInByVk = ViewBindings.findChildViewById(rootView, id);
      if (signInByVk == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      // The included layout is looked up as a plain View, because its binding class, not a widget
      // type, describes its contents.
      View signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }
      // Wrapping happens before the toolbar and warning lookups. If this included layout lacks one
      // of its own children, its bind throws first, even when later views of this layout are also
      // missing.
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

      // Reached only when every lookup passed. The cast then requires rootView to be a ScrollView,
      // and any other root fails here with ClassCastException instead of the missing-view error.
      return new FragmentSignInByEmailBinding((ScrollView) rootView, animationFix, clearEmailImage,
          container, emailInput, emailInputLayout, getPasswordText, passwordInput,
          passwordInputLayout, showOrHidePasswordImage, signInByEmailButton, signInByGoogle,
          signInByVk, binding_signInProgress, toolbar, binding_warningContainer);
    }
    // Reached only through a break. For example, if emailInput and passwordInput are both absent,
    // the search stops at emailInput, so only its name, in Android's package:type/entry form,
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

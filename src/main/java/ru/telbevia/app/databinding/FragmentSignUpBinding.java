/*
 * Binds the sign-up layout's views to typed fields for the sign-up screen. inflate builds the tree
 * from fragment_sign_up and passes it to bind, and bind can also map a tree that was inflated
 * elsewhere. bind walks the required IDs in order and stops at the first one that is absent,
 * turning its ID into a resource name for the exception. Three included layouts, info, progress
 * and warning, are wrapped in their own binding classes as soon as they are found, so their
 * children are checked during the same call.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleOneTapLoginButton;
import ru.telbevia.app.presentation.ui.profile.auth.utils.VkFastLoginButtonWrapper;

/**
 * Every field is final and set once. The private constructor is reached only from bind after all
 * checks pass, so no field of an instance is ever null.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. It must be a ScrollView, because bind casts the root
   * view passed to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding over the included info layout, built right after that layout is found.
   */
  @NonNull
  public final InfoLayoutBinding infoContainer;

  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final GoogleOneTapLoginButton signInByGoogle;

  @NonNull
  public final TextInputLayout signInByPhoneInputLayout;

  @NonNull
  public final VkFastLoginButtonWrapper signInByVk;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final EditText signUpByPhoneInput;

  @NonNull
  public final LoadingProgressBinding signUpProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  /**
   * Stores the given references without checks. bind passes them positionally, so its argument
   * order must stay in step with this parameter list.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout container,
      @NonNull InfoLayoutBinding infoContainer, @NonNull AppCompatCheckBox privacyPolicyCheckBox,
      @NonNull TextView privacyPolicyTextView, @NonNull GoogleOneTapLoginButton signInByGoogle,
      @NonNull TextInputLayout signInByPhoneInputLayout,
      @NonNull VkFastLoginButtonWrapper signInByVk, @NonNull AppCompatButton signUpButton,
      @NonNull EditText signUpByPhoneInput, @NonNull LoadingProgressBinding signUpProgress,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.container = container;
    this.infoContainer = infoContainer;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.signInByGoogle = signInByGoogle;
    this.signInByPhoneInputLayout = signInByPhoneInputLayout;
    this.signInByVk = signInByVk;
    this.signUpButton = signUpButton;
    this.signUpByPhoneInput = signUpByPhoneInput;
    this.signUpProgress = signUpProgress;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so inflate returns the layout's own root, which bind can cast, instead
    // of the parent. The parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. id is updated before each lookup, so breaking out leaves it holding the ID of
    // the first view that was not found. Lookups search below rootView, not rootView itself.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      View infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      // Wrapped immediately, so a missing child of the info layout throws from
      // InfoLayoutBinding.bind before any later view, such as the checkbox, is checked.
      InfoLayoutBinding binding_infoContainer = InfoLayoutBinding.bind(infoContainer);

      id = R.id.privacyPolicyCheckBox;
      AppCompatCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.signInByGoogle;
      GoogleOneTapLoginButton signInByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInByGoogle == null) {
        break missingId;
      }

      id = R.id.signInByPhoneInputLayout;
      TextInputLayout signInByPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.signInByVk;
      VkFastLoginButtonWrapper signInByVk = ViewBindings.findChildViewById(rootView, id);
      if (signInByVk == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      AppCompatButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpByPhoneInput;
      EditText signUpByPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpByPhoneInput == null) {
        break missingId;
      }

      id = R.id.signUpProgress;
      View signUpProgress = ViewBindings.findChildViewById(rootView, id);
      if (signUpProgress == null) {
        break missingId;
      }
      // Same pattern as the info layout: a plain View lookup, then wrapping. Its bind can throw
      // before toolbar and warningContainer are checked.
      LoadingProgressBinding binding_signUpProgress = LoadingProgressBinding.bind(signUpProgress);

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

      // Reached only when all thirteen views are present. A root that is not a ScrollView fails
      // here with ClassCastException.
      return new FragmentSignUpBinding((ScrollView) rootView, container, binding_infoContainer,
          privacyPolicyCheckBox, privacyPolicyTextView, signInByGoogle, signInByPhoneInputLayout,
          signInByVk, signUpButton, signUpByPhoneInput, binding_signUpProgress, toolbar,
          binding_warningContainer);
    }
    // Runs only after a break. For example, if privacyPolicyCheckBox is absent but container and
    // infoContainer are present, id equals R.id.privacyPolicyCheckBox and only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

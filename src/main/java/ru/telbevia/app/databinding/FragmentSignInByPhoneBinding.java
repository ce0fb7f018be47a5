/*
 * Gives typed access to the views of the phone sign-in layout. inflate creates the tree from
 * fragment_sign_in_by_phone, and bind maps an existing tree onto the fields. bind checks each
 * required view in turn, and on the first absent one it throws with that view's resource name
 * instead of returning a partial binding. Once every view is found, it wraps the two included
 * layouts in their own bindings and passes everything to the private constructor. No state is
 * shared between instances, and each call to bind produces a new holder over the same views.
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
 * A fixed holder of references. The fields are final and only bind can create an instance, so each
 * field is set to a looked-up, non-null view for the life of the object.
 */
public final class FragmentSignInByPhoneBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the given root to ScrollView, so a layout
   * whose top element is another type cannot be bound.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View animationFix;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView otherSignInMethods;

  @NonNull
  public final AppCompatTextView signInByEmailText;

  @NonNull
  public final GoogleOneTapLoginButton signInByGoogle;

  /**
   * Declared as the plain EditText type, so callers get only EditText methods here, unlike the
   * AppCompat types used for the text and button views.
   */
  @NonNull
  public final EditText signInByPhoneInput;

  @NonNull
  public final TextInputLayout signInByPhoneInputLayout;

  @NonNull
  public final AppCompatButton signInByPhoneNextButton;

  @NonNull
  public final AppCompatTextView signInByPhoneOr;

  @NonNull
  public final TextView signInByPhoneTitleText;

  @NonNull
  public final VkFastLoginButtonWrapper signInByVk;

  /**
   * A nested binding over the included progress layout. Callers reach its views through this
   * object rather than through a raw View.
   */
  @NonNull
  public final LoadingProgressBinding signInProgress;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  /**
   * Does no checking of its own. bind validates all views first, and arguments are matched by
   * position, so the call in bind must follow this parameter order exactly.
   */
  private FragmentSignInByPhoneBinding(@NonNull ScrollView rootView, @NonNull View animationFix,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView otherSignInMethods,
      @NonNull AppCompatTextView signInByEmailText, @NonNull GoogleOneTapLoginButton signInByGoogle,
      @NonNull EditText signInByPhoneInput, @NonNull TextInputLayout signInByPhoneInputLayout,
      @NonNull AppCompatButton signInByPhoneNextButton, @NonNull AppCompatTextView signInByPhoneOr,
      @NonNull TextView signInByPhoneTitleText, @NonNull VkFastLoginButtonWrapper signInByVk,
      @NonNull LoadingProgressBinding signInProgress, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.animationFix = animationFix;
    this.container = container;
    this.otherSignInMethods = otherSignInMethods;
    this.signInByEmailText = signInByEmailText;
    this.signInByGoogle = signInByGoogle;
    this.signInByPhoneInput = signInByPhoneInput;
    this.signInByPhoneInputLayout = signInByPhoneInputLayout;
    this.signInByPhoneNextButton = signInByPhoneNextButton;
    this.signInByPhoneOr = signInByPhoneOr;
    this.signInByPhoneTitleText = signInByPhoneTitleText;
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
  public static FragmentSignInByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, not the parent. bind
    // therefore receives the view it must cast to ScrollView, while the parent's layout params
    // still apply.
    View root = inflater.inflate(R.layout.fragment_sign_in_by_phone, parent, false);
    // With attachToParent true, a null parent fails at addView. The view is attached before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInByPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the ID it is about to look up into id before the lookup. A break out of
    // this block therefore leaves id naming the first view that could not be found. The root
    // itself is never matched, only views below it.
    missingId: {
      id = R.id.animation_fix;
      View animationFix = ViewBindings.findChildViewById(rootView, id);
      if (animationFix == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.otherSignInMethods;
      AppCompatTextView otherSignInMethods = ViewBindings.findChildViewById(rootView, id);
      if (otherSignInMethods == null) {
        break missingId;
      }

      id = R.id.signInByEmailText;
      AppCompatTextView signInByEmailText = ViewBindings.findChildViewById(rootView, id);
      if (signInByEmailText == null) {
        break missingId;
      }

      id = R.id.signInByGoogle;
      GoogleOneTapLoginButton signInByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signInByGoogle == null) {
        break missingId;
      }

      id = R.id.signInByPhoneInput;
      EditText signInByPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneInput == null) {
        break missingId;
      }

      id = R.id.signInByPhoneInputLayout;
      TextInputLayout signInByPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInByPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.signInByPhoneNextButton;
      AppCompatButton signInByPhoneNextButton = ViewBindings.findChildViewById(rootView, id);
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
      VkFastLoginButtonWrapper signInByVk = ViewBindings.findChildViewById(rootView, id);
      if (signInByVk == null) {
        break missingId;
      }

      id = R.id.signInProgress;
      // Looked up as View, not a widget type, because it is an included layout that is described
      // by its own binding class.
      View signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }
      // May throw from inside LoadingProgressBinding.bind if the included layout lacks its own
      // children. In that case the toolbar and warningContainer checks that follow never run.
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

      // All sixteen references are known to be non-null here. The root cast still fails with
      // ClassCastException if the layout's top element is not a ScrollView.
      return new FragmentSignInByPhoneBinding((ScrollView) rootView, animationFix, container,
          otherSignInMethods, signInByEmailText, signInByGoogle, signInByPhoneInput,
          signInByPhoneInputLayout, signInByPhoneNextButton, signInByPhoneOr, signInByPhoneTitleText,
          signInByVk, binding_signInProgress, toolbar, binding_warningContainer);
    }
    // Runs only after a break. Example: with toolbar missing but every earlier view present, id
    // equals R.id.toolbar, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

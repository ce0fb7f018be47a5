/*
 * Binds the views of the activity_app_settings layout to typed final fields: host, login and
 * password inputs, a host drop-down, an apply button, a checkbox, two info texts, a credentials
 * container and a toolbar. inflate builds the view tree from the layout and then calls bind. bind
 * looks up each child by id and hands them all to the private constructor, so a binding exists
 * only when every required view was found. The layout root must be a ConstraintLayout, because
 * bind casts it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.utills.TextInputLayoutDropDown;
import ru.telbevia.core_ui.designcomponents.HoffCheckBox;
import ru.telbevia.core_ui.views.HoffButton;

/**
 * Holds fourteen typed view references plus the root. None of them can be null once built, because
 * bind refuses to construct the object otherwise.
 */
public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not always match layout ids. This field is found by R.id.androidIDText, and the
   * three edit-text fields below are found by R.id.edHost, R.id.edLogin and R.id.edPassword.
   */
  @NonNull
  public final AppCompatTextView androidIdText;

  @NonNull
  public final HoffButton btnApply;

  @NonNull
  public final AppCompatEditText hostEditText;

  @NonNull
  public final AppCompatEditText loginEditText;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final LinearLayout handCredentialsContainer;

  @NonNull
  public final AppCompatTextView hostInfoText;

  @NonNull
  public final AutoCompleteTextView inputHost;

  @NonNull
  public final TextInputLayoutDropDown inputHostHolder;

  @NonNull
  public final TextInputLayout inputLayoutHost;

  @NonNull
  public final TextInputLayout inputLayoutLogin;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final HoffCheckBox skipChooseServerNextTimeCheck;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private, so every instance comes from bind, the only place that confirms all fourteen views
   * exist before calling it.
   */
  private ActivityAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView androidIdText, @NonNull HoffButton btnApply,
      @NonNull AppCompatEditText hostEditText, @NonNull AppCompatEditText loginEditText,
      @NonNull AppCompatEditText passwordEditText, @NonNull LinearLayout handCredentialsContainer,
      @NonNull AppCompatTextView hostInfoText, @NonNull AutoCompleteTextView inputHost,
      @NonNull TextInputLayoutDropDown inputHostHolder, @NonNull TextInputLayout inputLayoutHost,
      @NonNull TextInputLayout inputLayoutLogin, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull HoffCheckBox skipChooseServerNextTimeCheck, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.androidIdText = androidIdText;
    this.btnApply = btnApply;
    this.hostEditText = hostEditText;
    this.loginEditText = loginEditText;
    this.passwordEditText = passwordEditText;
    this.handCredentialsContainer = handCredentialsContainer;
    this.hostInfoText = hostInfoText;
    this.inputHost = inputHost;
    this.inputHostHolder = inputHostHolder;
    this.inputLayoutHost = inputLayoutHost;
    this.inputLayoutLogin = inputLayoutLogin;
    this.inputLayoutPassword = inputLayoutPassword;
    this.skipChooseServerNextTimeCheck = skipChooseServerNextTimeCheck;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form: it inflates with no parent and no attaching, so the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The root is
    // then added to the parent by hand, so bind receives the inflated layout itself rather than
    // the parent. Passing attachToParent true requires a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names exactly the view that was not found.
    int id;
    // Labeled block: the first missing view breaks out, which skips the remaining lookups and the
    // constructor and falls through to the exception below.
    missingId: {
      id = R.id.androidIDText;
      // findChildViewById searches the views under rootView for this id. A null result means the
      // layout has no such view, and that is treated as fatal.
      AppCompatTextView androidIdText = ViewBindings.findChildViewById(rootView, id);
      if (androidIdText == null) {
        break missingId;
      }

      id = R.id.btnApply;
      HoffButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.edHost;
      AppCompatEditText hostEditText = ViewBindings.findChildViewById(rootView, id);
      if (hostEditText == null) {
        break missingId;
      }

      id = R.id.edLogin;
      AppCompatEditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.edPassword;
      AppCompatEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.handCredentialsContainer;
      LinearLayout handCredentialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (handCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.hostInfoText;
      AppCompatTextView hostInfoText = ViewBindings.findChildViewById(rootView, id);
      if (hostInfoText == null) {
        break missingId;
      }

      id = R.id.inputHost;
      AutoCompleteTextView inputHost = ViewBindings.findChildViewById(rootView, id);
      if (inputHost == null) {
        break missingId;
      }

      id = R.id.inputHostHolder;
      TextInputLayoutDropDown inputHostHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputHostHolder == null) {
        break missingId;
      }

      id = R.id.inputLayoutHost;
      TextInputLayout inputLayoutHost = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHost == null) {
        break missingId;
      }

      id = R.id.inputLayoutLogin;
      TextInputLayout inputLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLogin == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.skipChooseServerNextTimeCheck;
      HoffCheckBox skipChooseServerNextTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (skipChooseServerNextTimeCheck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs a ConstraintLayout root,
      // and any other root type raises a ClassCastException rather than the missing-view error.
      return new ActivityAppSettingsBinding((ConstraintLayout) rootView, androidIdText, btnApply,
          hostEditText, loginEditText, passwordEditText, handCredentialsContainer, hostInfoText,
          inputHost, inputHostHolder, inputLayoutHost, inputLayoutLogin, inputLayoutPassword,
          skipChooseServerNextTimeCheck, toolbar);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // instead of a number; for example, a missing toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to handle
    // it, and a layout lacking a view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_link_phone layout. inflate inflates it and passes the root to bind, which
 * looks up each required child by ID and hands them all to the private constructor, so every
 * public field is set once and is non-null. The two included sub-layouts, linkPhoneProgress and
 * warningContainer, are wrapped in their own binding objects rather than exposed as plain views.
 * If any required child is missing, bind throws instead of returning a partial binding, so callers
 * get either a complete object or an exception.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class FragmentLinkPhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton getSmsCodeButton;

  @NonNull
  public final EditText linkPhoneInput;

  @NonNull
  public final TextInputLayout linkPhoneInputLayout;

  /**
   * Nested binding for the included loading layout found under R.id.linkPhoneProgress; its inner
   * views are reached through this object.
   */
  @NonNull
  public final LoadingProgressBinding linkPhoneProgress;

  @NonNull
  public final TextView linkPhoneTitleText;

  @NonNull
  public final AppCompatCheckBox privacyPolicyCheckBox;

  @NonNull
  public final LinearLayout privacyPolicyContainer;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Nested binding for the included warning layout found under R.id.warningContainer, built the
   * same way as linkPhoneProgress.
   */
  @NonNull
  public final WarningLayoutNewBinding warningContainer;

  private FragmentLinkPhoneBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatButton getSmsCodeButton,
      @NonNull EditText linkPhoneInput, @NonNull TextInputLayout linkPhoneInputLayout,
      @NonNull LoadingProgressBinding linkPhoneProgress, @NonNull TextView linkPhoneTitleText,
      @NonNull AppCompatCheckBox privacyPolicyCheckBox,
      @NonNull LinearLayout privacyPolicyContainer, @NonNull TextView privacyPolicyTextView,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutNewBinding warningContainer) {
    this.rootView = rootView;
    this.container = container;
    this.getSmsCodeButton = getSmsCodeButton;
    this.linkPhoneInput = linkPhoneInput;
    this.linkPhoneInputLayout = linkPhoneInputLayout;
    this.linkPhoneProgress = linkPhoneProgress;
    this.linkPhoneTitleText = linkPhoneTitleText;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.toolbar = toolbar;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while still
    // returning the inflated view itself. With attach set to true, LayoutInflater would return the
    // parent, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.fragment_link_phone, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break out of this block leaves id holding the
    // first missing view's ID in this order, and later views are not checked. findChildViewById
    // searches the root's descendants but not the root itself.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.getSmsCodeButton;
      AppCompatButton getSmsCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCodeButton == null) {
        break missingId;
      }

      id = R.id.linkPhoneInput;
      EditText linkPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneInput == null) {
        break missingId;
      }

      id = R.id.linkPhoneInputLayout;
      TextInputLayout linkPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.linkPhoneProgress;
      // The included layout is fetched as a plain View and passed to LoadingProgressBinding.bind,
      // which builds the nested binding from it.
      View linkPhoneProgress = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneProgress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_linkPhoneProgress = LoadingProgressBinding.bind(linkPhoneProgress);

      id = R.id.linkPhoneTitleText;
      TextView linkPhoneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (linkPhoneTitleText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckBox;
      AppCompatCheckBox privacyPolicyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyContainer;
      LinearLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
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
      WarningLayoutNewBinding binding_warningContainer = WarningLayoutNewBinding.bind(warningContainer);

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentLinkPhoneBinding((ScrollView) rootView, container, getSmsCodeButton,
          linkPhoneInput, linkPhoneInputLayout, binding_linkPhoneProgress, linkPhoneTitleText,
          privacyPolicyCheckBox, privacyPolicyContainer, privacyPolicyTextView, toolbar,
          binding_warningContainer);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if the toolbar is
    // absent, the message ends with "<package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

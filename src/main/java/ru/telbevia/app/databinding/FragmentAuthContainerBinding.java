/*
 * Binds the auth container layout, which hosts three stage sub-layouts plus a progress block, a
 * toolbar and a divider, to typed fields. inflate builds the tree from
 * R.layout.fragment_auth_container and passes it to bind. bind locates each sub-layout by id and
 * hands it to that stage's own bind, nesting the resulting bindings. Lookups stop at the first
 * absent id with an exception, and a failure inside a nested bind propagates out unchanged with
 * the inner id in its message.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentAuthContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentAuthConsentStageBinding consentStage;

  @NonNull
  public final FragmentAuthCodeStageBinding codeStage;

  @NonNull
  public final FragmentAuthPhoneStageBinding phoneStage;

  /**
   * progress is wrapped in LoadingProgressBinding rather than stored as a bare View.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentAuthContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentAuthConsentStageBinding consentStage,
      @NonNull FragmentAuthCodeStageBinding codeStage,
      @NonNull FragmentAuthPhoneStageBinding phoneStage, @NonNull LoadingProgressBinding progress,
      @NonNull ToolbarViewBase toolbar, @NonNull View toolbarDivider,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.consentStage = consentStage;
    this.codeStage = codeStage;
    this.phoneStage = phoneStage;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_auth_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.consent_stage;
      View consentStage = ViewBindings.findChildViewById(rootView, id);
      if (consentStage == null) {
        break missingId;
      }
      FragmentAuthConsentStageBinding binding_consentStage = FragmentAuthConsentStageBinding.bind(consentStage);

      // The view under R.id.enter_code becomes the code stage's root.
      // FragmentAuthCodeStageBinding.bind casts it to ConstraintLayout and then searches below it
      // for another R.id.enter_code, as an EditText.
      id = R.id.enter_code;
      View codeStage = ViewBindings.findChildViewById(rootView, id);
      if (codeStage == null) {
        break missingId;
      }
      FragmentAuthCodeStageBinding binding_codeStage = FragmentAuthCodeStageBinding.bind(codeStage);

      id = R.id.enter_phone;
      View phoneStage = ViewBindings.findChildViewById(rootView, id);
      if (phoneStage == null) {
        break missingId;
      }
      FragmentAuthPhoneStageBinding binding_phoneStage = FragmentAuthPhoneStageBinding.bind(phoneStage);

      // Unlike the other root casts, this one comes after three nested binds, so a wrong root type
      // surfaces only once those have succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new FragmentAuthContainerBinding((ConstraintLayout) rootView, binding_consentStage,
          binding_codeStage, binding_phoneStage, binding_progress, toolbar, toolbarDivider,
          rootLayout);
    }
    // Reached only through a break. If a stage's bind throws, that exception leaves this method
    // directly and this message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

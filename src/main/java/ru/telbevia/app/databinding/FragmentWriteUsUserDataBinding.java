/*
 * Binds fragment_write_us_user_data, a ConstraintLayout root holding many children. They include a
 * communication-type tab strip, name, phone, email and comment inputs with their TextInputLayout
 * wrappers, a scroll container, a privacy-policy checkbox with its text and container, a progress
 * bar, a files RecyclerView, a send button, a toolbar and a warning view. inflate builds the tree
 * and calls bind, which resolves nineteen children in a fixed order, stops at the first absent one
 * and throws with its name, and otherwise returns a holder of final references. The warning view
 * is wrapped in its own WarningLayoutBinding. The root is exposed twice, through getRoot and
 * through rootLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.FixedTextInputEditText;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentWriteUsUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from tabsLayout, which is a distinct LinearLayout child with its own ID.
   */
  @NonNull
  public final TabLayout communicationTypeTabLayout;

  @NonNull
  public final FixedTextInputEditText inputComment;

  @NonNull
  public final FixedTextInputEditText inputEmail;

  @NonNull
  public final TextInputLayout inputLayoutComment;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final FixedTextInputEditText inputName;

  @NonNull
  public final FixedTextInputEditText inputPhone;

  /**
   * Typed as ScrollView, so only ScrollView methods are available through this field.
   */
  @NonNull
  public final ScrollView nestedScrollContainer;

  @NonNull
  public final AppCompatCheckBox policyCheckBox;

  /**
   * A ConstraintLayout child distinct from the root; callers must not confuse it with rootLayout.
   */
  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final AppCompatTextView privacyPolicyTextView;

  /**
   * Unlike the progress fields of the web payment and URL web bindings, this is a plain
   * ProgressBar view rather than a nested binding.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerFiles;

  @NonNull
  public final AppCompatButton sendFeedBack;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Nested binding for the warning view; its inner views are reached through this object, not
   * through the root.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Same object as rootView, not a separate child: bind fills both from the root, so changes made
   * through rootLayout are visible through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as rootLayout.
   */
  private FragmentWriteUsUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout communicationTypeTabLayout, @NonNull FixedTextInputEditText inputComment,
      @NonNull FixedTextInputEditText inputEmail, @NonNull TextInputLayout inputLayoutComment,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull FixedTextInputEditText inputName,
      @NonNull FixedTextInputEditText inputPhone, @NonNull ScrollView nestedScrollContainer,
      @NonNull AppCompatCheckBox policyCheckBox,
      @NonNull ConstraintLayout privacyPolicyContainer,
      @NonNull AppCompatTextView privacyPolicyTextView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerFiles, @NonNull AppCompatButton sendFeedBack,
      @NonNull LinearLayout tabsLayout, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.communicationTypeTabLayout = communicationTypeTabLayout;
    this.inputComment = inputComment;
    this.inputEmail = inputEmail;
    this.inputLayoutComment = inputLayoutComment;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.nestedScrollContainer = nestedScrollContainer;
    this.policyCheckBox = policyCheckBox;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.progress = progress;
    this.recyclerFiles = recyclerFiles;
    this.sendFeedBack = sendFeedBack;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteUsUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which bind requires to
    // be a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_write_us_user_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteUsUserDataBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nineteen lookups, so after a break it holds the ID of the
    // first absent child. For example, if policyCheckBox and toolbar are both absent, the message
    // names policyCheckBox because it is checked earlier.
    int id;
    missingId: {
      id = R.id.communicationTypeTabLayout;
      TabLayout communicationTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (communicationTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.inputComment;
      FixedTextInputEditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      FixedTextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutComment;
      TextInputLayout inputLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutComment == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutName;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.inputLayoutPhone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.inputName;
      FixedTextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      FixedTextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.nestedScrollContainer;
      ScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.policyCheckBox;
      AppCompatCheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyContainer;
      ConstraintLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      AppCompatTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      // This ID has the entry name progress, the same one used by the web payment layout. R.id
      // names map to one value per app, and findChildViewById searches only under this root, so
      // the match comes from this tree.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerFiles;
      RecyclerView recyclerFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiles == null) {
        break missingId;
      }

      id = R.id.sendFeedBack;
      AppCompatButton sendFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedBack == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      // Found as a plain View because it is handed to WarningLayoutBinding.bind rather than used
      // directly.
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind gets a real view.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // The root serves both as the holder's root and as the rootLayout field. The same root is
      // cast again in the constructor call, so both references are the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails at the cast above with ClassCastException,
      // before this call is reached.
      return new FragmentWriteUsUserDataBinding((ConstraintLayout) rootView,
          communicationTypeTabLayout, inputComment, inputEmail, inputLayoutComment,
          inputLayoutEmail, inputLayoutName, inputLayoutPhone, inputName, inputPhone,
          nestedScrollContainer, policyCheckBox, privacyPolicyContainer, privacyPolicyTextView,
          progress, recyclerFiles, sendFeedBack, tabsLayout, toolbar, binding_warningLayout,
          rootLayout);
    }
    // getResourceName produces the package:type/entry form of the absent ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a question-and-comment form whose root is a LinearLayout, holding three text inputs, a
 * question counter, and an anonymity switch with its container. bind is the only factory here: it
 * takes an already inflated view and finds the six children by id in order. It throws naming the
 * first child that is missing and returns a holder only when all six exist.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemQuestionsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText email;

  /**
   * Its container is a separate required child, so a layout must provide both the switch id and
   * the container id.
   */
  @NonNull
  public final SwitchCompat leaveAnonymouslySwitch;

  @NonNull
  public final LinearLayout leaveAnonymouslySwitchContainer;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatTextView questionCount;

  @NonNull
  public final AppCompatEditText questionEditText;

  private ItemQuestionsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText email, @NonNull SwitchCompat leaveAnonymouslySwitch,
      @NonNull LinearLayout leaveAnonymouslySwitchContainer, @NonNull AppCompatEditText name,
      @NonNull AppCompatTextView questionCount, @NonNull AppCompatEditText questionEditText) {
    this.rootView = rootView;
    this.email = email;
    this.leaveAnonymouslySwitch = leaveAnonymouslySwitch;
    this.leaveAnonymouslySwitchContainer = leaveAnonymouslySwitchContainer;
    this.name = name;
    this.questionCount = questionCount;
    this.questionEditText = questionEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The resource id is spelled differently from the field name, so a layout must declare
      // leaveAnonimouslySwitch exactly as written here for this lookup to succeed.
      id = R.id.leaveAnonimouslySwitch;
      SwitchCompat leaveAnonymouslySwitch = ViewBindings.findChildViewById(rootView, id);
      if (leaveAnonymouslySwitch == null) {
        break missingId;
      }

      id = R.id.leaveAnonimouslySwitchContainer;
      LinearLayout leaveAnonymouslySwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaveAnonymouslySwitchContainer == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Held as an AppCompatTextView, not an edit text like its neighbours, so the layout must
      // declare this id with a compatible class or the assignment throws ClassCastException.
      id = R.id.questionCount;
      AppCompatTextView questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.questionEditText;
      AppCompatEditText questionEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all six lookups succeeded.
      return new ItemQuestionsCommentBinding((LinearLayout) rootView, email,
          leaveAnonymouslySwitch, leaveAnonymouslySwitchContainer, name, questionCount,
          questionEditText);
    }
    // For example, a form that has email and the switch but no switch container reports
    // leaveAnonimouslySwitchContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

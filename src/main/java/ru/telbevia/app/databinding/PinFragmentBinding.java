/*
 * Binds the SMS code entry screen under a ConstraintLayout root: a PinView, a nested loading
 * overlay, a button with its own small progress bar, four texts and a toolbar. inflate builds the
 * pin_fragment layout and passes the root to bind. bind looks up the nine children in a fixed
 * order. The progress child is wrapped by LoadingProgressBinding.bind, so this binding owns a
 * nested binding whose own checks run partway through the sequence. Any absent view stops the
 * sequence with a NullPointerException naming that id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class PinFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinView pinView;

  /**
   * Nested binding over the child with id progress. Its root must be a FrameLayout containing the
   * loadingProgress bar.
   */
  @NonNull
  public final LoadingProgressBinding progressBinding;

  /**
   * A second ProgressBar, distinct from the one held by progressBinding.
   */
  @NonNull
  public final ProgressBar progressBarBtn;

  @NonNull
  public final Button sendRepeatBtn;

  @NonNull
  public final TextView textEnterSmsCode;

  @NonNull
  public final TextView textEnterSmsCodeInfo;

  @NonNull
  public final TextView textInvalidCode;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final ToolbarViewBase toolbar;

  private PinFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull PinView pinView,
      @NonNull LoadingProgressBinding progressBinding, @NonNull ProgressBar progressBarBtn,
      @NonNull Button sendRepeatBtn, @NonNull TextView textEnterSmsCode,
      @NonNull TextView textEnterSmsCodeInfo, @NonNull TextView textInvalidCode,
      @NonNull TextView textTimer, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.progressBinding = progressBinding;
    this.progressBarBtn = progressBarBtn;
    this.sendRepeatBtn = sendRepeatBtn;
    this.textEnterSmsCode = textEnterSmsCode;
    this.textEnterSmsCodeInfo = textEnterSmsCodeInfo;
    this.textInvalidCode = textInvalidCode;
    this.textTimer = textTimer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes layout params to inflation. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View because the nested bind checks its type instead.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // If the nested view lacks its bar, the exception comes from LoadingProgressBinding.bind and
      // names loadingProgress, not progress. The remaining lookups then never run.
      LoadingProgressBinding progressBinding = LoadingProgressBinding.bind(progress);

      id = R.id.progressBarBtn;
      ProgressBar progressBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBtn == null) {
        break missingId;
      }

      id = R.id.sendRepeatBtn;
      Button sendRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRepeatBtn == null) {
        break missingId;
      }

      id = R.id.textEnterSmsCode;
      TextView textEnterSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (textEnterSmsCode == null) {
        break missingId;
      }

      id = R.id.textEnterSmsCodeInfo;
      TextView textEnterSmsCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textEnterSmsCodeInfo == null) {
        break missingId;
      }

      id = R.id.textInvalidCode;
      TextView textInvalidCode = ViewBindings.findChildViewById(rootView, id);
      if (textInvalidCode == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PinFragmentBinding((ConstraintLayout) rootView, pinView, progressBinding,
          progressBarBtn, sendRepeatBtn, textEnterSmsCode, textEnterSmsCodeInfo, textInvalidCode,
          textTimer, toolbar);
    }
    // id still holds the last id tried. For example, if textTimer is absent after the seven
    // earlier lookups succeed, the message reports textTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is itself an AppCompatTextView, with no child lookups. bind casts the
 * given root and stores it twice, as rootView and as textView, so both fields point to the same
 * object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, so setting text here changes the root view.
   */
  @NonNull
  public final AppCompatTextView textView;

  private ItemQuizQuestionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizQuestionBinding bind(@NonNull View rootView) {
    // Throws with message "rootView" for a null argument despite the @NonNull annotation, so the
    // failure names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemQuizQuestionBinding((AppCompatTextView) rootView, textView);
  }
}

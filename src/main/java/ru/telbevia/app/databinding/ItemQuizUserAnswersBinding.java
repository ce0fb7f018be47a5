/*
 * Binds two text views under a ConstraintLayout root. inflate inflates and optionally attaches the
 * layout, then calls bind, which looks up tvResult before tvTitle. It builds the binding only when
 * both are found, and otherwise throws NullPointerException naming the first id that was absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemQuizUserAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id tvResult, and titleText below from tvTitle; the field names do not match the
   * ids.
   */
  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemQuizUserAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView resultText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizUserAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_user_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizUserAnswersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With both views missing, the message names tvResult, since its lookup runs first and breaks
    // out at once.
    missingId: {
      id = R.id.tvResult;
      AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only if both lookups returned non-null; a root that is not a ConstraintLayout
      // fails this cast.
      return new ItemQuizUserAnswersBinding((ConstraintLayout) rootView, resultText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing view after the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to an answer-item layout whose root must be a ConstraintLayout and which
 * holds one child view with id incContent. Callers either use inflate, which builds the view and
 * then calls bind, or call bind directly on a view they already hold. Both paths end in the
 * private constructor, so every instance has non-null fields.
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

public final class ItemKt3AnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemKt3QuestionAnswerContentBinding content;

  private ItemKt3AnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemKt3QuestionAnswerContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still lets parent shape
    // the layout parameters. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_kt3_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3AnswerItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.incContent;
      View incContent = ViewBindings.findChildViewById(rootView, id);
      if (incContent == null) {
        break missingId;
      }
      ItemKt3QuestionAnswerContentBinding content = ItemKt3QuestionAnswerContentBinding.bind(incContent);

      // The cast needs the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException.
      return new ItemKt3AnswerItemBinding((ConstraintLayout) rootView, content);
    }
    // Reached only when incContent is absent. getResourceName turns the number into a readable
    // name of the form package:id/incContent for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

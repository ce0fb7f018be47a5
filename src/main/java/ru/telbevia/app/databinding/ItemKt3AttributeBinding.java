/*
 * Binds a two-text row: a ConstraintLayout root with a name text view and a value text view.
 * inflate creates the view and hands it to bind. bind looks up tvName and then tvValue, and it
 * builds the binding only when both are found. As a result, neither public field needs a null
 * check.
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

public final class ItemKt3AttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView valueView;

  private ItemKt3AttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView valueView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3AttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added only on request. A null parent is allowed only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.item_kt3_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3AttributeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.tvName;
      // The lookup is generic, so Java casts at this assignment. A view under tvName that is not
      // an AppCompatTextView fails here with ClassCastException rather than being skipped.
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what makes the error precise. If tvName is found but
      // tvValue is not, the break leaves id at R.id.tvValue, and the message names tvValue.
      id = R.id.tvValue;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new ItemKt3AttributeBinding((ConstraintLayout) rootView, nameView, valueView);
    }
    // The exception is a NullPointerException whose text is the fixed prefix followed by the
    // resource name, for example package:id/tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_profile_bonus_more_info_question_list layout, whose root is a LinearLayout, and
 * exposes its single RecyclerView with ID bonusRecycler. inflate builds the view tree and hands it
 * to bind. bind looks up that child and throws if it is absent, and the constructor is private, so
 * every instance holds non-null views.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProfileBonusMoreInfoQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView bonusRecycler;

  private ItemProfileBonusMoreInfoQuestionListBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView bonusRecycler) {
    this.root = root;
    this.bonusRecycler = bonusRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemProfileBonusMoreInfoQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout root rather than parent;
    // parent still supplies layout params, and attachment happens separately below.
    View root = inflater.inflate(R.layout.item_profile_bonus_more_info_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBonusMoreInfoQuestionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonusRecycler;
      RecyclerView bonusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bonusRecycler == null) {
        break missingId;
      }

      return new ItemProfileBonusMoreInfoQuestionListBinding((LinearLayout) rootView, bonusRecycler
          );
    }
    // Reached only when the lookup above returned null; id still holds R.id.bonusRecycler, so the
    // message ends with "id/bonusRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

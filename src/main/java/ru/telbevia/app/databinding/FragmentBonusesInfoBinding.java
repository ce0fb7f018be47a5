/*
 * Binds the bonuses information screen, a LinearLayout holding a toolbar and a RecyclerView for
 * the info list. inflate creates the view and passes it to bind, which must find both children
 * before constructing the binding.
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
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentBonusesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from R.id.bonusesCardInfoListRecycler; the field name differs from the id, so searching
   * the layout for infoListRecycler finds nothing.
   */
  @NonNull
  public final RecyclerView infoListRecycler;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentBonusesInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView infoListRecycler, @NonNull ToolbarViewBase toolbar) {
    this.rootLayout = rootLayout;
    this.infoListRecycler = infoListRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBonusesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the view is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonuses_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusesInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bonusesCardInfoListRecycler;
      RecyclerView infoListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoListRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout; a missing toolbar
      // leaves id at R.id.toolbar for the message below.
      return new FragmentBonusesInfoBinding((LinearLayout) rootView, infoListRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

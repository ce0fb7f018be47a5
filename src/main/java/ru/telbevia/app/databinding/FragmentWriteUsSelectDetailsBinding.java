/*
 * Binds fragment_write_us_select_details, a LinearLayout root with a RecyclerView of selections
 * and a toolbar. inflate builds the tree without attaching, adds it to the parent only on request,
 * then calls bind. bind resolves the recycler before the toolbar and either returns a complete
 * holder or throws naming the absent view.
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

public final class FragmentWriteUsSelectDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerSelections;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Private constructor; bind is the only path to it, and bind passes only non-null views.
   */
  private FragmentWriteUsSelectDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSelections, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.recyclerSelections = recyclerSelections;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteUsSelectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_us_select_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteUsSelectDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the failure path; falling through to the return is the only
    // success path.
    missingId: {
      id = R.id.recyclerSelections;
      RecyclerView recyclerSelections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelections == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentWriteUsSelectDetailsBinding((LinearLayout) rootView, recyclerSelections,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message-subject screen's layout: two included layouts (contact-us and loading
 * progress) become nested bindings, and a list, a scroll view and a toolbar become direct fields.
 * inflate creates the root and calls bind, which checks the ids in constructor order and throws
 * naming the first one it cannot find. A returned instance therefore has every field non-null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentMessageSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included contact-us layout, built by that binding's own bind from the
   * included View.
   */
  @NonNull
  public final ViewContactUsBinding contactUs;

  @NonNull
  public final LoadingProgressBinding progressView;

  @NonNull
  public final RecyclerView recyclerSubjectMessages;

  /**
   * Holds only the scroll view found by id; which of the other views sit inside it is set by the
   * layout, not here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentMessageSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewContactUsBinding contactUs, @NonNull LoadingProgressBinding progressView,
      @NonNull RecyclerView recyclerSubjectMessages, @NonNull NestedScrollView scrollView,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.progressView = progressView;
    this.recyclerSubjectMessages = recyclerSubjectMessages;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves this block with id set to that lookup's id; the code after the
    // block turns it into the exception.
    missingId: {
      id = R.id.contactUs;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      // Wrapped right after its lookup; if a later lookup fails, this nested binding is discarded.
      ViewContactUsBinding binding_contactUs = ViewContactUsBinding.bind(contactUs);

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progressView = LoadingProgressBinding.bind(progressView);

      id = R.id.recyclerSubjectMessages;
      RecyclerView recyclerSubjectMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubjectMessages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to work.
      return new FragmentMessageSubjectBinding((ConstraintLayout) rootView, binding_contactUs,
          binding_progressView, recyclerSubjectMessages, scrollView, toolbar);
    }
    // For example, a layout without R.id.scrollView yields a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

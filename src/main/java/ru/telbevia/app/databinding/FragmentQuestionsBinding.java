/*
 * Connects the questions list screen to ten typed view fields. inflate creates
 * R.layout.fragment_questions and hands the root to bind. bind finds the views one by one in a
 * fixed order and builds an instance only if every id resolves. The first id that does not resolve
 * is reported in a NullPointerException. None of the children here is an included layout, so every
 * field holds the view itself rather than a nested binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.app.presentation.utills.autopaginatedrecyclerview.AutoLoadingRecyclerView;

public final class FragmentQuestionsBinding implements ViewBinding {
    /**
     * Root view returned by getRoot, cast to ConstraintLayout in bind.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton askQuestion;

    public final LinearLayout buttonContainer;

    /**
     * Found by its own id. The two radio buttons below are looked up separately from rootView, so
     * bind does not check that they sit inside this group.
     */
    public final RadioGroup leaveReviewFilterContainer;

    public final AppCompatRadioButton leaveReviewGoodFirst;

    public final AppCompatRadioButton leaveReviewNewFirst;

    /**
     * Held as a plain FrameLayout, not as a nested binding like the progress fields on other
     * screens.
     */
    public final FrameLayout progressQuestions;

    /**
     * Typed as AutoLoadingRecyclerView, so the view under this id must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    public final AutoLoadingRecyclerView recyclerQuestions;

    public final NestedScrollView scrollView;

    public final ToolbarViewBase toolbar;

    public final View vDivider;

    private FragmentQuestionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton askQuestion, @NonNull LinearLayout buttonContainer,
            @NonNull RadioGroup leaveReviewFilterContainer,
            @NonNull AppCompatRadioButton leaveReviewGoodFirst,
            @NonNull AppCompatRadioButton leaveReviewNewFirst,
            @NonNull FrameLayout progressQuestions,
            @NonNull AutoLoadingRecyclerView recyclerQuestions,
            @NonNull NestedScrollView scrollView, @NonNull ToolbarViewBase toolbar,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.askQuestion = askQuestion;
        this.buttonContainer = buttonContainer;
        this.leaveReviewFilterContainer = leaveReviewFilterContainer;
        this.leaveReviewGoodFirst = leaveReviewGoodFirst;
        this.leaveReviewNewFirst = leaveReviewNewFirst;
        this.progressQuestions = progressQuestions;
        this.recyclerQuestions = recyclerQuestions;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so inflation can build matching layout params; the root is not
        // attached at this step.
        View root = inflater.inflate(R.layout.fragment_questions, parent, false);
        // Attaching is manual; when attachToParent is true and parent is null, this call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the failure path below can name it.
        int id;
        // Every failed lookup breaks out of this labeled block, so the code after it runs only
        // when some view was not found.
        missingId: {
            id = R.id.askQuestion;
            AppCompatButton askQuestion = ViewBindings.findChildViewById(rootView, id);
            if (askQuestion == null) {
                break missingId;
            }

            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.leaveReviewFilterContainer;
            RadioGroup leaveReviewFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (leaveReviewFilterContainer == null) {
                break missingId;
            }

            id = R.id.leaveReviewGoodFirst;
            AppCompatRadioButton leaveReviewGoodFirst = ViewBindings.findChildViewById(rootView, id);
            if (leaveReviewGoodFirst == null) {
                break missingId;
            }

            id = R.id.leaveReviewNewFirst;
            AppCompatRadioButton leaveReviewNewFirst = ViewBindings.findChildViewById(rootView, id);
            if (leaveReviewNewFirst == null) {
                break missingId;
            }

            id = R.id.progressQuestions;
            FrameLayout progressQuestions = ViewBindings.findChildViewById(rootView, id);
            if (progressQuestions == null) {
                break missingId;
            }

            id = R.id.recyclerQuestions;
            // findChildViewById casts to the declared type, so a plain RecyclerView under this id
            // would throw ClassCastException rather than break out.
            AutoLoadingRecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerQuestions == null) {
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

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; the cast here is the only check of that.
            return new FragmentQuestionsBinding((ConstraintLayout) rootView, askQuestion,
                    buttonContainer, leaveReviewFilterContainer, leaveReviewGoodFirst,
                    leaveReviewNewFirst, progressQuestions, recyclerQuestions, scrollView, toolbar,
                    vDivider);
        }
        // Example: if askQuestion through leaveReviewNewFirst are found but progressQuestions is
        // not, id equals R.id.progressQuestions. Its resource name, in package:type/entry form, is
        // put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

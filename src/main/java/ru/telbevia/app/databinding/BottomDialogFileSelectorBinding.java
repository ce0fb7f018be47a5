/*
 * Gives typed access to the views of the file selector bottom dialog layout, whose root is a
 * FrameLayout. The layout holds a continue button, a message text, three option texts and a
 * progress layer. Inflate builds the tree and passes its root to bind. Bind resolves the six
 * children by ID and either returns a binding whose fields are all set or throws naming the first
 * ID it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDialogFileSelectorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final AppCompatTextView docOption;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView photoOption;

    @NonNull
    public final FrameLayout progressLayer;

    @NonNull
    public final AppCompatTextView videoOption;

    private BottomDialogFileSelectorBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton continueButton, @NonNull AppCompatTextView docOption,
            @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView photoOption,
            @NonNull FrameLayout progressLayer, @NonNull AppCompatTextView videoOption) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.docOption = docOption;
        this.messageText = messageText;
        this.photoOption = photoOption;
        this.progressLayer = progressLayer;
        this.videoOption = videoOption;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens through the addView below,
        // which throws NullPointerException if the flag is true and parent is null.
        View root = inflater.inflate(R.layout.bottom_dialog_file_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogFileSelectorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view. If continueBtn
        // and doc resolve but message does not, the thrown text names message and photo, progress
        // and video are not checked.
        missingId: {
            id = R.id.continueBtn;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.doc;
            AppCompatTextView docOption = ViewBindings.findChildViewById(rootView, id);
            if (docOption == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.photo;
            AppCompatTextView photoOption = ViewBindings.findChildViewById(rootView, id);
            if (photoOption == null) {
                break missingId;
            }

            id = R.id.progress;
            // Typed by assignment: a view under this ID that is not a FrameLayout throws
            // ClassCastException here.
            FrameLayout progressLayer = ViewBindings.findChildViewById(rootView, id);
            if (progressLayer == null) {
                break missingId;
            }

            id = R.id.video;
            AppCompatTextView videoOption = ViewBindings.findChildViewById(rootView, id);
            if (videoOption == null) {
                break missingId;
            }

            // docOption, messageText, photoOption and videoOption are all AppCompatTextView, so
            // reordering these arguments would compile but bind the wrong views. The cast requires
            // a FrameLayout root.
            return new BottomDialogFileSelectorBinding((FrameLayout) rootView, continueButton,
                    docOption, messageText, photoOption, progressLayer, videoOption);
        }
        // The numeric ID is turned into its resource name so the message shows a readable ID; an
        // unknown ID makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package ru.telbevia.app.presentation.utills.imageviewer;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import java.util.List;

import ru.telbevia.app.presentation.utills.imageviewer.listeners.OnImageChangeListener;
import ru.telbevia.app.presentation.utills.imageviewer.loader.ImageLoader;
import ru.telbevia.app.presentation.utills.imageviewer.viewer.dialog.ImageViewerDialog;

/**
 * The dialog is created eagerly in the constructor from the builder's data, so all configuration
 * must be done before build().
 */
public class StfalconImageViewer<t> {

    private Context context;
    private ImageViewerDialog dialog;
    private BuilderData builderData;

    protected StfalconImageViewer(Context context, BuilderData builderData) {
        this.context = context;
        this.builderData = builderData;
        this.dialog = new ImageViewerDialog(context, builderData);
    }

    public void close() {
        dialog.close();
    }

    public void show() {
        showWithAnimation(true);
    }

    /**
     * An empty image list shows nothing; it only logs a warning.
     */
    public void showWithAnimation(boolean isAnimatedShow) {
        if (!builderData.getImages().isEmpty()) {
            dialog.show(isAnimatedShow);
        } else {
            Log.w("FRESCOLIB", "Images list cannot be empty! Viewer ignored.");
        }
    }


    /**
     * Changes the transition image on the already created dialog, after build().
     */
    public void setTransitionImage(ImageView transition) {
        dialog.updateTransitionImage(transition);
    }

    /**
     * Builder class that help to customize the image viewer.
     *
     */
    public static class Builder<T> {

        /**
         * Used to resolve color and dimension resources at setter call time.
         */
        private Context context;

        private BuilderData builderData;

        /**
         * Constructor.
         *
         * @param builderImages List of images to view.
         * @param builderLoader Custom loader to load images into the ImageView.
         */
        public Builder(Context context, List<T> builderImages, ImageLoader<T> builderLoader) {
            this.context = context;
            this.builderData = new BuilderData<>(builderImages, builderLoader);
        }

        /**
         * The method creates a new instance and returns it.
         *
         * @return Returns a new {@link StfalconImageViewer} instance.
         */
        public StfalconImageViewer<T> build() {
            // Every viewer built by this builder gets the same BuilderData object, not a copy.
            return new StfalconImageViewer<>(context, builderData);
        }

        /**
         * Sets the viewer background color.
         *
         * @param backgroundColor int
         * @return Returns initiated {@link Builder} instance.
         */
        public Builder<T> setBackgroundColor(@ColorInt int backgroundColor) {
            this.builderData.setBackgroundColor(backgroundColor);
            return this;
        }

        public Builder<T> setBackgroundColorResource(@ColorRes int backgroundColor) {
            // Resolves the resource to a color int right away, using the builder's context.
            return setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        }

        public Builder<T> setOverlayEnabled(boolean isOverlayEnabled) {
            this.builderData.setZoomEnabled(isOverlayEnabled);
            return this;
        }

        /**
         * Sets the image change listener.
         *
         * @param onImageChangeListener {@link OnImageChangeListener} instance.
         * @return Returns initiated {@link Builder} instance.
         */
        public Builder<T> setImageChangeListener(OnImageChangeListener onImageChangeListener) {
            // A later call replaces the earlier listener.
            this.builderData.setImageChangeListener(onImageChangeListener);
            return this;
        }

        /**
         * Sets the separation between images in the viewer.
         *
         * @param imageMargin Dimension resource
         * @return Returns initiated {@link Builder} instance.
         */
        public Builder<T> setImageMargin(@DimenRes int imageMargin) {
            this.builderData.setStartPosition(Math.round(context.getResources().getDimension(imageMargin)));
            return this;
        }

        /**
         * Sets the view position in the images list that will be used to initiate the viewer pager.
         *
         * @param startPosition int
         * @return Returns initiated {@link Builder} instance.
         */
        public Builder<T> setStartPosition(int startPosition) {
            this.builderData.setCurrentPosition(startPosition);
            return this;
        }

        /**
         * Sets the image used in a custom image animated transition.
         *
         * @param transitionImage ImageView
         * @return Returns initiated {@link Builder} instance.
         */
        public Builder<T> setTransitionImage(ImageView transitionImage) {
            this.builderData.setTransitionImage(transitionImage);
            return this;
        }

        public Builder<T> setOverlayView(View overlayView) {
            this.builderData.setTransitionView(overlayView);
            return this;
        }
    }


}

// Stand-in for Yandex MapKit runtime's ImageProvider (com.yandex.runtime.image, not served): an icon for a map object, from a drawable resource or a bitmap.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class ImageProvider {

    /** A key that is the same for the same image. */
    public abstract String getId();

    public abstract Bitmap getImage();

    /** The drawable drawn at its own size (1 px where it has none); vector drawables included. */
    public static ImageProvider fromResource(final Context context, final int resourceId) {
        return new ImageProvider() {
            @Override
            public String getId() {
                return "resource:" + resourceId;
            }

            @Override
            public Bitmap getImage() {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                int width = Math.max(1, drawable == null ? 1 : drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable == null ? 1 : drawable.getIntrinsicHeight());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (drawable != null) {
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(new Canvas(bitmap));
                }
                return bitmap;
            }
        };
    }

    public static ImageProvider fromBitmap(final Bitmap bitmap) {
        return new ImageProvider() {
            @Override
            public String getId() {
                return "bitmap:" + System.identityHashCode(bitmap);
            }

            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }
}

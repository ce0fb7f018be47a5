/*
 * Renders data as an EAN-13 barcode into an ImageView. showBarcode picks a size, encodeBarcode
 * asks ZXing for a bit matrix and paints it black on white into a bitmap, and chooseCharset adds a
 * UTF-8 hint only when the text holds a character above 255.
 */
package ru.telbevia.app.presentation.utills;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeClass {

    private Bitmap encodeBarcode(String contents, BarcodeFormat format,
                                 int desiredWidth, int desiredHeight) throws WriterException {
        Bitmap bitmap = null;

        if (contents == null) {
            return null;
        }
        String encoding = chooseCharset(contents);

        Map<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            // A null hints map leaves the charset to the writer's default; when the writer throws
            // IllegalArgumentException the method returns null, which showBarcode hands to the
            // view.
            result = writer.encode(contents, format, desiredWidth,
                    desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return bitmap;
        }
        // Uses the matrix's own size, which can differ from the requested one.
        int width = result.getWidth();
        int height = result.getHeight();

        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            // Row-major layout: with width 300, pixel (5, 2) lands at index 605.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static String chooseCharset(CharSequence contentsCharSequence) {
        String encoding = null;
        for (int i = 0; i < contentsCharSequence.length(); i++) {
            // Any char above 255 lies outside ISO-8859-1, so the loop stops at the first one and
            // asks for UTF-8.
            if (contentsCharSequence.charAt(i) > 255) {
                encoding = "UTF-8";
                break;
            }
        }
        return encoding;
    }

    public void showBarcode(String mData, ImageView barcodeImageView, boolean scale) {
        try {
            if (scale) {
                Resources r = barcodeImageView.getContext().getResources();
                // Integer division of dpi by 160, floored at 1: 480 dpi gives 3, while 120 dpi
                // gives 0 and becomes 1, avoiding division by zero below.
                int px = Math.max(1, r.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
                int wpx, hpx;
                // Before layout the measured size is 0, so the default is used; a view measured
                // 900 pixels wide at 480 dpi yields 300.
                if (barcodeImageView.getMeasuredWidth() > 0) {
                    wpx = barcodeImageView.getMeasuredWidth() / px;
                } else {
                    wpx = 300;
                }
                if (barcodeImageView.getMeasuredHeight() > 0) {
                    hpx = barcodeImageView.getMeasuredHeight() / px;
                } else {
                    hpx = 150;
                }
                // Prefixing "" turns a null mData into the text "null", so the null branch in
                // encodeBarcode is not reached from here.
                Bitmap bitmapBarcode = encodeBarcode("" + mData,
                        BarcodeFormat.EAN_13, wpx,
                        hpx);
                barcodeImageView.setImageBitmap(bitmapBarcode);
            } else {
                Bitmap bitmapBarcode = encodeBarcode("" + mData,
                        BarcodeFormat.EAN_13, 300, 150);
                barcodeImageView.setImageBitmap(bitmapBarcode);
            }

        } catch (WriterException e) {
            // A WriterException is only printed; the view keeps its previous image.
            e.printStackTrace();
        }
    }
}

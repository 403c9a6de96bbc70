// Stand-in for libpag's org.libpag.PAGImage: an image to put in a PAG image layer. Keeps the
// bitmap it was made from; nothing is decoded or rendered.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** null for a null bitmap, as the library answers for an image it cannot make. */
    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }
}

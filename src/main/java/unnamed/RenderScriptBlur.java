/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur and returns the same bitmap object.
 * The input pixels are copied into a script allocation, blurred into a second allocation of the
 * same type, then copied back over the source.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public abstract class RenderScriptBlur {
    public static Bitmap blur(Context context, Bitmap src, int radius) {
        RenderScript renderScript = null;
        Allocation allocationIn = null;
        Allocation allocationOut = null;
        ScriptIntrinsicBlur blurScript = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // USAGE_SCRIPT without mipmaps gives an allocation the script can read directly,
            // filled from the bitmap's pixels.
            allocationIn = Allocation.createFromBitmap(renderScript, src, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            allocationOut = Allocation.createTyped(renderScript, allocationIn.getType());
            // U8_4 means four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            blurScript.setInput(allocationIn);
            // The intrinsic accepts radii above 0 and up to 25; other values make setRadius throw.
            blurScript.setRadius(radius);
            blurScript.forEach(allocationOut);

            // This overwrites src, so the caller's bitmap must be mutable, and the returned value
            // is src itself.
            allocationOut.copyTo(src);
        } finally {
            // Cleanup runs in finally, so a failure partway still frees whatever was created.
            // Only this RenderScript context is destroyed; other contexts in the process are left
            // untouched.
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (allocationIn != null) {
                allocationIn.destroy();
            }
            if (allocationOut != null) {
                allocationOut.destroy();
            }
            if (blurScript != null) {
                blurScript.destroy();
            }
        }
        return src;
    }
}

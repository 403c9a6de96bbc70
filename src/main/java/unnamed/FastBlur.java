/*
 * Blurs an Android bitmap with stack blur, smoothing each RGB channel with a triangular weighted
 * window. A ring buffer holding the 2*radius+1 window entries, plus running totals for the
 * window's left half (out sums) and right half (in sums), lets each one-pixel step update the
 * weighted sum in constant time. The same bitmap is written back and returned, and its alpha bytes
 * are kept.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public abstract class FastBlur {
    // Stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // When reuse is not allowed, the blur works on a mutable copy so the caller's bitmap stays
        // unchanged. The copy is made before the radius check, and a radius below 1 returns null.
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // div is the window length; radius 2 gives 5 entries.
        int div = radius + radius + 1;
        int[] red = new int[size];
        int[] green = new int[size];
        int[] blue = new int[size];
        int[] limits = new int[Math.max(width, height)];
        // divSum is the total of the triangular weights, ((div+1)/2)^2; for radius 2 it is 3*3 =
        // 9, from weights 1+2+3+2+1. divTable turns a weighted sum of 0..255 values into its
        // average by lookup instead of division. The largest sum is 255*divSum, so divSum*256
        // entries cover it.
        int divSum = (div + 1) >> 1;
        divSum *= divSum;
        int[] divTable = new int[divSum * 256];
        for (int i = 0; i < divSum * 256; i++) {
            divTable[i] = i / divSum;
        }
        // stack is the ring buffer of window entries, each holding red, green and blue.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int radiusPlusOne = radius + 1;
        int index = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // Seeds the window for the row's first pixel. Positions left of the edge repeat column
            // 0, and positions past the last column repeat column maxX. Weights are radius+1-|i|,
            // for example 1,2,3,2,1 for radius 2. Entries at or left of the centre go into the out
            // sums, and entries to the right go into the in sums.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[index + Math.min(maxX, Math.max(i, 0))];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(i);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            // stackPointer marks the ring slot of the window's centre.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                // Writes the averaged sum for the current pixel, then slides the window one step
                // right.
                red[index] = divTable[rSum];
                green[index] = divTable[gSum];
                blue[index] = divTable[bSum];
                // Subtracting the out sums lowers the weight of every entry at or left of the
                // centre by one.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                // The slot radius behind the centre holds the entry that leaves the window. It is
                // removed from the out sums and reused for the pixel radius+1 to the right,
                // clamped to the last column.
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // The clamped column indices are the same on every row, so they are computed on
                // the first row only and cached in limits.
                if (y == 0) {
                    limits[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowOffset + limits[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                // Adding the in sums, which now include the new pixel, raises every right-side
                // weight by one, so the triangle is centred on the next pixel.
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                // After the pointer advances, the new centre entry moves from the in half to the
                // out half.
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                index++;
            }
            rowOffset += width;
        }
        for (int x = 0; x < width; x++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // offset starts radius rows above the top and is clamped to row 0, so the column seed
            // repeats the top pixel in the same way that the row seed repeats the left one.
            int offset = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int position = Math.max(0, offset) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[position];
                entry[1] = green[position];
                entry[2] = blue[position];
                int weight = radiusPlusOne - Math.abs(i);
                rSum += red[position] * weight;
                gSum += green[position] * weight;
                bSum += blue[position] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                // The offset stops advancing at row maxY, so in an image shorter than the radius
                // the seed repeats the last row instead of reading past it.
                if (i < maxY) {
                    offset += width;
                }
            }
            int target = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // Keeps the pixel's alpha byte and replaces its RGB bytes with the averaged
                // channels.
                pixels[target] = pixels[target] & ~0xffffff | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // Row offsets radius+1 below, clamped to the last row and pre-multiplied by width,
                // are cached on the first column. This reuses limits, which the horizontal pass no
                // longer needs.
                if (x == 0) {
                    limits[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source = x + limits[y];
                entry[0] = red[source];
                entry[1] = green[source];
                entry[2] = blue[source];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                target += width;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}

/*
 * Holds a one-byte-per-pixel image in row-major order, with pixel (x, y) at data[y * width + x],
 * and derives new frames from it. rotate picks one of three static routines, each writing a fresh
 * array. cropSubsampled copies a rectangle while keeping every subSample-th pixel. Neither method
 * changes this frame.
 */
package unnamed;

import android.graphics.Rect;

public class GrayFrame {
    public byte[] data;
    public int width, height;

    public GrayFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /**
     * Only 90, 180 and 270 produce a rotation. 0 and any other value return this same frame, not a
     * copy. 90 and 270 swap width and height.
     */
    public GrayFrame rotate(int rotation) {
        switch (rotation) {
            case 0:
                return this;
            case 90:
                return new GrayFrame(rotate90(data, width, height), height, width);
            case 180:
                return new GrayFrame(rotate180(data, width, height), width, height);
            case 270:
                return new GrayFrame(rotate270(data, width, height), height, width);
            default:
                return this;
        }
    }

    /**
     * Rotates clockwise: each source column, read bottom to top, becomes one output row. The 2x2
     * frame a b / c d becomes c a / d b.
     */
    public static byte[] rotate90(byte[] src, int width, int height) {
        final byte[] dst = new byte[width * height];
        int p = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                dst[p] = src[y * width + x];
                p++;
            }
        }
        return dst;
    }

    /**
     * Reversing the pixel order turns the frame upside down and mirrors it, which is a 180-degree
     * turn.
     */
    public static byte[] rotate180(byte[] src, int width, int height) {
        final int size = width * height;
        final byte[] dst = new byte[size];

        int p = width * height - 1;
        for (int i = 0; i < size; i++) {
            dst[p] = src[i];
            p--;
        }
        return dst;
    }

    /**
     * Uses the same walk as rotate90 but fills from the last index backward, so the result is the
     * rotate90 output reversed. a b / c d becomes b d / a c, a counterclockwise turn.
     */
    public static byte[] rotate270(byte[] src, int width, int height) {
        final int size = width * height;
        final byte[] dst = new byte[size];
        int p = width * height - 1;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                dst[p] = src[y * width + x];
                p--;
            }
        }
        return dst;
    }

    /**
     * Output size is viewport.width() / subSample by viewport.height() / subSample with integer
     * division, sampled from the viewport's top-left pixel. A 10x6 viewport at (4, 2) with
     * subSample 2 gives 5x3, starting at data[4 + 2 * width]. subSample 0 throws
     * ArithmeticException, and the viewport must lie inside the frame or reads run past the rows
     * it belongs to.
     */
    public GrayFrame cropSubsampled(Rect viewport, int subSample) {
        final int subWidth = viewport.width() / subSample;
        final int subHeight = viewport.height() / subSample;
        final byte[] subFrame = new byte[subWidth * subHeight];

        int x = viewport.left;
        int y = viewport.top;

        // Without subsampling, each output row is one contiguous arraycopy of subWidth bytes.
        if (subSample == 1) {
            int p = x + y * width;
            for (int j = 0; j < subHeight; j++) {
                System.arraycopy(data, p, subFrame, j * subWidth, subWidth);
                p += width;
            }
        } else {
            int p = x + y * width;
            for (int j = 0; j < subHeight; j++) {
                int q = j * subWidth;
                int pc = p;
                for (int i = 0; i < subWidth; i++) {
                    subFrame[q] = data[pc];
                    pc += subSample;
                    q++;
                }
                p += width * subSample;
            }
        }

        return new GrayFrame(subFrame, subWidth, subHeight);
    }

    /**
     * Returns the backing array itself, so changes to it affect this frame.
     */
    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

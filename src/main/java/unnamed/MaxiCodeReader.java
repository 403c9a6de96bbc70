package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements BarcodeReader {
    /**
     * Shared empty array. Pure-image sampling locates no finder points, so results carry none.
     */
    public static final ImagePoint[] noPoints = new ImagePoint[0];
    /**
     * The sampled grid is always 30 modules wide and 33 rows high, whatever the image size.
     */
    private static final int matrixWidth = 30;
    private static final int matrixHeight = 33;

    public final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

    /**
     * Locates and decodes a MaxiCode in an image without hints.
     *
     * @throws NotFoundException if a MaxiCode cannot be found
     * @throws FormatException   if a MaxiCode cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    @Override
    public DecodeResult decode(BinaryImage image) throws ChecksumException, FormatException, NotFoundException {
        // Null hints are passed on to the decoder unchanged.
        return decode(image, null);
    }

    @Override
    public DecodeResult decode(BinaryImage image, Map hints)
            throws NotFoundException, ChecksumException, FormatException {
        // The code is always sampled as a pure, unrotated image
        BitGrid bits = sampleBits(image.getBitGrid());
        DecodedData decoderResult = decoder.decode(bits, hints);
        DecodeResult result = new DecodeResult(decoderResult.getText(),
                decoderResult.getRawBytes(),
                noPoints,
                BarcodeFormat.MAXICODE);

        // The error count is always recorded. The level is recorded only when the decoder reports
        // one.
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * This reader changes no state of its own while decoding, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Samples the code from a "pure" image -- that is, a monochrome image
     * which contains only an unrotated, unskewed image of a code, with some white border
     * around it.
     */
    private static BitGrid sampleBits(BitGrid image) throws NotFoundException {
        int[] enclosingRectangle = image.getEnclosingRectangle();
        // A null rectangle means there is no code area to sample, and it is reported as not found.
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits
        BitGrid bits = new BitGrid(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // Samples the centre of each row. With height 66, row 0 reads (0 + 33) / 33 = 1 and
            // row 32 reads (2112 + 33) / 33 = 65. The min keeps the read inside the rectangle.
            int iy = top + Math.min((y * height + height / 2) / matrixHeight, height - 1);
            for (int x = 0; x < matrixWidth; x++) {
                // odd rows are shifted by half a module
                int ix = left + Math.min((x * width + width / 2 +
                        (y & 0x01) * width / 2) / matrixWidth, width - 1);
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }


}

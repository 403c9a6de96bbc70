/*
 * Picks a concrete writer for the requested barcode format and hands the whole request to it. Each
 * call builds a fresh writer instance, so no writer state carries over between calls, and
 * contents, size and hints pass through unchanged.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Map;

public final class BarcodeWriterFactory implements BarcodeWriter {

    @Override
    public BarcodeMatrix encode(String contents,
                                        BarcodeFormat format,
                                        int width, int height,
                                        Map hints) throws WriterException {

        BarcodeWriter writer;
        // Thirteen formats map to their own writer; for example QR_CODE builds a QrCodeWriter, and
        // that writer's result is returned as is. A null format makes the switch throw
        // NullPointerException.
        switch (format) {
            case EAN_8:
                writer = new Ean8Writer();
                break;
            case UPC_E:
                writer = new UpcEWriter();
                break;
            case EAN_13:
                writer = new Ean13Writer();
                break;
            case UPC_A:
                writer = new UpcAWriter();
                break;
            case QR_CODE:
                writer = new QrCodeWriter();
                break;
            case CODE_39:
                writer = new Code39Writer();
                break;
            case CODE_93:
                writer = new Code93Writer();
                break;
            case CODE_128:
                writer = new Code128Writer();
                break;
            case ITF:
                writer = new ItfWriter();
                break;
            case PDF_417:
                writer = new Pdf417Writer();
                break;
            case CODABAR:
                writer = new CodabarWriter();
                break;
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                break;
            case AZTEC:
                writer = new AztecWriter();
                break;
            // Any other format is passed to FormatErrorHelper.report and, if that returns, the
            // method returns null, so callers must handle a null matrix.
            default:
                FormatErrorHelper.report("No encoder available for format ", format);
                return null;
        }

        return writer.encode(contents, format, width, height, hints);

    }

}

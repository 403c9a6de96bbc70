// Stand-in for libpag's org.libpag.PAGFile: a loaded .pag file. The format is not parsed (no
// renderer here): Load checks that the file or asset is there and gives a file with no layers,
// size 0 x 0, no editable texts or images. A file that is not there gives null, as in the library.
package org.libpag;

import android.content.res.AssetManager;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private int timeStretchMode = 0;
    private long duration = 0L;

    private PAGFile(String path) {
        super(path, 0, 0);
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile(path) : null;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) return null;
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public int numTexts() {
        return 0;
    }

    public int numImages() {
        return 0;
    }

    /** The text data of the editable text layer at [index]; null: no such layer. */
    public PAGText getTextData(int index) {
        return null;
    }

    /** Replaces the text of the editable text layer at [index]: this file has none, nothing changes. */
    public void replaceText(int index, PAGText text) {
    }

    /** Replaces the image of the editable image layer at [index]: this file has none, nothing changes. */
    public void replaceImage(int index, PAGImage image) {
    }

    public void setTimeStretchMode(int mode) {
        timeStretchMode = mode;
    }

    /** Duration in microseconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }
}

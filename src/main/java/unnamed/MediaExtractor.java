/*
 * Declares an extractor's calls over ExtractorInput; sniff and readSample may throw IOException,
 * while init, seek and release declare no checked exceptions.
 */
package unnamed;

import java.io.IOException;

public interface MediaExtractor {

    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int readSample(ExtractorInput input, SeekPositionHolder seekPosition)
            throws IOException;

    void seek(long position, long timeUs);

    void release();

}

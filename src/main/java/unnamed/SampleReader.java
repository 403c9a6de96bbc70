/*
 * Sample sink that discards all media: format and metadata calls do nothing, and sample data is
 * skipped or read into a reused scratch buffer.
 */
package unnamed;

import java.io.IOException;

public final class SampleReader implements SampleSink {

  public final byte[] buffer;

  public SampleReader() {
    this.buffer = new byte[4096];
  }

  @Override
  public void appendSampleData(ParsableByteArray data, int size, int offset) {
    data.skipBytes(size);
  }

  @Override
  public void setFormat(com.google.android.exoplayer2.m format) {}

  @Override
  public void sampleMetadata(
      long timeUs, int flags, int size, int remaining, SampleSink.CryptoData cryptoData) {}

  @Override
  public int readSampleData(
      ExtractorInput input, int size, boolean allowEndOfStream, int offset) throws IOException {
    // Each call reads at most 4096 bytes, so a 10000-byte request returns at most 4096 and the
    // caller must call again.
    int bytesToRead = Math.min(buffer.length, size);
    int bytesRead = input.read(buffer, 0, bytesToRead);
    // End of input is reported as -1 only when allowed; otherwise Assertions.fail runs and 0 is
    // returned.
    if (bytesRead == -1) {
      if (allowEndOfStream) {
        return -1;
      }
      Assertions.fail();
      bytesRead = 0;
    }
    return bytesRead;
  }
}

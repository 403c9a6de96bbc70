/*
 * Seek map that turns a requested time into one or two seek points from a stream's seek table of
 * sample numbers and positions. It converts the time to a sample number and does a floor search in
 * the table. If that entry does not hit the time exactly and is not the last one, the next entry
 * is returned as well.
 */
package unnamed;

public final class SampleTableSeekMap implements Seekable {

  public final StreamInfo sampleTable;
  public final long startOffset;

  public SampleTableSeekMap(StreamInfo sampleTable, long startOffset) {
    this.sampleTable = sampleTable;
    this.startOffset = startOffset;
  }

  public final SeekPosition createSeekPoint(long timeUs, long index) {
    // Turns a sample count into microseconds and makes the position absolute; for example, 44100
    // samples at 44100 Hz gives 1000000 us.
    timeUs = timeUs * 1000000L / sampleTable.sampleRate;
    index = startOffset + index;
    return new SeekPosition(timeUs, index);
  }

  @Override
  public Seekable.Points getSeekPoints(long timeUs) {
    Checks.checkStateNotNull(sampleTable.seekTable);
    StreamInfo ref = sampleTable;
    StreamInfo.SeekTable offsets = ref.seekTable;
    long[] timeUsArray = offsets.samples;
    long[] indexArray = offsets.positions;
    long time = ref.getSampleNumber(timeUs);
    int index = LongArrays.binarySearchFloor(timeUsArray, time, true, false);
    long sample = 0, position = 0;
    // A result of -1 means no entry was found, so the first point falls back to sample 0 at the
    // start offset.
    if (index != -1) {
      sample = timeUsArray[index];
      position = indexArray[index];
    }
    ly4Check:
    {
    }
    SeekPosition first = createSeekPoint(sample, position);
    if (first.timeUs == timeUs || index == timeUsArray.length - 1) {
      return new Seekable.Points(first);
    }
    // The exact time was not hit, so the following table entry is returned as well.
    index += 1;
    sample = timeUsArray[index];
    position = indexArray[index];
    return new Seekable.Points(first, createSeekPoint(sample, position));
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return sampleTable.getDurationUs();
  }

}

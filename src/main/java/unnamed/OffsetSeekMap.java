/*
 * Timed content that forwards every query to a wrapped source and shifts times by a fixed offset.
 * Times coming back are moved later by offsetUs, and positions passed in are moved earlier by it.
 * Each query checks that the source is not null, so setSource must run before any query; clear
 * drops the source again.
 */
package unnamed;

import java.util.List;

public abstract class OffsetSeekMap extends TimedBuffer implements TimedContent {

  public TimedContent source;
  public long offsetUs;

  @Override
  public long getTime(int periodIndex) {
    return Checks.checkNotNull(source).getTime(periodIndex) + offsetUs;
  }

  @Override
  public int getTimeCount() {
    return Checks.checkNotNull(source).getTimeCount();
  }

  @Override
  public int getTimeIndex(long positionUs) {
    // For example, with offset 1000 a position of 1500 asks the source for 500.
    return Checks.checkNotNull(source).getTimeIndex(positionUs - offsetUs);
  }

  @Override
  public List getItems(long positionUs) {
    return Checks.checkNotNull(source).getItems(positionUs - offsetUs);
  }

  @Override
  public void clear() {
    super.clear();
    source = null;
  }

  // An offset of Long.MAX_VALUE means the start position is used as the offset.
  public void setSource(long startPositionUs, TimedContent source, long offsetUs) {
    this.timeUs = startPositionUs;
    this.source = source;
    this.offsetUs = offsetUs == Long.MAX_VALUE ? startPositionUs : offsetUs;
  }

}

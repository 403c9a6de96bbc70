/*
 * Contract for time arithmetic, clamping and flooring on long timestamps, plus seek lookup, end
 * time and a live flag.
 */
package unnamed;

public interface TimeScale {
  long subtractDuration(long time, long duration);

  long getEndTime();

  long scaleDown(long time);

  long clampTo(long time, long other);

  SeekTarget getSeekPoints(long timeUs);

  boolean isLive();

  long multiplyBy(long time, long factor);

  long floorTo(long time);

  long divideBy(long time, long factor);

  long addDuration(long time, long duration);
}

/*
 * Tracks how fast a counter grows per millisecond of uptime. start and stop give the average over
 * the whole span, sample refreshes a windowed rate at most once per intervalMillis, and reset
 * clears both.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedMeter implements SpeedCalculator, SpeedSampler {
    public int intervalMillis = 1000;
    public long lastTick;
    public long startTime;

    public long startValue;
    public long lastValue;

    public int rate;
    @Override
    public void start(long value) {
        startTime = SystemClock.uptimeMillis();
        startValue = value;
    }

    @Override
    public void stop(long value) {
        // If start was never called, startTime is 0, so stop returns and leaves rate unchanged.
        if(startTime <= 0) {
            return;
        }

        long delta = value - startValue;
        // Clearing lastTick makes the next sample open a fresh window.
        lastTick = 0;
        long time = SystemClock.uptimeMillis() - startTime;
        // With no elapsed time, the raw delta is used instead of dividing by zero.
        if(time <= 0) {
            rate = (int)delta;
        } else {
            rate = (int) (delta / time);
        }
    }

    @Override
    public void sample(long value) {
        if(intervalMillis > 0) {
            if(lastTick == 0) {
                lastTick = SystemClock.uptimeMillis();
                lastValue = value;
                return;
            }
            long delta = SystemClock.uptimeMillis() - lastTick;
            // A short window is skipped unless rate is still 0 and time has passed. For example,
            // with interval 1000, rate 0 and 300 ms elapsed, the rate is computed early.
            if(delta < intervalMillis && (rate != 0 || delta <= 0)) {
                return;
            }

            // Integer division, so a rise of 5000 over 1000 ms gives 5. A falling counter clamps
            // to 0.
            rate = Math.max(0, rate = (int)((value - lastValue) / delta));
            lastValue = value;
            lastTick = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void reset() {
        rate = 0;
        lastTick = 0;
    }
}

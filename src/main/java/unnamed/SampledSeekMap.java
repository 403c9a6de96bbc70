/*
 * Maps playback times to positions using recorded samples, starting from a (0, startPosition)
 * pair. addSample appends only samples at least 100,000 microseconds past the last one, which
 * keeps timesUs ascending. Lookups use SearchUtil.floorIndex on one list and read the same index
 * from the other.
 */
package unnamed;

public final class SampledSeekMap implements PositionSeeker {

    /**
     * timesUs and positions are parallel: index i of each describes the same sample, so they must
     * always grow together.
     */
    public final LongList timesUs;
    public final LongList positions;
    public final long durationUs;
    public long currentDurationUs;

    /**
     * Time 0 maps to startPosition, so both lists are never empty. The durationUs argument sets
     * the durationUs field and seeds currentDurationUs.
     */
    public SampledSeekMap(long durationUs, long startPosition, long endPosition) {
        this.currentDurationUs = durationUs;
        this.durationUs = durationUs;
        this.timesUs = new LongList();
        this.positions = new LongList();
        this.timesUs.add(0L);
        this.positions.add(startPosition);
    }

    public boolean isNearLastSample(long timeUs) {
        LongList samples = this.timesUs;
        int count = samples.size();
        // Compares against the last time only; the constructor's initial entry guarantees that
        // count is at least one.
        long delta = timeUs - samples.get(count - 1);
        boolean near;
        // A delta below 100,000 us (0.1 s) counts as near, and so does a negative one; for
        // example, with a last time of 500000, a time of 450000 is near.
        if (delta < 100000L) {
            near = true;
        } else {
            near = false;
        }

        return near;
    }

    public void addSample(long timeUs, long position) {
        if (!isNearLastSample(timeUs)) {
            this.timesUs.add(timeUs);
            this.positions.add(position);
        }
    }

    @Override
    public long getTimeForPosition(long position) {
        return this.timesUs.get(SearchUtil.floorIndex(this.positions, position, true, true));
    }

    @Override
    public SeekIndex.SeekResult getSeekPoints(long timeUs) {
        int index = SearchUtil.floorIndex(this.timesUs, timeUs, true, true);
        SeekPosition first = new SeekPosition(this.timesUs.get(index), this.positions.get(index));
        SeekPosition second;
        // An exact hit or the last sample gives one point; otherwise the next sample is added.
        // With times 0, 200000 and 500000, a lookup of 300000 landing on index 1 yields points at
        // 200000 and 500000.
        if (first.timeUs != timeUs && index != this.timesUs.size() - 1) {
            index += 1;
            second = new SeekPosition(this.timesUs.get(index), this.positions.get(index));
        } else {
            second = null;
        }

        SeekIndex.SeekResult result;
        if (second == null) {
            result = new SeekIndex.SeekResult(first);
        } else {
            result = new SeekIndex.SeekResult(first, second);
        }

        return result;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public void setCurrentDurationUs(long newDurationUs){
        this.currentDurationUs = newDurationUs;
    }

    @Override
    public long getCurrentDurationUs(){
        return currentDurationUs;
    }
}

/*
 * Sums a range by splitting it into a partial head block, whole middle blocks and a partial tail;
 * implementors supply the per-range and per-block sums.
 */
package unnamed;

public interface BlockRangeSum {
    int sumBlocks(int fromBlock, int toBlock);

    int sumRange(int from, int to);

    /**
     * Example with blockSize 10, from 3 and end 27: blocks 0 and 2 differ, so the result is
     * sumRange(3, SizeMath.min(10, limit)) + sumBlocks(1, 2) + sumRange(20, 27).
     */
    default int sumRangeByBlocks(int from, int end, int limit, int blockSize) {
        int startBlock = from / blockSize;
        int endBlock = end / blockSize;

        if (startBlock == endBlock)
            return sumRange(from, end);

        SizeMath sizeMath = SizeMath.INSTANCE;

        int head = sumRange(from, sizeMath.min(blockSize * (startBlock + 1), limit));
        int tail = sumRange(blockSize * endBlock, end);

        return head + sumBlocks(startBlock + 1, endBlock) + tail;
    }

    static void init(BlockRangeSum blockRangeSum) {
    }
}

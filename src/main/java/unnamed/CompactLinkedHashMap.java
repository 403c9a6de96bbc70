/*
 * Keeps a HashMapBase's entries in a doubly linked list held in a parallel long array, so
 * iteration follows insertion order or, with accessOrder, most recent access. The superclass hooks
 * for insert, move, resize, clear and allocation each update the links alongside the base arrays,
 * while firstEntry and lastEntry track the list ends. Once the base switches to a delegate map,
 * the links are dropped and a LinkedHashMap with the same ordering takes over.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * HashMapBase变体，保留插入顺序（或访问顺序）
 */
public class CompactLinkedHashMap extends HashMapBase {
    /**
     * Means no neighbour; firstEntry and lastEntry hold it while the list is empty.
     */
    private static final int ENDPOINT = -2;
    public final boolean accessOrder;
    public transient int firstEntry;
    public transient int lastEntry;
    /** 每个条目的链接：高32位为前驱索引+1，低32位为后继索引+1 */
    public transient long[] links;

    /**
     * 创建一个默认预期大小的空实例
     */
    public CompactLinkedHashMap() {
        // Default expected size is three entries.
        this(3);
    }

    /**
     * 创建一个空的LinkedHashMap实例
     *
     * @param expectedSize the expected number of entries
     */
    public CompactLinkedHashMap(int expectedSize) {
        this(expectedSize, false);
    }

    /**
     * 创建一个空的LinkedHashMap实例
     *
     * @param expectedSize 预期条目数
     * @param accessOrder 如果迭代条目的顺序应该是最近访问键的顺序，则为true，如果迭代条目的顺序应该是键最初插入的顺序，则为false
     */
    public CompactLinkedHashMap(int expectedSize, boolean accessOrder) {
        super(expectedSize);
        this.accessOrder = accessOrder;
    }

    public static CompactLinkedHashMap create() {
        return new CompactLinkedHashMap();
    }

    /**
     * 生成一个CompactLinkedHashMap，其底层空间足够容纳给定数量的元素的集合，而不需要调整大小。
     *
     * @param expectedSize 预期要存储在哈希映射中的元素数
     * @return 一个新的空CompactLinkedHashMap，其底层数据结构足以存储{@code expectedSize}个元素
     */
    public static CompactLinkedHashMap createWithExpectedSize(int expectedSize) {
        return new CompactLinkedHashMap(expectedSize);
    }

    @Override
    public int firstEntryIndex() {
        return firstEntry;
    }

    @Override
    public int getSuccessor(int entryIndex) {
        // The low 32 bits hold successor plus one, so a stored 8 decodes to 7 and an unset 0
        // decodes to -1.
        return ((int) getLink(entryIndex)) - 1;
    }

    @Override
    public void init(int expectedSize) {
        super.init(expectedSize);
        this.firstEntry = ENDPOINT;
        this.lastEntry = ENDPOINT;
    }

    @Override
    public void insertEntry(
            int entryIndex,
            Object key,
            Object value,
            int hash,
            int mask) {
        super.insertEntry(entryIndex, key, value, hash, mask);
        // Appends at the tail: on an empty list lastEntry is ENDPOINT, so setLinks makes the new
        // entry firstEntry, and the next call makes it lastEntry.
        setLinks(lastEntry, entryIndex);
        setLinks(entryIndex, ENDPOINT);
    }

    @Override
    public void moveLastEntry(int dstIndex, int mask) {
        // Read before the super call so it names the slot the last entry is moved out of.
        int srcIndex = size() - 1;
        super.moveLastEntry(dstIndex, mask);

        // First unlinks the entry being removed at dstIndex; if another slot was moved into it,
        // that entry takes over its old list position, then the vacated slot's link is zeroed.
        setLinks(getPredecessor(dstIndex), getSuccessor(dstIndex));
        if (dstIndex < srcIndex) {
            setLinks(getPredecessor(srcIndex), dstIndex);
            setLinks(dstIndex, getSuccessor(srcIndex));
        }
        setLink(srcIndex, 0L);
    }

    @Override
    public void resizeEntries(int newCapacity) {
        super.resizeEntries(newCapacity);
        // Arrays.copyOf pads new slots with zero, which decodes to -1 for both neighbours.
        links = Arrays.copyOf(getLinks(), newCapacity);
    }

    public final int getPredecessor(int entry) {
        return ((int) (getLink(entry) >>> 32)) - 1;
    }

    public final long getLink(int i) {
        return getLinks()[i];
    }

    @Override
    public void clear() {
        if (isFull()) {
            return;
        }
        this.firstEntry = ENDPOINT;
        this.lastEntry = ENDPOINT;
        if (links != null) {
            // Only the first size() slots are zeroed, and this happens before super.clear() runs.
            Arrays.fill(links, 0, size(),0L);
        }
        super.clear();
    }

    /**
     * 返回底层{@code long []}，为null时抛出异常。
     */
    public final long[] getLinks() {
        return Objects.requireNonNull(links);
    }

    public final void setLink(int entry, long value) {
        getLinks()[entry] = value;
    }

    public final void setPredecessor(int entry, int pred) {
        long predMask = 0xFFFFFFFFL;
        // Keeps the low successor half and stores pred plus one in the high half; for ENDPOINT
        // (-2) that stores -1, which getPredecessor turns back into -2.
        setLink(entry, (getLink(entry) & predMask) | (((long) (pred + 1)) << 32));
    }

    public final void setLinks(int pred, int succ) {
        // ENDPOINT on either side updates firstEntry or lastEntry instead of writing a link.
        if (pred == ENDPOINT) {
            firstEntry = succ;
        } else {
            setSuccessor(pred, succ);
        }
        if (succ == ENDPOINT) {
            lastEntry = pred;
        } else {
            setPredecessor(succ, pred);
        }
    }

    public final void setSuccessor(int entry, int succ) {
        long succMask = 0xFFFFFFFFL;
        setLink(entry, (getLink(entry) & ~succMask) | ((succ + 1) & succMask));
    }

    @Override
    public void accessEntry(int index) {
        if (accessOrder) {
            // Unlinks the entry and reappends it at the tail, then counts a modification; nothing
            // moves in insertion-order mode.
            setLinks(getPredecessor(index), getSuccessor(index));
            setLinks(lastEntry, index);
            setLinks(index, ENDPOINT);
            incrementModCount();
        }
    }

    @Override
    public int adjustAfterRemove(int indexBeforeRemove, int indexRemoved) {
        // An index at or past the current size() resumes at indexRemoved; any lower index stands
        // unchanged.
        return (indexBeforeRemove >= size()) ? indexRemoved : indexBeforeRemove;
    }

    @Override
    public int allocArrays() {
        int expectedSize = super.allocArrays();
        this.links = new long[expectedSize];
        return expectedSize;
    }

    @Override
    public Map delegateOrNull() {
        Map delegate = super.delegateOrNull();
        if (delegate != null) {
            this.links = null;
        }
        return delegate;
    }

    @Override
    public Map createHashFloodingResistantDelegate(int tableSize) {
        // Load factor 1.0 and the same accessOrder keep the delegate's iteration order rule.
        return new LinkedHashMap(tableSize, 1.0F, accessOrder);
    }

}

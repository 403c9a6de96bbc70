package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * 与集合有关的静态函数
 */
public abstract class CollectionsFactory {

    /**
     * 使用 {@link java.lang.reflect.Array#newInstance(Class, int)}创建一个新数组，其元素类型与给定数组相同
     */
    public static Object[] newArrayOfSameType(Object[] reference, int size) {
        // Uses the runtime class, not the static type, so a String[] passed as Object[] yields a
        // new String[].
        Class<? extends Object[]> newType = reference.getClass();
        Class<? extends Object> componentType = newType.getComponentType();
        // Elements of the new array start as null. A negative size throws
        // NegativeArraySizeException.
        return (Object[]) Array.newInstance(componentType, size);
    }

    /**
     * 创建一个可变的、空的哈希集合实例，并设置预期的大小。
     *
     * @param expectedSize 预期存放的元素个数.
     * @return 一个新的, 空的集合
     */
    public static Set newHashSetWithExpectedSize(int expectedSize) {
        return HashSetBase.createWithExpectedSize(expectedSize);
    }

    /**
     * 创建一个可变的、空的、保留顺序的集合实例，并设置预期的大小。
     *
     * @param expectedSize the number of elements the set is expected to hold
     * @return a new, empty set
     */
    public static Set newLinkedHashSetWithExpectedSize(int expectedSize) {
        return HashSetBase2.createWithExpectedSize(expectedSize);
    }

    /**
     * 创建一个可变的,空的哈希映射实例，并设置预期的大小。
     *
     * @param expectedSize 预期要放进该集合的数量.
     * @return 一个新的, 空的映射
     */
    public static Map newHashMapWithExpectedSize(int expectedSize) {
        return HashMapBase.createWithExpectedSize(expectedSize);
    }

    /**
     * 创建一个可变的，空的{@link CompactLinkedHashMap}实例，并设置预期的大小。
     *
     * @param expectedSize 预期要放进该集合的数量.
     * @return 一个新的, 空的映射，它的容量足以容纳{@code expectedSize}个元素
     */
    public static Map newLinkedHashMapWithExpectedSize(int expectedSize) {
        return CompactLinkedHashMap.createWithExpectedSize(expectedSize);
    }

    public static Object[] copyOfRange(Object[] original, int from, int to, Object[] newType) {
        // Only the runtime class of newType is used, never its contents. If to exceeds
        // original.length, the extra slots are null. If from is greater than original.length, an
        // exception is thrown.
        return Arrays.copyOfRange(original, from, to, newType.getClass());
    }

    /**
     * 创建一个可变的，空的哈希集合实例
     */
    public static Set newHashSet() {
        return HashSetBase.create();
    }

    /**
     * 创建一个可变的,空的哈希映射实例
     */
    public static Map newHashMap() {
        return HashMapBase.create();
    }

}

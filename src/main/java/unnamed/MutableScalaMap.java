/*
 * Adds copy-returning update methods to a Scala mutable Map. Each calls clone_2 and applies
 * $plus$eq or $plus$plus$eq to that result rather than to this, so the receiver is not the target
 * of the additions.
 */
package unnamed;

import scala.Tuple2;
import scala.collection.mutable.Map;

/**
 * 可变映射的基本集合.
 */
public interface MutableScalaMap extends Map, scala.collection.f {

    default MutableScalaMap withEntry(Tuple2 kv) {
        return (MutableScalaMap) ((MutableScalaMap) this.clone_2()).$plus$eq(kv);
    }

    static void $init$(MutableScalaMap $this) {
    }

    default MutableScalaMap withEntries(Tuple2 elem1, Tuple2 elem2, ElementCollection elems) {
        return (MutableScalaMap) ((MutableScalaMap) this.clone_2()).$plus$eq(elem1).$plus$eq(elem2).$plus$plus$eq(elems);
    }

    default MutableScalaMap withAll(Sequenceable xs) {
        return (MutableScalaMap) ((MutableScalaMap) this.clone_2()).$plus$plus$eq(xs.seq());
    }

    /** 返回添加了给定键值映射的副本.
     *  @param  key 关键字
     *  @param  value 值
     */
    default MutableScalaMap updatedCopy(Object key, Object value) {
        // Wraps the pair in a Tuple2 and reuses withEntry.
        return this.withEntry(new Tuple2<>(key, value));
    }
}

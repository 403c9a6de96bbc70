/*
 * When the class loads, it publishes itself in MODULE$, and any later construction overwrites it.
 * It builds combiners through HashMapCombinerModule and returns empty ParHashMap collections.
 */
package unnamed;

import scala.collection.parallel.mutable.ParHashMap;

public final class HashMapCombinerFactory extends CombinerFactoryBase {

    public static HashMapCombinerFactory MODULE$;

    static {
        new HashMapCombinerFactory();
    }

    public HashMapCombinerFactory() {
        MODULE$ = this;
    }

    @Override
    public ResultBuilder newCombiner() {
        return HashMapCombinerModule.MODULE.create();
    }

    @Override
    public MutableParallelMap empty() {
        return new ParHashMap<>();
    }
}

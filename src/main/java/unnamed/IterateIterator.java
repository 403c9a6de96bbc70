/*
 * Infinite iterator over start, f(start), f(f(start)) and so on. The first call to next returns
 * the starting value unchanged, and each later call applies the function to the previous result.
 * hasNext is always true, so callers must bound the iteration themselves.
 */
package unnamed;

import scala.collection.AbstractIterator;

public final class IterateIterator extends AbstractIterator {
    public boolean first = true;
    public Object current;
    public final ValueFunction function;

    @Override
    public boolean hasNext() {
        return true;
    }

    public IterateIterator(Object obj, ValueFunction valueFunction) {
        this.function = valueFunction;
        this.current = obj;
    }

    @Override
    public Object next() {
        if (this.first) {
            this.first = false;
        } else {
            this.current = this.function.apply(this.current);
        }
        return this.current;
    }
}

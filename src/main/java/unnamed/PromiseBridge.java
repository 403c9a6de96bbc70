/*
 * Turns Scala Try values into scala.concurrent.b results through Promise.a_2.a.a. successful wraps
 * a value in Success first.
 */
package unnamed;

import scala.concurrent.impl.Promise;
import scala.util.Success;
import scala.util.Try;

public final class PromiseBridge {
    public static PromiseBridge instance;

    static {
        new PromiseBridge();
    }

    /**
     * The static block runs this once at class load; any later construction replaces instance.
     */
    public PromiseBridge() {
        instance = this;
    }

    public scala.concurrent.b fromTry(Try t) {
        return Promise.a_2.a.a(t);
    }

    public scala.concurrent.b successful(Object obj) {
        return fromTry(new Success<>(obj));
    }
}

/*
 * Default methods that each wrap a Java map, set, collection or list in a LazyWrapper. The wrapper
 * holds a thunk that, when applied, calls t, b, u or d on this object with the captured argument.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SerializableWrappers extends scala.collection.convert.b {
   static void $init$(final SerializableWrappers self) {
   }

   default LazyWrapper wrapMap(final Map m) {
      SerializableWrappers self = this;
      // The intersection cast makes the lambda serializable for both Java and Scala. When it is
      // serialized, the captured self and argument must themselves be serializable.
      return new LazyWrapper((Thunk & Serializable & scala.Serializable)() -> self.t(m));
   }

   default LazyWrapper wrapSet(final Set s) {
      SerializableWrappers self = this;
      return new LazyWrapper((Thunk & Serializable & scala.Serializable)() -> self.b(s));
   }

   default LazyWrapper wrapCollection(final Collection c) {
      SerializableWrappers self = this;
      return new LazyWrapper((Thunk & Serializable & scala.Serializable)() -> self.u(c));
   }

   default LazyWrapper wrapList(final List b) {
      SerializableWrappers self = this;
      return new LazyWrapper((Thunk & Serializable & scala.Serializable)() -> self.d(b));
   }
}

/*
 * Set factory whose empty() returns a new empty Scala mutable HashSet. The static initializer
 * creates one instance, which stores itself in INSTANCE.
 */
package unnamed;

import scala.collection.mutable.HashSet$;

public final class ScalaHashSetProvider extends SetFactory {
   public static ScalaHashSetProvider INSTANCE;

	@Override
	public ScalaSet empty()
	{
		return HashSet$.MODULE$.empty();
	}


	public ScalaHashSetProvider() {
		super();
		INSTANCE = this;
	}
	static {
		new ScalaHashSetProvider();
	}
}

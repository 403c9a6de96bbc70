/*
 * Scala partial function over throwables that is defined at a throwable only when its runtime
 * class is assignable to the class held by classTag and the predicate accepts it. Applying it
 * passes the matched throwable to the handler and returns the handler's result. The remaining
 * overrides delegate to the PartialFunction interface defaults, so lift, orElse, andThen_2 and
 * applyOrElse build on isDefinedAt and apply here.
 */
package unnamed;

import scala.None$;
import scala.Option;
import scala.PartialFunction;
import scala.Some;
import scala.reflect.ClassTag;

public final class ExceptionCatcher implements PartialFunction {

	public final ClassTag classTag;
	public final ValueFunction predicate;
	public final ValueFunction handler;

	public ExceptionCatcher(ClassTag classTag, ValueFunction predicate, ValueFunction handler)
	{
		this.classTag = classTag;
		this.predicate = predicate;
		this.handler = handler;
		PartialFunction.d2(this);
	}

	@Override
	public PartialFunction andThen_2(ValueFunction k) {
		return PartialFunction.super.andThen_2(k);
	}

	/**
	 * The cast means a non-Throwable argument fails with ClassCastException before any matching is
	 * tried.
	 */
	@Override
	public Object apply(Object x) {
		return this.handle( (Throwable) x);
	}

	@Override
	public void apply$mcVI$sp(int v1) {
		PartialFunction.super.apply$mcVI$sp(v1);
	}

	@Override
	public void apply$mcVJ$sp(long v1) {
		PartialFunction.super.apply$mcVJ$sp(v1);
	}

	@Override
	public boolean apply$mcZI$sp(int v1) {
		return PartialFunction.super.apply$mcZI$sp(v1);
	}

	@Override
	public Object applyOrElse(Object x, ValueFunction default_1) {
		return PartialFunction.super.applyOrElse(x, default_1);
	}

	/**
	 * Neither the predicate nor the match is checked here: an unmatched throwable leaves matchTag
	 * empty, and get on None throws, so callers check isDefinedAt first.
	 */
	public Object handle(Throwable throwable)
	{
		return this.handler.apply( this.matchTag(throwable).get());
	}

	@Override
	public boolean isDefinedAt(Object x) {
		return this.matchesPredicate((Throwable) x);
	}

	@Override
	public ValueFunction lift() {
		return PartialFunction.super.lift();
	}

	@Override
	public PartialFunction orElse(PartialFunction that) {
		return PartialFunction.super.orElse(that);
	}

	/**
	 * isAssignableFrom accepts subclasses, so a tag for IOException also matches a
	 * FileNotFoundException.
	 */
	public final Option matchTag(Throwable throwable)
	{
		Class type = ClassTagSupport.INSTANCE.classTag( this.classTag).runtimeClass();
		return type.isAssignableFrom( throwable.getClass() ) ? new Some(throwable) : (Option)None$.MODULE$;
	}

	public boolean matchesPredicate(Throwable throwable)
	{
		return this.matchTag( throwable).exists( this.predicate);
	}

	@Override
	public ValueFunction runWith(ValueFunction action) {
		return PartialFunction.super.runWith(action);
	}

	@Override
	public String toString() {
		return ValueFunction.describe(this);
	}

}

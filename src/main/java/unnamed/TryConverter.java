/*
 * Maps a Throwable to a scala Try: a NonLocalReturnControl becomes a Success of its value,
 * BoxedControl, InterruptedException and Error are wrapped in an ExecutionException inside a
 * Failure, and anything else is a plain Failure. normalize applies this to a Failure's exception
 * and returns other Try values unchanged.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import scala.runtime.NonLocalReturnControl;
import scala.util.Failure;
import scala.util.Success;
import scala.util.Try;

public final class TryConverter
{
	public static TryConverter instance;

	static
	{
		new TryConverter();
	}

	public TryConverter()
	{
		// The static initializer builds one instance, and each constructor call stores itself
		// here, so instance holds the last one built.
		TryConverter.this.instance = this;
	}

	public final Try toTry( Throwable t )
	{
		if( t instanceof NonLocalReturnControl ) {
			NonLocalReturnControl cast = (NonLocalReturnControl) t;
			return new Success( cast.value() );
		} else if( t instanceof BoxedControl ) {
			BoxedControl of = (BoxedControl) t;
			return new Failure( new ExecutionException( "Boxed ControlThrowable", (Throwable) of ) );
		} else if( t instanceof InterruptedException ) {
			InterruptedException cast = (InterruptedException) t;
			return new Failure( new ExecutionException( "Boxed InterruptedException", (Throwable) cast ) );
		} else if( t instanceof Error ) {
			Error of = (Error) t;
			return new Failure( new ExecutionException( "Boxed Error", (Throwable) of ) );
		} else {
			return new Failure( t );
		}
	}

	public Try normalize( Try t )
	{
		if (t instanceof Failure) {
			Failure of = (Failure) t;
			return toTry( (Throwable) of.exception() );
		}
		return t;
	}
}

/*
 * Accessor whose value comes from a stored java.util.function.Function: getFieldValue applies it
 * to the object passed in, and getFunction returns that same Function.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.function.Function;

public final class FunctionAccessor extends Accessor
{
	public final Function mapper;

	public FunctionAccessor( String name, int ordinal, long features, String format, String label, Type fieldType, Class fieldClass, Field field, Method method, Function function )
	{
		super( name, ordinal, features, format, label, fieldType, fieldClass, field, method );
		mapper = function;
	}

	@Override public Object getFieldValue( Object s )
	{
		// A null mapper fails here, on the first read, not at construction.
		return mapper.apply( s );
	}

	@Override public Function getFunction()
	{
		return mapper;
	}
}

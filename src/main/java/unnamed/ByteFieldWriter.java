/*
 * Writes a primitive byte property (Byte.TYPE) through fastjson2's JSONWriter, with reflection
 * field and method handles passed to FieldWriterBase.
 */
package unnamed;

import com.alibaba.fastjson2.JSONWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ByteFieldWriter extends FieldWriterBase
{
	public ByteFieldWriter( String name, int ordinal, long features, String format, String label, Field field, Method method, ParamHolder holder )
	{
		super( name, ordinal, features, format, label, Byte.TYPE, field, method );
	}

	@Override final public Object getFieldValue( Object fv )
	{
		throw null;
	}

	@Override final public boolean write( JSONWriter jw, Object ob )
	{
		try {
			throw null;
		} catch( final RuntimeException ex ) {
			// A runtime exception from writing is turned into a false result only when the
			// writer's y() check holds; otherwise it reaches the caller.
			if( jw.y() ) {
				return false;
			}
			throw ex;
		}
	}

	@Override final public void writeValue( JSONWriter jw, Object ob )
	{
		throw null;
	}
}

/*
 * Writes a Boolean into a target object through a setter Method, either from a given value or from
 * a JSONReader, with an optional JSON schema consulted first.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.schema.JSONSchema;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Locale;

public final class BooleanFieldWriter extends FieldWriter {
    public BooleanFieldWriter(String fieldName, Type fieldType, Class<?> fieldClass, int ordinal, long features, String format, Locale locale, Boolean defaultValue, JSONSchema schema, Method method) {
        // The last two superclass arguments are always null for this writer.
        super(fieldName, fieldType, fieldClass, ordinal, features, format, locale, defaultValue, schema, method, null, null);
    }

    @Override
    public void setValue(Object object, Object value) {
        try {
            // The incoming value goes through a_2.P before the setter is invoked; any exception,
            // including one from reflection, goes to FieldSetErrorHelper with the field name.
            this.method.invoke(object, com.alibaba.fastjson2.util.a_2.P(value));
        } catch (Exception e) {
            FieldSetErrorHelper.report("set ", this.fieldName, e);
        }
    }

    @Override
    public void readFieldValue(JSONReader jsonReader, Object object) {
        Boolean fieldValue = jsonReader.g1();

        // The schema's k runs on the value before the setter, and only when a schema was supplied.
        if (this.schema != null) {
            this.schema.k(fieldValue);
        }

        try {
            this.method.invoke(object, fieldValue);
        } catch (Exception e) {
            ReaderErrorHelper.report(jsonReader.O("set " + this.fieldName + " error"), e);
        }
    }
}

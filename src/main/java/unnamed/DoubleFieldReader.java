/*
 * Reads a JSON number into a double field by reflection. setValue converts an arbitrary input,
 * passes it to the schema's e method when a schema is set, stores it through Field.set and logs
 * failures. readAndSetValue takes the value from the reader, stores it through setDouble, and
 * hands failures to ExceptionWrapper.wrap with a "set <name> error" message.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.schema.JSONSchema;

import java.lang.reflect.Field;

public final class DoubleFieldReader extends NumberFieldReader {
    @Override
    public Object readObject(JSONReader reader) {
        return reader.l1();
    }

    @Override
    public void setValue(Object object, Object input) {
        double value = com.alibaba.fastjson2.util.a_2.V(input);
        JSONSchema schema = this.schema;
        if (schema != null) {
            schema.e(value);
        }
        try {
            // Field.set unboxes the Double when the field is a primitive double.
            this.field.set(object, value);
        } catch (Exception e) {
            Logs.log("set ", super.fieldName, e);
        }
    }

    @Override
    public void readAndSetValue(JSONReader reader, Object object) {
        double value = reader.l1();
        JSONSchema schema = this.schema;
        if (schema != null) {
            schema.e(value);
        }
        try {
            this.field.setDouble(object, value);
        } catch (Exception e) {
            ExceptionWrapper.wrap(reader.O(new StringBuilder().append("set ").append(super.fieldName).append(" error").toString()), e);
        }
    }

    public DoubleFieldReader(String name, Class type, int ordinal, long features, String format, Double defaultValue, JSONSchema schema, Field field) {
        super(name, type, type, ordinal, features, format, null, defaultValue, schema, field);
    }
}

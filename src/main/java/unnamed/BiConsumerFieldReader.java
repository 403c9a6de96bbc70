/*
 * Reads a JSON value as a Long and stores it by calling a BiConsumer with the target object and
 * the value, rather than through a reflected field or setter. Both setValue and readAndSetValue
 * first pass the value to the schema's j method when a schema is set, and only then call the
 * consumer.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.schema.JSONSchema;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.function.BiConsumer;

public final class BiConsumerFieldReader extends FieldReader {
    public final BiConsumer consumer;

    @Override
    public BiConsumer getConsumer() {
        return this.consumer;
    }

    @Override
    public Object readObject(JSONReader reader) {
        return reader.y1();
    }

    @Override
    public void setValue(Object object, Object input) {
        Long value = com.alibaba.fastjson2.util.a_2.b0(input);
        JSONSchema schema = this.schema;
        if (schema != null) {
            schema.j(value);
        }
        this.consumer.accept(object, value);
    }

    @Override
    public void readAndSetValue(JSONReader reader, Object object) {
        Long value = null;
        try {
            value = reader.y1();
        } catch (Exception e) {
            // A read failure is swallowed only when the NullOnError bit is set in the mask that
            // reader.t returns for this field's features. The value then stays null, and that null
            // still goes to the schema and the consumer; otherwise the exception is rethrown.
            if ((reader.t(this.features) & JSONReader.Feature.NullOnError.mask) == 0) {
                throw e;
            }
        }
        JSONSchema schema = this.schema;
        if (schema != null) {
            schema.j(value);
        }
        this.consumer.accept(object, value);
    }

    public BiConsumerFieldReader(String name, Class type, int ordinal, long features, String format, Locale locale, Object defaultValue, JSONSchema schema, Method method, BiConsumer consumer) {
        super(name, type, type, ordinal, features, format, locale, defaultValue, schema, method, null);
        this.consumer = consumer;
    }
}

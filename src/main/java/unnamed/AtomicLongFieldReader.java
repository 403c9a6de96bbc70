/*
 * Reads a JSON value into an AtomicLong property that is reached through a no-argument method.
 * Instead of replacing the property, setValue invokes that method to get the object's existing
 * AtomicLong and overwrites its value. readAndSetValue passes the reader's value straight to
 * setValue, which ignores null and logs any failure rather than throwing.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.schema.JSONSchema;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongFieldReader extends FieldReader {
    @Override
    public boolean isAtomic() {
        return true;
    }

    @Override
    public Object readObject(JSONReader reader) {
        long value = reader.z1();
        // A JSON null gives null here instead of an AtomicLong holding a default value.
        if (reader.wasNull()) {
            return null;
        }
        return new AtomicLong(value);
    }

    @Override
    public void setValue(Object object, Object value) {
        if (value == null) {
            return;
        }
        try {
            ((AtomicLong) this.method.invoke(object, (Object[]) null)).set(((Number) value).longValue());
        } catch (Exception e) {
            Logs.log("set ", super.fieldName, e);
        }
    }

    @Override
    public void readAndSetValue(JSONReader reader, Object object) {
        setValue(object, reader.y1());
    }

    public AtomicLongFieldReader(String name, Class type, int ordinal, JSONSchema schema, Method method) {
        super(name, type, type, ordinal, 0L, null, null, null, schema, method, null);
    }
}

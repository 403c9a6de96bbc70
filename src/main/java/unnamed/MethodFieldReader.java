/*
 * Reads a field's value by calling its getter method reflectively, and passes every descriptor
 * argument unchanged to the base class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Locale;

public final class MethodFieldReader extends FieldReaderBase {
    public MethodFieldReader(
            String fieldName,
            int ordinal,
            long features,
            String format,
            Locale locale,
            String defaultValue,
            Type fieldType,
            Class fieldClass,
            Field field,
            Method method,
            Class itemClass) {
        super(
                fieldName,
                ordinal,
                features,
                format,
                locale,
                defaultValue,
                fieldType,
                fieldClass,
                field,
                method,
                itemClass);
    }

    /**
     * Calls the getter with no arguments on the given object. Reflection failures, including an
     * exception thrown inside the getter, are logged with the field name and become a null result.
     * Callers therefore cannot tell a failure from a getter that returned null.
     */
    @Override
    public Object getValue(Object object) {
        Object value = null;
        try {
            value = method.invoke(object);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            ErrorLog.error("invoke getter method error, ", fieldName, e);
        }

        return value;
    }
}

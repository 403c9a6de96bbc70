/*
 * Reads one JSON value as a string, may pass it to the schema, and converts it to the target
 * object with the supplied Function. JSONB input goes through the same path.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.schema.JSONSchema;

import java.lang.reflect.Type;
import java.util.function.Function;

public class FunctionObjectReader implements ObjectReader2 {
  public final long maxLength;
  public final JSONSchema schema;
  public final Function converter;

  public FunctionObjectReader(Class objectClass, long features, JSONSchema schema, Function converter) {
    // The features argument is stored in maxLength; objectClass is not kept.
    this.maxLength = features;
    this.schema = schema;
    this.converter = converter;
  }

  public static FunctionObjectReader create(Class objectClass, long features, JSONSchema schema, Function converter) {
    return new FunctionObjectReader(objectClass, features, schema, converter);
  }

  @Override
  public Object readJSONBObject(JSONReader jsonReader,
                                Type fieldType,
                                Object fieldName,
                                long features) {
    // Binary and text input are both handled by readObject.
    return this.readObject(jsonReader, fieldType, fieldName, features);
  }

  @Override
  public Object readObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features) {
    if (jsonReader.v0()) {
      // When v0 returns true, the method returns null and neither the schema nor the converter is
      // called.
      return null;
    }
    final String input = jsonReader.s2();
    if (schema != null) {
      // Runs before conversion, so the converter sees only input that has passed through C.
      schema.C(input);
    }
    try {
      return converter.apply(input);
    } catch (Exception ex) {
      // Any Exception from the converter goes to ReaderErrors.fail together with the reader's
      // message built by O. Errors that are not Exceptions are not caught.
      ReaderErrors.fail(jsonReader.O("create object error"), ex);
      return null;
    }
  }
}

/*
 * Turns an OkHttp response body into an object with a Jackson ObjectReader that reads the body's
 * character stream. The finally block closes the body whether parsing succeeds or throws.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class JacksonResponseBodyConverter implements ResponseConverter {
    public final ObjectReader reader;

    public JacksonResponseBodyConverter(ObjectReader objectReader) {
        this.reader = objectReader;
    }

    public Object convertBody(ResponseBody responseBody) throws IOException {
        try {
            return this.reader.readValue(responseBody.charStream());
        } finally {
            responseBody.close();
        }
    }

    @Override
    public Object convert(Object value) throws IOException {
        return convertBody((ResponseBody) value);
    }
}

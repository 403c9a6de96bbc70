/*
 * Immutable pair of envelope and body strings; parseBody turns the body into a JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class LetterMessage {
    public final String envelope;
    public final String body;

    public LetterMessage( String envelope, String body ) {this.envelope = envelope;this.body = body;}

    /**
     * @return may be null.
     */
    public String getBody() {
        return body;
    }

    public String getEnvelope() {
        return envelope;
    }

    public JSONObject parseBody() {
        // A null or empty body and an unparseable body both give null, with a parse error only
        // logged, so callers must check for null.
        if( TextUtils.isEmpty( body ) ) {
            return null;
        }
        try {
            return new JSONObject( body );
        } catch( Exception e ) {
            Logger.d( e );
            return null;
        }
    }

    @Override public String toString() {
        return String.format( "<Letter envelop=%s body=%s>", envelope, body );
    }
}

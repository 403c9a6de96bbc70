/*
 * Builds an application/x-www-form-urlencoded body step by step in a byte buffer. appendEntry
 * writes name=value pairs joined by '&'. When keepParams is set, the raw values are also kept in a
 * map by name. length, writeTo and computeDigest all read the current buffer. If compress
 * succeeds, it swaps the buffer for the compressed bytes, so those three report the compressed
 * form from then on.
 */
package unnamed;

import android.util.Pair;

import com.bytedance.retrofit2.mime.TTRequestCompressManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FormUrlEncodedBody extends RequestBodyBase {

	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	/**
	 * Map from name to a list of the unencoded values in the order they were added. It is filled
	 * only when keepParams is true.
	 */
	public final Map params = new HashMap();
	public final boolean keepParams;

	public FormUrlEncodedBody(boolean keepParams) {
		this.keepParams = keepParams;
	}

	public FormUrlEncodedBody() {
		this.keepParams = false;
	}

	@Override
	public long length() {
		// Byte count of the current buffer, which is compressed if compress has succeeded.
		return (long) this.buffer.size();
	}

	@Override
	public String mimeType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		out.write(this.buffer.toByteArray());
	}

	@Override
	public String computeDigest() {
		this.digest = Base64Util.encode(this.buffer.toByteArray());
		return digest;
	}

	@Override
	public String getTag() {
		return null;
	}

	@Override
	public String compress(String compressType, String encoding, boolean force) {
		byte[] bytes = this.buffer.toByteArray();
		if (bytes == null) {
			return null;
		} else {
			Pair result;
			// A null result or null compressed bytes leaves the buffer as it was and returns null.
			if ((result = TTRequestCompressManager.b(bytes, bytes.length, compressType, encoding, force)) != null && result.first != null) {
				this.buffer = new ByteArrayOutputStream(((byte[]) result.first).length);
				this.buffer.write((byte[]) result.first, 0, ((byte[]) result.first).length);
				// The second element of the pair is kept as compressInfo and returned.
				this.compressInfo = (String) result.second;
				return this.compressInfo;
			} else {
				return null;
			}
		}
	}

	@Override
	public boolean applyTransform() {
		this.buffer.toByteArray();
		// Leaves the buffer unchanged and always returns false.
		return false;
	}

	public void add(String name, String value) {
		this.appendEntry(name, true, value, true);
	}

	public void appendEntry(String name, boolean encodeName, String value, boolean encodeValue) {
		// A null name or value is reported and nothing is written.
		if (name == null) {
			ParamChecks.reportNull("name");
		} else if (value == null) {
			ParamChecks.reportNull("value");
		} else {
			if (this.buffer.size() > 0) {
				// Writes '&' only when a pair is already there, so the first pair has no leading
				// separator.
				this.buffer.write(38);
			}
			if (this.keepParams) {
				// A repeated name adds its value to that name's existing list.
				if (this.params.containsKey(name)) {
					((List) this.params.get(name)).add(value);
				} else {
					List values = new ArrayList();
					values.add(value);
					this.params.put(name, values);
				}
			}

			try {
				// Either part can skip encoding when it is already encoded. URLEncoder turns
				// spaces into '+'. Example: add("a b", "x&y") writes a+b=x%26y.
				String encodedName = encodeName ? URLEncoder.encode(name, "UTF-8") : name;
				String encodedValue = encodeValue ? URLEncoder.encode(value, "UTF-8") : value;
				this.buffer.write(encodedName.getBytes("UTF-8"));
				// Writes '=' between the name and the value.
				this.buffer.write(61);
				this.buffer.write(encodedValue.getBytes("UTF-8"));
			} catch (IOException e) {
				ExceptionLogger.log(e);
			}
		}
	}
}

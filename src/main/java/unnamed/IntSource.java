/*
 * Readable source that can also yield int values, one per nextInt call.
 */
package unnamed;

public interface IntSource extends ReadableSource {
	int nextInt();
}

/*
 * Contract for an object that supplies a URL string on request.
 */
package unnamed;

public interface UrlProvider {

    String getUrl();
}

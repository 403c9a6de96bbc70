/*
 * Abstract base that stores the ViewPort passed to its constructor in a public, reassignable
 * handler field.
 */
package unnamed;

public abstract class BaseHolder {
    public ViewPort handler;
    public BaseHolder(ViewPort handler) {
        super();
        this.handler = handler;
    }
}

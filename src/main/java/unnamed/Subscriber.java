/*
 * Callback interface for receiving items, an error, completion and the subscription.
 */
package unnamed;

public interface Subscriber {
    void onNext(Object obj);

    void onError(Throwable t);

    void onComplete();

    void onSubscribe(Subscription subscription);
}

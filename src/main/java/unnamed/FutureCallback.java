/*
 * Callback contract with one success call and two failure-reporting calls.
 */
package unnamed;

public interface FutureCallback {

    void onSuccess(Object result);

    boolean setException(Throwable throwable);

    void setFailure(FailureSource sourceCause);
}

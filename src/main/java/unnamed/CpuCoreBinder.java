/*
 * Per-thread-id operations: bind to big core, to little core, or reset.
 */
package unnamed;

public interface CpuCoreBinder {

    void bindBigCore(int tid);

    void bindLittleCore(int tid);

    void resetCoreBind(int tid);

}

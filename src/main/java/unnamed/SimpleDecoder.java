/*
 * Runs decoding on its own thread, which takes queued input buffers, pairs each one with a free
 * output buffer and queues the decoded output. The caller acquires an empty input buffer, fills it
 * and queues it, then takes decoded output with create and hands output buffers back through
 * releaseOutputBuffer. All shared state is guarded by lock, and the decode thread waits on lock
 * until there is work or release is called. Both buffer pools are fixed-size arrays used as
 * stacks, with the available counts marking the top. A decode error is stored and rethrown on the
 * caller's next acquire, queue or create call.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.util.ArrayDeque;

public abstract class SimpleDecoder implements ObjectPool {
    public final Thread decodeThread;
    /**
     * The single input buffer the caller holds between acquire and queueInputBuffer; null when
     * none is out.
     */
    public DecoderInputBuffer inputBuffer;
    public final DecoderInputBuffer[] availableInputBuffers;
    public final Object lock = new Object();
    public int availableInputBufferCount;
    /**
     * Set by release to make the decode loop return.
     */
    public boolean released;
    public final ArrayDeque queuedInputBuffers = new ArrayDeque();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque();
    public final OutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;
    /**
     * Set on the decode thread when decoding fails, after which the loop stops;
     * maybeThrowException rethrows it on the caller's thread.
     */
    public DecoderException exception;
    /**
     * Raised by flush. The next decode call then gets reset true, and an output decoded while the
     * flag is set is discarded.
     */
    public boolean flushed;
    /**
     * Counts outputs released without being queued since the last queued output, and is handed to
     * that next queued output.
     */
    public int skippedOutputBufferCount;

    public abstract DecoderException createUnexpectedDecodeException(Throwable throwable);

    public abstract DecoderException decode(DecoderInputBuffer decoderInputBuffer, OutputBuffer outputBuffer, boolean reset);

    public abstract DecoderInputBuffer createInputBuffer();

    public abstract OutputBuffer createOutputBuffer();

    @Override
    public void recycle(Object obj) {
        queueInputBuffer((DecoderInputBuffer) obj);
    }

    public static void runDecoder(SimpleDecoder decoder) {
        decoder.runDecodeLoop();
    }

    /**
     * The arrays passed in fix the pool sizes, and every slot is filled through the subclass
     * factory methods. These run from this constructor, before the subclass's own field
     * initializers. The decode thread also starts here, so the pools are full before it runs.
     */
    public SimpleDecoder(DecoderInputBuffer[] decoderInputBufferArr, OutputBuffer[] outputBufferArr) {
        this.availableInputBuffers = decoderInputBufferArr;
        this.availableInputBufferCount = decoderInputBufferArr.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = createInputBuffer();
        }
        this.availableOutputBuffers = outputBufferArr;
        this.availableOutputBufferCount = outputBufferArr.length;
        for (int i2 = 0; i2 < this.availableOutputBufferCount; i2++) {
            this.availableOutputBuffers[i2] = createOutputBuffer();
        }
        this.decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
            @Override
            public void run() {
                SimpleDecoder.runDecoder(SimpleDecoder.this);
            }
        };
        this.decodeThread.start();
    }

    /**
     * Decoding needs both a queued input and a free output buffer; callers hold lock.
     */
    public final boolean canDecode() {
        return !this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0;
    }

    @Override
    public final void flush() {
        // Returns the caller's held input buffer and every queued input to the free pool, and
        // releases every undelivered output. A buffer the decode thread is working on is not
        // touched here; the flushed flag makes that thread discard the result instead.
        synchronized (this.lock) {
            this.flushed = true;
            this.skippedOutputBufferCount = 0;
            DecoderInputBuffer decoderInputBuffer = this.inputBuffer;
            if (decoderInputBuffer != null) {
                releaseInputBuffer(decoderInputBuffer);
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                releaseInputBuffer((DecoderInputBuffer) this.queuedInputBuffers.removeFirst());
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                ((OutputBuffer) this.queuedOutputBuffers.removeFirst()).release();
            }
        }
    }

    public final boolean decodeNextBuffer() throws InterruptedException {
        DecoderInputBuffer decoderInputBuffer;
        OutputBuffer outputBuffer;
        boolean reset;
        synchronized (this.lock) {
            // Waiting in a loop rechecks the condition after every wake-up. release notifies as
            // well, so a waiting thread can exit.
            while (!this.released && !canDecode()) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            decoderInputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.removeFirst();
            OutputBuffer[] outputBufferArr = this.availableOutputBuffers;
            // Takes the top free output buffer from the stack.
            int i = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i;
            outputBuffer = outputBufferArr[i];
            // Reading and clearing flushed under the lock passes each reset request to exactly one
            // decode call.
            reset = this.flushed;
            this.flushed = false;
        }
        // When k() is true, decoding is skipped and only e(4) is applied to the output. Otherwise
        // e(Integer.MIN_VALUE) and e(134217728) are applied when j() and l() are true, before
        // decode runs.
        if (decoderInputBuffer.k()) {
            outputBuffer.e(4);
        } else {
            if (decoderInputBuffer.j()) {
                outputBuffer.e(Integer.MIN_VALUE);
            }
            if (decoderInputBuffer.l()) {
                outputBuffer.e(134217728);
            }
            DecoderException decode;
            try {
                decode = decode(decoderInputBuffer, outputBuffer, reset);
            } catch (OutOfMemoryError | RuntimeException e) {
                decode = createUnexpectedDecodeException(e);
            }
            if (decode != null) {
                synchronized (this.lock) {
                    this.exception = decode;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decoding discards the result. Outputs whose j() is true are released
            // and counted, and the count is passed to the next output that gets queued.
            if (this.flushed) {
                outputBuffer.release();
            } else if (outputBuffer.j()) {
                this.skippedOutputBufferCount++;
                outputBuffer.release();
            } else {
                outputBuffer.skippedOutputBufferCount = this.skippedOutputBufferCount;
                this.skippedOutputBufferCount = 0;
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input goes back to the free pool whatever happened to the output.
            releaseInputBuffer(decoderInputBuffer);
        }
        return true;
    }

    @Override
    public final DecoderInputBuffer acquire() {
        synchronized (this.lock) {
            maybeThrowException();
            // Only one input buffer may be out at a time, so acquiring again before queueing fails
            // the state check.
            Assertions.checkState(this.inputBuffer == null);
            // Null tells the caller that every input buffer is queued or being decoded.
            if (this.availableInputBufferCount == 0) {
                return null;
            }
            DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
            int i = this.availableInputBufferCount - 1;
            this.availableInputBufferCount = i;
            DecoderInputBuffer decoderInputBuffer = decoderInputBufferArr[i];
            this.inputBuffer = decoderInputBuffer;
            return decoderInputBuffer;
        }
    }

    @Override
    public final OutputBuffer create() {
        synchronized (this.lock) {
            maybeThrowException();
            // Returns null when no decoded output is ready; outputs come out in the order they
            // were decoded.
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return (OutputBuffer) this.queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Must be called with lock held, because notify requires owning the monitor.
     */
    public final void maybeNotifyDecodeLoop() {
        if (canDecode()) {
            this.lock.notify();
        }
    }

    public final void maybeThrowException() {
        // Reads exception without taking lock itself; every shown caller already holds it.
        DecoderException decoderException = this.exception;
        if (decoderException != null) {
            throw SimpleDecoder.<RuntimeException>sneakyThrow(decoderException);
        }
    }

    public final void queueInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        synchronized (this.lock) {
            maybeThrowException();
            // The buffer must be the one handed out by acquire.
            Assertions.checkArgument(decoderInputBuffer == this.inputBuffer);
            this.queuedInputBuffers.addLast(decoderInputBuffer);
            // Notifying after the buffer is queued means the woken decode loop finds it.
            maybeNotifyDecodeLoop();
            this.inputBuffer = null;
        }
    }

    public final void releaseInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        // Caller must hold lock. f() is applied before the buffer is pushed back onto the free
        // stack; each handed-out buffer left one slot free, so the array has room for it.
        decoderInputBuffer.f();
        DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        int i = this.availableInputBufferCount;
        this.availableInputBufferCount = i + 1;
        decoderInputBufferArr[i] = decoderInputBuffer;
    }

    public void releaseOutputBuffer(OutputBuffer outputBuffer) {
        synchronized (this.lock) {
            addAvailableOutputBuffer(outputBuffer);
            maybeNotifyDecodeLoop();
        }
    }

    @Override
    public void release() {
        // Setting released and notifying wakes the decode loop so it returns, and join then blocks
        // until the thread ends. An interrupt during the join is set again on the current thread
        // instead of being propagated.
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void addAvailableOutputBuffer(OutputBuffer outputBuffer) {
        // Caller must hold lock; like releaseInputBuffer, but for output buffers, with f() applied
        // before the push.
        outputBuffer.f();
        OutputBuffer[] outputBufferArr = this.availableOutputBuffers;
        int i = this.availableOutputBufferCount;
        this.availableOutputBufferCount = i + 1;
        outputBufferArr[i] = outputBuffer;
    }

    public final void runDecodeLoop() {
        // Runs on the decode thread until decodeNextBuffer returns false after release or a decode
        // error. An interrupt while waiting becomes an IllegalStateException, which ends the
        // thread.
        do {
            try {
                if (!decodeNextBuffer()) {
                    return;
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (true);
    }

    public final void setInitialInputBufferSize(int i) {
        // Allowed only while every input buffer is back in the pool, so q reaches each one.
        Assertions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        for (DecoderInputBuffer decoderInputBuffer : this.availableInputBuffers) {
            decoderInputBuffer.q(i);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the exception is thrown
        // unchanged; the compiler treats T as RuntimeException at the call site.
        throw (T) thrown;
    }
}

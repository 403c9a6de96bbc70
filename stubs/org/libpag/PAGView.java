// Stand-in for libpag's org.libpag.PAGView (a native PAG renderer that cannot load on the host
// JVM): a plain View that draws nothing. It keeps its composition, scale mode and repeat count,
// and play() reports to its listeners as an animation of no length does: start, then end (posted
// to the main thread). stop() before the end reports a cancel.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable end = this::end;
    private PAGComposition composition;
    private int scaleMode = PAGScaleMode.LetterBox;
    private int repeatCount = 1;
    private boolean playing = false;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setScaleMode(int mode) {
        scaleMode = mode;
    }

    public int scaleMode() {
        return scaleMode;
    }

    /** 0: repeat for ever. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing) return;
        playing = true;
        for (PAGViewListener listener : new ArrayList<>(listeners)) listener.onAnimationStart(this);
        handler.post(end);
    }

    public void stop() {
        if (!playing) return;
        handler.removeCallbacks(end);
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) listener.onAnimationCancel(this);
    }

    /** Draws the current frame: there is none to draw. */
    public boolean flush() {
        invalidate();
        return true;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    private void end() {
        if (!playing) return;
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) listener.onAnimationEnd(this);
    }
}

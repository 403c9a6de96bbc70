/*
 * Base toast view that keeps position, margin, duration and view settings in public fields, which
 * the getters and interface setters read and write. Setting a view also looks up a text view from
 * it, and setText then uses that text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class ToastBase
        implements ToastView {
    /**
     * Defaults to the platform toast animation style.
     */
    public int animation = android.R.style.Animation_Toast;
    public int duration;
    public int gravity;
    public float horizontalMargin;
    /**
     * These are preset long and short values. The duration field itself starts at 0 until
     * setDuration is called.
     */
    public int longDuration = 3500;
    public int shortDuration = 2000;
    public TextView textView;
    public float verticalMargin;
    public View view;
    public int xOffset;
    public int yOffset;

    public int getAnimation() {
        return animation;
    }

    public int getDuration() {
        return duration;
    }

    public int getGravity() {
        return gravity;
    }

    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    public int getLongDuration() {
        return longDuration;
    }

    public int getShortDuration() {
        return shortDuration;
    }

    public float getVerticalMargin() {
        return verticalMargin;
    }

    public View getView() {
        return view;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public void setText(CharSequence text) {
        // With no view set, or no text view found in it, the text is dropped silently.
        if (textView == null) {
            return;
        }

        textView.setText(text);
    }

    @Override
    public void setView(View view) {
        this.view = view;

        // Clearing the view also clears textView, so a later setText does nothing until a new view
        // is set.
        if (view == null) {
            textView = null;
            return;
        } else {
            textView = findTextView(view);
        }
    }
}

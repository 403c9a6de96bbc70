/*
 * Mutable holder for an item's scale, tag and icon. No setter for the icon is shown, so it stays
 * null unless the field is assigned directly.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class OverlayItem {
	public float scale = 0.0f;
	public Object tag = null;
	public Drawable icon = null;

	public OverlayItem() {
	}

	public OverlayItem(float scale) {
		this.scale = scale;
	}

	public Object getTag() {
		return tag;
	}

	public Drawable getIcon() {
		return icon;
	}

	public float getScale() {
		return scale;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}
}

/*
 * Caches the owner's index array after the first request, for reads from any thread. The
 * constructor stores the wrapped view and the mapping function before running the trait
 * initializers, and the owner is returned from every owner accessor. Element access, length and
 * update fall through to the SeqView.Indexed defaults.
 */
package unnamed;

/**
 * View over a {@link SeqView} whose index is computed once and then cached.
 */
public final class IndexedView extends SeqView.Base implements SeqView.Indexed {
	public IndexedView(SeqView s, ValueFunction fn) {
		super(s);
		this.owner = s;
		mapping = fn;
		scala.collection.g.b.H0(this);
		scala.collection.c.k.L7(this);
		scala.collection.e.m.Na(this);
		SeqView.Indexed.$init$(this);
	}

	@Override
	public SeqView indexedOwner() {
		return owner;
	}

	@Override
	public scala.collection.g A7() {
		return owner;
	}

	@Override
	public scala.collection.e Vq() {
		return owner;
	}

	@Override
	public scala.collection.c Ia() {
		return owner;
	}

	@Override
	public scala.collection.d iterator() {
		return scala.collection.c.k.Zy(this);
	}

	@Override
	public Object apply(int n) {
		return SeqView.Indexed.super.apply(n);
	}

	@Override
	public int length() {
    return SeqView.Indexed.super.length();
  }

	@Override
	public void foreach(ValueFunction action) {
		scala.collection.g.b.X3(this, action);
	}

	/**
	 * Converts the boxed argument with BoolBox.toInt, then uses the int overload.
	 */
	@Override
	public Object apply(Object v1) {
		return this.apply(BoolBox.toInt(v1));
	}

	@Override
	public final String c() {
    return SeqView.Indexed.super.c();
  }

	@Override
	public int[] index() {
		// This volatile read is the fast path; once indexReady is true, no lock is taken.
		if (!this.indexReady) {
			return this.computeIndex();
		} else {
			return this.cachedIndex;
		}
	}

	@Override
	public ValueFunction Ea() {
		return mapping;
	}

	@Override
	public void update(int idx, Object value) {
		SeqView.Indexed.super.update(idx, value);
	}

	/**
	 * Double-checked: a thread that waited on the lock finds indexReady set and reuses the array
	 * instead of recomputing it. cachedIndex is written before the volatile indexReady, so any
	 * reader that sees true also sees the array.
	 */
	public final int[] computeIndex() {
		synchronized (this) {
			if (!this.indexReady) {
				this.cachedIndex = SeqView.Indexed.super.index();
				this.indexReady = true;
			}
		}
		return this.cachedIndex;
	}

	public int[] cachedIndex;
	public volatile boolean indexReady;
	public final SeqView owner;
	public final ValueFunction mapping;
}

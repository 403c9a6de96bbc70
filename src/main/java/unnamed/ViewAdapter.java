/*
 * Wraps a SeqView as an adapted view. The constructor stores the wrapped view before running the
 * trait initializers, and both owner accessors return it. Indexing, length and update use the
 * SeqView.Adapted defaults. apply(Object) converts its argument with BoolBox.toInt and uses the
 * int overload.
 */
package unnamed;

public final class ViewAdapter extends SeqView.Base implements SeqView.Adapted {
	public ViewAdapter(SeqView kernel) {
		super(kernel);
		owner = kernel;
		scala.collection.e.r.U9(this);
		SeqView.Adapted.$init$(this);
	}

	@Override
	public SeqView adaptedOwner() {
		return owner;
	}

	@Override
	public scala.collection.d iterator() {
		return scala.collection.e.r.V1(this);
	}

	@Override
	public Object apply(int n) {
		return SeqView.Adapted.super.apply(n);
	}

	@Override
	public int length() {
    return SeqView.Adapted.super.length();
  }

	@Override
	public Object apply(Object v1) {
		return this.apply(BoolBox.toInt(v1));
	}

	@Override
	public final String c() {
    return SeqView.Adapted.super.c();
  }

	@Override
	public scala.collection.e vk() {
		return owner;
	}

	@Override
	public void update(int idx, Object value) {
		SeqView.Adapted.super.update(idx, value);
	}

	public final SeqView owner;
}

/*
 * Restricts a SeqView to a range taken from a RangeSource. The constructor stores the wrapped view
 * and the range before running the trait initializers. Each owner accessor returns the wrapped
 * view, and F6 returns the range. Indexing, length, start and update use the SeqView.Ranged
 * defaults.
 */
package unnamed;

public final class RangeView extends SeqView.Base implements SeqView.Ranged {
	public RangeView(SeqView coll, RangeSource range) {
		super(coll);
		owner = coll;
		source = range;
		scala.collection.g.f.Pw(this);
		scala.collection.c.o.v9(this);
		scala.collection.e.s.fh(this);
		SeqView.Ranged.$init$(this);
	}

	public final SeqView owner;
	public final RangeSource source;

	@Override
	public int T1() {
		return SeqView.Ranged.super.T1();
	}

	@Override
	public SeqView rangedOwner() {
		return owner;
	}

	@Override
	public scala.collection.g S6() {
		return owner;
	}

	@Override
	public scala.collection.e Qe() {
		return owner;
	}

	@Override
	public scala.collection.c qt() {
		return owner;
	}

	@Override
	public scala.collection.d iterator() {
		return scala.collection.e.s.q4(this);
	}

	@Override
	public Object apply(int n) {
		return SeqView.Ranged.super.apply(n);
	}

	@Override
	public int length() {
    return SeqView.Ranged.super.length();
  }

	@Override
	public void foreach(ValueFunction action) {
		scala.collection.e.s.d8(this,action);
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
    return SeqView.Ranged.super.c();
  }

	@Override
	public int from() {
    return SeqView.Ranged.super.from();
  }

	@Override
	public RangeSource F6() {
		return source;
	}

	@Override
	public void update(int idx, Object value) {
		SeqView.Ranged.super.update(idx, value);
	}
}

/*
 * Iterates a Scala TrieMap as a parallel splitter while counting the elements it has returned in
 * index. Remaining work is the size of the whole map, computed once and cached, minus that count.
 * Splitting decisions depend on the trie level. Most collection operations forward to the default
 * implementations of scala.collection.parallel.e, with drop, map, slice and take routed through
 * their _2 variants.
 */
package unnamed;

import scala.PartialFunction;
import scala.Tuple2;
import scala.collection.concurrent.TrieMap;
import scala.math.Numeric;
import scala.math.Ordering;

public class TrieMapSplitter extends TrieMapCursor implements scala.collection.parallel.e {
    /**
     * Number of elements returned by next on this splitter; xo copies it so a duplicate resumes at
     * the same count.
     */
    public int index;
    public final TrieMap trieMap;
    public SignalDelegate taskSupport;
    public int cachedSize;
    /**
     * cachedSize is written before this flag is set true inside the lock, so a reader that sees
     * the volatile flag as true also sees the size.
     */
    public volatile boolean sizeKnown;

    /**
     * The trait initializers run after the TrieMapCursor constructor and before index is set to
     * zero.
     */
    public TrieMapSplitter(int lev, TrieMap ct, boolean mustInit) {
        super(lev, ct, mustInit);
        this.trieMap = ct;
        CollectionTrait.init(this);
        IteratorTrait.init(this);
        SignalTrait.init(this);
        scala.collection.parallel.e.e5(this);

        this.index = 0;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int i) {
        index = i;
    }

    @Override
    public Tuple2 next() {
        // The count rises before the cursor advances to the next entry.
        setIndex(getIndex() + 1);
        return super.next();
    }

    @Override
    public TrieMapSplitter xo() {
        // Builds a new splitter at level 0 on the same map, copies the cursor state into it
        // through copyStateTo, then copies the consumed count.
        TrieMapSplitter ret = createIterator(0, trieMap, false);
        copyStateTo(ret);
        ret.setIndex(getIndex());
        return ret;
    }

    /**
     * The fast path reads the volatile flag without locking; only calls made before the size is
     * known fall into computeSize.
     */
    public int getSize() {
        if (!sizeKnown) {
            return computeSize();
        }
        return cachedSize;
    }

    @Override
    public void L(SignalDelegate t) {
        this.taskSupport = t;
    }

    @Override
    public SignalDelegate M() {
        return taskSupport;
    }

    @Override
    public boolean Nx(ParTask task, int depth) {
        // Returns true while getLevel() is below highestOneBit(depth) + 3: depth 5 gives 4 + 3 =
        // 7, and depth 0 gives 0 + 3 = 3.
        int d = Integer.highestOneBit(depth) + 3;
        return getLevel() < d;
    }

    // Computes the size of the whole map once and caches it.
    public final int computeSize() {
        synchronized (this) {
            // The second check under the lock stops two threads that both saw sizeKnown false from
            // both computing the parallel size.
            if (!sizeKnown) {
                // Size of the entire map, taken through its parallel view, whatever part of it
                // this splitter covers.
                cachedSize = trieMap.par().size();
                sizeKnown = true;
            }
        }
        return cachedSize;
    }

    @Override
    public boolean Sl() {
        return false;
    }

    /**
     * Forwarding overrides like this one explicitly call the interface's default implementation
     * through scala.collection.parallel.e.super.
     */
    @Override
    public scala.collection.parallel.e drop_2(int n) {
        return scala.collection.parallel.e.super.drop_2(n);
    }

    @Override
    public scala.collection.parallel.e.a_2 map_2(Func1 f) {
        return scala.collection.parallel.e.super.map_2(f);
    }

    @Override
    public scala.collection.parallel.e slice_2(int from, int until) {
        return scala.collection.parallel.e.super.slice_2(from, until);
    }

    @Override
    public scala.collection.parallel.e take_2(int n) {
        return scala.collection.parallel.e.super.take_2(n);
    }

    @Override
    public SplitterSeq B() {
        return scala.collection.parallel.e.super.B();
    }

    @Override
    public ResultBuilder C2(int from, int until, ResultBuilder builder) {
        return scala.collection.parallel.e.super.C2(from, until, builder);
    }

    @Override
    public ResultBuilder Dp(int n, ResultBuilder builder) {
        return scala.collection.parallel.e.super.Dp(n, builder);
    }

    @Override
    public scala.collection.parallel.e.b F(int n) {
        return scala.collection.parallel.e.super.F(n);
    }

    @Override
    public TrieMapSplitter createIterator(int lev, TrieMap ct, boolean mustInit) {
        return new TrieMapSplitter(lev, ct, mustInit);
    }

    @Override
    public ResultBuilder G1(PartialFunction pf, ResultBuilder builder) {
        return scala.collection.parallel.e.super.G1(pf, builder);
    }

    @Override
    public Object Gx(int n, Func2 op) {
        return scala.collection.parallel.e.super.Gx(n, op);
    }

    @Override
    public ResultBuilder Tr(CollectionTrait collection, ResultBuilder builder) {
        return scala.collection.parallel.e.super.Tr(collection, builder);
    }

    @Override
    public Tuple2 U(Func1 f, ResultBuilder first, ResultBuilder second) {
        return scala.collection.parallel.e.super.U(f, first, second);
    }

    @Override
    public Tuple2 Xo(int n, ResultBuilder first, ResultBuilder second) {
        return scala.collection.parallel.e.super.Xo(n, first, second);
    }

    @Override
    public void abort() {
        scala.collection.parallel.e.super.abort();
    }

    @Override
    public Accumulator am(Accumulator acc) {
        return scala.collection.parallel.e.super.am(acc);
    }

    @Override
    public void copyToArray(Object array, int start, int len) {
        scala.collection.parallel.e.super.copyToArray(array, start, len);
    }

    @Override
    public int count(Func1 p) {
        return scala.collection.parallel.e.super.count(p);
    }

    @Override
    public ResultBuilder db(CollectionTrait collection, Object x, Object y, ResultBuilder builder) {
        return scala.collection.parallel.e.super.db(collection, x, y, builder);
    }

    @Override
    public scala.collection.d drop(int n) {
        return drop_2(n);
    }

    @Override
    public int e() {
        // Remaining count: a map of 10 entries after 4 calls to next gives 6. The first call may
        // trigger computeSize.
        return getSize() - getIndex();
    }

    @Override
    public Object fold(Object zero, Func2 op) {
        return scala.collection.parallel.e.super.fold(zero, op);
    }

    @Override
    public Tuple2 g6(Func1 f, ResultBuilder first, ResultBuilder second) {
        return scala.collection.parallel.e.super.g6(f, first, second);
    }

    @Override
    public boolean isAborted() {
        return scala.collection.parallel.e.super.isAborted();
    }

    @Override
    public ResultBuilder jv(Func1 f, ResultBuilder builder) {
        return scala.collection.parallel.e.super.jv(f, builder);
    }

    @Override
    public ResultBuilder kr(Func1 f, ResultBuilder builder) {
        return scala.collection.parallel.e.super.kr(f, builder);
    }

    @Override
    public scala.collection.d map(Func1 f) {
        return map_2(f);
    }

    @Override
    public Object max(Ordering ordering) {
        return scala.collection.parallel.e.super.max(ordering);
    }

    @Override
    public ResultBuilder md(int n, Object zero, Func2 op, ResultBuilder builder) {
        return scala.collection.parallel.e.super.md(n, zero, op, builder);
    }

    @Override
    public Object min(Ordering ordering) {
        return scala.collection.parallel.e.super.min(ordering);
    }

    @Override
    public Object product(Numeric numeric) {
        return scala.collection.parallel.e.super.product(numeric);
    }

    @Override
    public void q(int n) {
        scala.collection.parallel.e.super.q(n);
    }

    @Override
    public void r(int n) {
        scala.collection.parallel.e.super.r(n);
    }

    @Override
    public Object reduce(Func2 op) {
        return scala.collection.parallel.e.super.reduce(op);
    }

    @Override
    public int s() {
        return scala.collection.parallel.e.super.s();
    }

    @Override
    public scala.collection.d slice(int from, int until) {
        return slice_2(from, until);
    }

    @Override
    public SplitterSeq split() {
        return subdivide();
    }

    @Override
    public Object sum(Numeric numeric) {
        return scala.collection.parallel.e.super.sum(numeric);
    }

    @Override
    public scala.collection.d take(int n) {
        return take_2(n);
    }

    @Override
    public ResultBuilder tm(Func1 f, ResultBuilder builder) {
        return scala.collection.parallel.e.super.tm(f, builder);
    }

    @Override
    public scala.collection.parallel.e.b tp(scala.collection.parallel.e.b other, int n) {
        return scala.collection.parallel.e.super.tp(other, n);
    }

    @Override
    public ResultBuilder uj(int n, ResultBuilder builder) {
        return scala.collection.parallel.e.super.uj(n, builder);
    }

    @Override
    public Tuple2 ws(Func1 f, ResultBuilder builder) {
        return scala.collection.parallel.e.super.ws(f, builder);
    }

    @Override
    public ResultBuilder zo(Func1 f, ResultBuilder builder) {
        return scala.collection.parallel.e.super.zo(f, builder);
    }
}

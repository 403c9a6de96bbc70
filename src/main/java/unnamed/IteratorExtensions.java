/*
 * Bulk operations over an ElementIterator that either drain its elements into a builder the caller
 * supplies or fold them into one value. Each method advances the same iterator with next(), so it
 * is consumed fully or up to a count, and a later call sees only what is left. When hasKnownSize()
 * holds, remaining() feeds sizeHint before appending. Methods that build return the builder they
 * were given, and two-way splits return both builders in a Tuple2.
 */
package unnamed;

import java.io.Serializable;

import scala.PartialFunction;
import scala.Tuple2;
import scala.math.Numeric;
import scala.math.Ordering;

public interface IteratorExtensions extends ElementIterator
{
	public static void init( IteratorExtensions s )
	{
	}

	/** Adds up to `until - from` values to the growable collection */
	default ResultBuilder sliceTo( int from, int until, ResultBuilder coll )
	{
		drop( from );
		int k = IntMath.instance.max( until - from, 0 );
		coll.sizeHint( k );
		for( ; k > 0; k -= 1 ) {
			coll.$plus$eq( next() );
		}
		return coll;
	}
	/** Drops `from` values and appends the rest to the collection */
	default ResultBuilder drainTo( int from, ResultBuilder coll )
	{
		drop( from );
		if( hasKnownSize() ) {
			coll.sizeHint( remaining() );
		}
		while( hasNext() ) {
			coll.$plus$eq( next() );
		}
		return coll;
	}
	default ResultBuilder collectTo( PartialFunction pf, ResultBuilder coll )
	{
		// runWith makes caller append only the elements where pf is defined, so the other elements
		// are skipped.
		final ValueFunction caller = pf.runWith( (ValueFunction & Serializable & scala.Serializable) v1 -> (ResultBuilder) coll.$plus$eq( v1 ) );
		while( hasNext() ) {
			caller.apply( next() );
		}
		return coll;
	}
	/** Folds up to `n` values with `op`, starting from the first one */
	default Object foldN( int n, Combiner op )
	{
		// The first element is taken even when n is 0, so an n of 1 or less returns that element
		// without calling op.
		Object result = next();
		int k = n - 1;
		while( k > 0 && hasNext() ) {
			result = op.apply( result, next() );
			k = k - 1;
		}
		return result;
	}
	default ResultBuilder zipTo( ElementIterator thatIterator, ResultBuilder targetRepr )
	{
		if( hasKnownSize() && thatIterator.hasKnownSize() ) {
			targetRepr.sizeHint( SizeMath.instance.min( remaining(), thatIterator.remaining() ) );
		}
		// Pairing stops at the shorter side: with 3 and 5 elements it yields 3 pairs and leaves 2
		// in thatIterator.
		while( hasNext() && thatIterator.hasNext() ) {
			targetRepr.$plus$eq( new Tuple2( next(), thatIterator.next() ) );
		}
		return targetRepr;
	}
	default Tuple2 partitionInto( ValueFunction fn, ResultBuilder l, ResultBuilder r )
	{
		while( hasNext() ) {
			Object vv = next();
			if( BoolBox.unbox( fn.apply( vv ) ) ) {
				l.$plus$eq( vv );
			} else {
				r.$plus$eq( vv );
			}
		}
		return new Tuple2( l, r );
	}
	default Tuple2 splitInto( int startIndex, ResultBuilder l, ResultBuilder r )
	{
		int count = startIndex;
		l.sizeHint( count );
		if( hasKnownSize() ) {
			// The first startIndex elements go to l, then all the rest go to r; with 5 known
			// elements and startIndex 2, r is hinted 3.
			r.sizeHint( remaining() - count );
		};
		while( count > 0 ) {
			l.$plus$eq( next() );
			count -= 1;
		}
		while( hasNext() ) {
			r.$plus$eq( next() );
		}
		return new Tuple2( l, r );
	}
	default SeqBuilder appendTo( SeqBuilder b )
	{
		if( hasKnownSize() ) {
			b.sizeHint( remaining() );
		}
		while( hasNext() ) {
			b.$plus$eq( next() );
		}
		return b;
	}
	@Override default void copyToArray( Object array, int start, int len )
	{
		// count is an end index, not a length: start 2 and len 3 write indices 2, 3 and 4,
		// stopping early if the iterator runs out.
		int count = len + start;
		int ii = start;
		while( ii < count && hasNext() ) {
			ArrayAccess.instance.set( array, ii, next() );
			ii += 1;
		}
	}
	@Override default int count( ValueFunction fp )
	{
		int c = 0;
		while( hasNext() ) {
			c += BoolBox.unbox( fp.apply( next() ) ) ? 1 : 0;
		}
		return c;
	}
	default ResultBuilder zipAllTo( ElementIterator thatIterator, Object thisItem, Object thatItem, ResultBuilder target )
	{
		if( hasKnownSize() && thatIterator.hasKnownSize() ) {
			target.sizeHint( SizeMath.instance.max( remaining(), thatIterator.remaining() ) );
		};
		// After the shared prefix only one tail loop can run, padding the missing side: 2 against
		// 4 elements gives 2 real pairs, then 2 pairs with thisItem on the left.
		while( hasNext() && thatIterator.hasNext() ) {
			target.$plus$eq( new Tuple2( next(), thatIterator.next() ) );
		}
		while( hasNext() ) {
			target.$plus$eq( new Tuple2( next(), thatItem ) );
		}
		while( thatIterator.hasNext() ) {
			target.$plus$eq( new Tuple2( thisItem, thatIterator.next() ) );
		}
		return target;
	}
	@Override default Object fold( Object z, Combiner op )
	{
		Object result = z;
		while( hasNext() )
			result = op.apply( result, next() );
		return result;
	}
	default Tuple2 spanInto( ValueFunction p, ResultBuilder left, ResultBuilder right )
	{
		// The first element failing p goes to right, and everything after it goes there untested;
		// the + 1 in the hint counts that element, already taken.
		boolean stop = false;
		while( hasNext() && !stop ) {
			Object x = next();
			if( BoolBox.unbox( p.apply( x ) ) ) {
				left.$plus$eq( x );
			} else {
				if( hasKnownSize() ) {
					right.sizeHint( remaining() + 1 );
				}
				right.$plus$eq( x );
				stop = true;
			}
		}
		while( hasNext() ) {
			right.$plus$eq( next() );
		}
		return new Tuple2( left, right );
	}
	default ResultBuilder filterInto( ValueFunction p, ResultBuilder builder )
	{
		while( hasNext() ) {
			Object x = next();
			if( BoolBox.unbox( p.apply( x ) ) ) {
				builder.$plus$eq( x );
			}
		}
		return builder;
	}
	default ResultBuilder filterNotInto( ValueFunction p, ResultBuilder builder )
	{
		while( hasNext() ) {
			Object x = next();
			if( !BoolBox.unbox( p.apply( x ) ) ) {
				builder.$plus$eq( x );
			}
		}
		return builder;
	}
	@Override default Object max( Ordering ord )
	{
		Object max = next();
		final Ordering X = ord;
		while( hasNext() ) {
			Object next = next();
			// gteq lets a later equal element replace the current maximum, so ties go to the last
			// one; min uses lteq the same way.
			max = X.gteq( next, max ) ? next : max;
		}
		return max;
	}
	default ResultBuilder scanInto( int count, Object seed, Combiner op, ResultBuilder target )
	{
		Object accum = seed;
		int c = count;
		// Each running result is appended, not the seed: seed 0, op +, elements 1, 2, 3 and count
		// 3 give 1, 3, 6.
		while( c > 0 ) {
			accum = op.apply( accum, next() );
			target.$plus$eq( accum );
			c -= 1;
		}
		return target;
	}
	@Override default Object min( Ordering ord )
	{
		Object min = next();
		final Ordering X = ord;
		while( hasNext() ) {
			final Object next = next();
			min = X.lteq( next, min ) ? next : min;
		}
		return min;
	}
	@Override default Object product( Numeric num )
	{
		Object accum = num.one();
		while( hasNext() ) {
			accum = num.times( accum, next() );
		}
		return accum;
	}
	@Override default Object reduce( Combiner op )
	{
		// The first element seeds the accumulator, so a one-element iterator returns that element
		// without calling op.
		Object accum = next();
		while( hasNext() ) {
			accum = op.apply( accum, next() );
		}
		return accum;
	}
	@Override default Object sum( Numeric num )
	{
		Object accum = num.zero();
		while( hasNext() ) {
			accum = num.plus( accum, next() );
		}
		return accum;
	}
	default ResultBuilder flatMapInto( ValueFunction fn, final ResultBuilder builder )
	{
		while( hasNext() ) {
			Sequenceable vals = (Sequenceable) fn.apply( next() );
			Traversable v = vals.seq();
			// Each result of fn is cast to Sequenceable and its seq() view appended, through an
			// iterator for an IterableSource and as a Traversable otherwise.
			if( v instanceof IterableSource ) {
				IterableSource vvv = (IterableSource) v;
				builder.$plus$plus$eq( vvv.iterator() );
			} else {
				Traversable vv = v;
				builder.$plus$plus$eq( vv );
			}
		}
		return builder;
	}
	default ResultBuilder takeInto( int count, ResultBuilder builder )
	{
		final ResultBuilder builder1 = builder;
		int remain = count;
		builder1.sizeHint( remain );
		while( remain > 0 ) {
			builder1.$plus$eq( next() );
			remain -= 1;
		}
		return builder1;
	}
	default Tuple2 takeWhileInto( ValueFunction fn, ResultBuilder builder )
	{
		boolean statusOk = true;
		// The second value returned is true only if every element passed fn; the first failing
		// element is consumed but added nowhere.
		while( hasNext() && statusOk ) {
			final Object v = next();
			if( BoolBox.unbox( fn.apply( v ) ) ) {
				builder.$plus$eq( v );
			} else {
				statusOk = false;
			}
		}
		return new Tuple2( builder, BoolBox.box( statusOk ) );
	}
	default ResultBuilder mapInto( ValueFunction fn, ResultBuilder builder )
	{
		if( hasKnownSize() ) {
			builder.sizeHint( remaining() );
		}
		while( hasNext() ) {
			builder.$plus$eq( fn.apply( next() ) );
		}
		return builder;
	}
}

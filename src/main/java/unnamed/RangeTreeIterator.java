/*
 * Iterates over the nodes of a Scala mutable red-black tree. With no start it begins at the node
 * minNode gives for the root; otherwise it begins at the node minNodeAfter gives for the start
 * key. It stops before the first key the ordering places at or past the optional end. The
 * constructor positions next and trims it with checkEnd, and each next() call hands out the held
 * node, moves to its successor and trims again, so hasNext is just a null test. Subclasses supply
 * mapNode to turn a node into the returned element, and the remaining members forward to d's
 * default methods.
 */
package unnamed;

import scala.None$;
import scala.Option;
import scala.Predef$$less$colon$less;
import scala.Some;
import scala.collection.d;
import scala.collection.immutable.List;
import scala.collection.immutable.Map;
import scala.collection.immutable.Set;
import scala.collection.immutable.Stream;
import scala.collection.immutable.Vector;
import scala.collection.mutable.RedBlackTree$Node;
import scala.collection.mutable.RedBlackTree$Tree;
import scala.math.Numeric;
import scala.math.Ordering;
import scala.reflect.ClassTag;

/**
 * Option, Ordering and the node types are used raw, so keys travel as plain Object and are
 * compared unchecked.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class RangeTreeIterator implements scala.collection.d
{
    // Node that the following next() call returns. Null means the range is exhausted, and hasNext
    // tests only this.
    public RedBlackTree$Node next;
    // Exclusive upper bound on keys, or None for no bound. It is read by checkEnd after every move
    // of next.
    public final Option end;
    public final Ordering ordering;

    public RangeTreeIterator( RedBlackTree$Tree tree, Option start, Option end, Ordering ordering )
    {
        // end and ordering are assigned before the initializer calls and before the closing
        // checkEnd, which reads both. next is still null while the three initializers run.
        this.end = end;
        this.ordering = ordering;
        CollectionBase.$init$( this );
        OnceTraversable.$init$( this );
        scala.collection.d.Lt( this );

        if ( None$.MODULE$.equals( start ) )
        {
            next = TreeNavigator.INSTANCE.minNode( tree.root() );
        }
        else
        {
            // Any start that is neither None nor Some, including null, reaches
            // PatternMatchFailure.raise. If that call returns, throw null raises a
            // NullPointerException, so construction never completes normally.
            if ( !( start instanceof Some ) )
            {
                PatternMatchFailure.raise( start );
                throw null;
            }
            Object value = ((Some) start).value();
            next = TreeNavigator.INSTANCE.minNodeAfter( tree.root(), value, ordering );
        }
        // Trims against end straight away. If the first node's key is 1 and end is Some(1),
        // compare gives 0, next becomes null and the iterator starts empty.
        checkEnd();
    }

    @Override
    public boolean hasNext()
    {
        return next != null;
    }

    @Override
    public Object next()
    {
        RedBlackTree$Node node = next;
        if ( node != null )
        {
            // Advancing and trimming happen before mapNode, so hasNext is already correct
            // afterwards. With keys 1, 3, 5 and end Some(5), returning 3 moves next to the node
            // with key 5; compare(5, 5) is 0, so 5 is never returned.
            next = TreeNavigator.INSTANCE.successor( node );
            checkEnd();
            // If mapNode throws, the iterator has already moved past this node.
            return mapNode( node );
        }
        // Reached once next is null, whether through exhaustion, an empty start or the end bound.
        IteratorErrors.fail( "next on empty iterator" );
        return null;
    }

    // Decides which element each visited node yields. It is called exactly once for every node
    // that next() returns.
    public abstract Object mapNode( RedBlackTree$Node node );

    // Stops the iteration once the current node reaches the exclusive end bound.
    public final void checkEnd()
    {
        // With end None the range is open above. A null next is skipped because next.key() would
        // throw a NullPointerException.
        if ( end.isDefined() && next != null )
        {
            // Using >= 0 makes the bound exclusive: a key equal to end stops iteration just as a
            // larger one does.
            if ( ordering.compare( next.key(), end.get() ) >= 0 )
            {
                next = null;
            }
        }
    }

    // This override and every one below that calls d.super adds no logic of its own. The range
    // bounds and mapNode affect them only as far as d's defaults call hasNext and next.
    @Override
    public void copyToArray( Object o, int i, int i1 ) {
        scala.collection.d.super.copyToArray( o, i, i1 );
    }

    @Override
    public scala.collection.mutable.StringBuilder addString( scala.collection.mutable.StringBuilder stringBuilder, String s, String s1, String s2 ) {
        return scala.collection.d.super.addString( stringBuilder, s, s1, s2 );
    }

    @Override
    public String mkString( String s ) {
        return scala.collection.d.super.mkString( s );
    }

    @Override
    public d seq_2() {
        return scala.collection.d.super.seq_2();
    }

    @Override
    public String mkString( String s, String s1, String s2 ) {
        return scala.collection.d.super.mkString( s, s1, s2 );
    }

    @Override
    public Object $div$colon( Object o, BinaryFunction function ) {
        return scala.collection.d.super.$div$colon( o, function );
    }

    // $plus$plus is the JVM encoding of the Scala ++ operator. The other side arrives as a Thunk
    // and is passed on without being applied here.
    @Override
    public d $plus$plus( Thunk thunk ) {
        return scala.collection.d.super.$plus$plus( thunk );
    }

    @Override
    public scala.collection.mutable.StringBuilder addString( scala.collection.mutable.StringBuilder stringBuilder, String s ) {
        return scala.collection.d.super.addString( stringBuilder, s );
    }

    @Override
    public Buffered buffered() {
        return scala.collection.d.super.buffered();
    }

    @Override
    public void copyToArray( Object o, int i ) {
        scala.collection.d.super.copyToArray( o, i );
    }

    @Override
    public d drop( int i ) {
        return scala.collection.d.super.drop( i );
    }

    @Override
    public boolean exists( UnaryFunction predicate ) {
        return scala.collection.d.super.exists( predicate );
    }

    @Override
    public d filter( UnaryFunction predicate ) {
        return scala.collection.d.super.filter( predicate );
    }

    @Override
    public Option find( UnaryFunction predicate ) {
        return scala.collection.d.super.find( predicate );
    }

    @Override
    public d flatMap( UnaryFunction function ) {
        return scala.collection.d.super.flatMap( function );
    }

    @Override
    public Object foldLeft( Object o, BinaryFunction function ) {
        return scala.collection.d.super.foldLeft( o, function );
    }

    @Override
    public Object foldRight( Object o, BinaryFunction function ) {
        return scala.collection.d.super.foldRight( o, function );
    }

    @Override
    public boolean forall( UnaryFunction predicate ) {
        return scala.collection.d.super.forall( predicate );
    }

    @Override
    public void foreach( UnaryFunction function ) {
        scala.collection.d.super.foreach( function );
    }

    @Override
    public d.q grouped( int i ) {
        return scala.collection.d.super.grouped( i );
    }

    @Override
    public int indexOf( Object o, int i ) {
        return scala.collection.d.super.indexOf( o, i );
    }

    @Override
    public int indexWhere( UnaryFunction predicate, int i ) {
        return scala.collection.d.super.indexWhere( predicate, i );
    }

    @Override
    public boolean isEmpty() {
        return scala.collection.d.super.isEmpty();
    }

    @Override
    public boolean isTraversableAgain() {
        return scala.collection.d.super.isTraversableAgain();
    }

    @Override
    public int length() {
        return scala.collection.d.super.length();
    }

    @Override
    public d map( UnaryFunction function ) {
        return scala.collection.d.super.map( function );
    }

    @Override
    public String mkString() {
        return scala.collection.d.super.mkString();
    }

    @Override
    public d patch( int i, d d1, int i1 ) {
        return scala.collection.d.super.patch( i, d1, i1 );
    }

    @Override
    public Object reduceLeft( BinaryFunction function ) {
        return scala.collection.d.super.reduceLeft( function );
    }

    @Override
    public Option reduceLeftOption( BinaryFunction function ) {
        return scala.collection.d.super.reduceLeftOption( function );
    }

    @Override
    public Object reduceRight( BinaryFunction function ) {
        return scala.collection.d.super.reduceRight( function );
    }

    @Override
    public List reversed() {
        return scala.collection.d.super.reversed();
    }

    // Unlike its neighbours, this calls the class's own seq_2 rather than d.super, so a subclass
    // that overrides seq_2 also changes seq.
    @Override
    public OnceTraversable seq() {
        return seq_2();
    }

    @Override
    public int size() {
        return scala.collection.d.super.size();
    }

    @Override
    public d slice( int i, int i1 ) {
        return scala.collection.d.super.slice( i, i1 );
    }

    @Override
    public d sliceIterator( int i, int i1 ) {
        return scala.collection.d.super.sliceIterator( i, i1 );
    }

    @Override
    public d.q sliding( int i, int i1 ) {
        return scala.collection.d.super.sliding( i, i1 );
    }

    @Override
    public Object sum( Numeric numeric ) {
        return scala.collection.d.super.sum( numeric );
    }

    @Override
    public d take( int i ) {
        return scala.collection.d.super.take( i );
    }

    @Override
    public d takeWhile( UnaryFunction predicate ) {
        return scala.collection.d.super.takeWhile( predicate );
    }

    @Override
    public Object to( BuilderFactory factory ) {
        return scala.collection.d.super.to( factory );
    }

    @Override
    public Object toArray( ClassTag classTag ) {
        return scala.collection.d.super.toArray( classTag );
    }

    @Override
    public GrowableBuffer toBuffer() {
        return scala.collection.d.super.toBuffer();
    }

    @Override
    public d toIterator() {
        return scala.collection.d.super.toIterator();
    }

    @Override
    public List toList() {
        return scala.collection.d.super.toList();
    }

    @Override
    public Map toMap_2( Predef$$less$colon$less predef$$less$colon$less ) {
        return scala.collection.d.super.toMap_2( predef$$less$colon$less );
    }

    @Override
    public Sequence toSeq_2() {
        return scala.collection.d.super.toSeq_2();
    }

    @Override
    public Set toSet_2() {
        return scala.collection.d.super.toSet_2();
    }

    @Override
    public Stream toStream() {
        return scala.collection.d.super.toStream();
    }

    // Replaces Object's identity-based toString with d's default, so printing the iterator shows
    // that default's text.
    @Override
    public String toString() {
        return scala.collection.d.super.toString();
    }

    @Override
    public TraversableCollection toTraversable_2() {
        return scala.collection.d.super.toTraversable_2();
    }

    @Override
    public Vector toVector() {
        return scala.collection.d.super.toVector();
    }

    @Override
    public d withFilter( UnaryFunction predicate ) {
        return scala.collection.d.super.withFilter( predicate );
    }

    @Override
    public d zip( d d1 ) {
        return scala.collection.d.super.zip( d1 );
    }

    @Override
    public d zipAll( d d1, Object o, Object o1 ) {
        return scala.collection.d.super.zipAll( d1, o, o1 );
    }
}

/*
 * Gives concrete collection classes a base that forwards the TraversableCollection operations.
 * Nearly every method hands straight to the interface's own default through
 * TraversableCollection.super, so the behaviour lives in that interface and this class keeps no
 * state. A few go elsewhere: size, newBuilder and toString call static helpers with this. toMap,
 * toSeq and toSet go back through this class's own toImmutable methods. The constructor runs the
 * helper initializers before any subclass constructor body, so subclasses can count on them having
 * run.
 */
package unnamed;

import scala.Option;
import scala.PartialFunction;
import scala.Predef$$less$colon$less;
import scala.Tuple2;
import scala.Tuple3;
import scala.collection.immutable.IndexedSeq;
import scala.collection.immutable.List;
import scala.collection.immutable.Map;
import scala.collection.immutable.Set;
import scala.collection.immutable.Vector;
import scala.math.Numeric;
import scala.math.Ordering;
import scala.reflect.ClassTag;

public abstract class TraversableBase implements TraversableCollection {

    /**
     * Runs the seven static initialize hooks in this fixed order, each given this before the
     * object is fully built. A hook that calls an overridable method here would see subclass
     * fields not yet assigned.
     */
    public TraversableBase() {
        Sequenceable.initialize(this);
        Traversable.initialize(this);
        ParallelizableOps.initialize(this);
        StringRepresentable.initialize(this);
        BuilderProvider.initialize(this);
        GenericCollection.initialize(this);
        TraversableCollection.initialize(this);
    }

    /**
     * The TraversableCollection.super form names which interface's default runs. This matters when
     * more than one inherited interface declares a default with the same signature.
     */
    @Override
    public <B> void copyToArray(Object obj, int i) {
        TraversableCollection.super.copyToArray(obj, i);
    }

    /**
     * The cast to That is unchecked: under erasure nothing is tested here, so a result of the
     * wrong type fails only where the caller uses it. The same holds for every other cast
     * forwarder in this class.
     */
    @Override
    public <B, That> That $plus$plus$colon(Traversable traversable, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.$plus$plus$colon(traversable, canBuildFrom);
    }

    /**
     * The addString and mkString overloads differ only in how many separator strings they take.
     * Each forwards them unchanged, so their meaning is whatever the interface default gives them.
     */
    @Override
    public scala.collection.mutable.StringBuilder addString(scala.collection.mutable.StringBuilder stringBuilder,
            String str) {
        return TraversableCollection.super.addString(stringBuilder, str);
    }

    @Override
    public String mkString(String str) {
        return TraversableCollection.super.mkString(str);
    }

    /**
     * The evidence argument is passed along untouched; this class never inspects it.
     */
    @Override
    public <T, U> Map toImmutableMap(Predef$$less$colon$less<Object, Tuple2<T, U>> evidence) {
        return TraversableCollection.super.toImmutableMap(evidence);
    }

    @Override
    public ImmutableSeq toImmutableSeq() {
        return TraversableCollection.super.toImmutableSeq();
    }

    @Override
    public <B> Set toImmutableSet() {
        return TraversableCollection.super.toImmutableSet();
    }

    @Override
    public scala.collection.mutable.StringBuilder addString(scala.collection.mutable.StringBuilder stringBuilder,
            String str, String str2, String str3) {
        return TraversableCollection.super.addString(stringBuilder, str, str2, str3);
    }

    @Override
    public String mkString(String str, String str2, String str3) {
        return TraversableCollection.super.mkString(str, str2, str3);
    }

    /**
     * $colon$bslash and $div$colon are the Scala-encoded names of the operators :\ and /:, so Java
     * callers must use these spellings.
     */
    @Override
    public <B> B $colon$bslash(B b, Combiner combiner) {
        return (B) TraversableCollection.super.$colon$bslash(b, combiner);
    }

    @Override
    public <B> B $div$colon(B b, Combiner combiner) {
        return (B) TraversableCollection.super.$div$colon(b, combiner);
    }

    @Override
    public <B, That> That $plus$plus(Sequenceable sequenceable, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.$plus$plus(sequenceable, canBuildFrom);
    }

    /**
     * This overload of ++: takes a TraversableCollection, not a Traversable. Java chooses between
     * the two at compile time by the argument's static type, so a TraversableCollection held in a
     * Traversable variable reaches the other overload.
     */
    @Override
    public <B, That> That $plus$plus$colon(TraversableCollection other, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.$plus$plus$colon(other, canBuildFrom);
    }

    @Override
    public scala.collection.mutable.StringBuilder addString(scala.collection.mutable.StringBuilder stringBuilder) {
        return TraversableCollection.super.addString(stringBuilder);
    }

    /**
     * The two combiners are forwarded in argument order, so which role each plays is fixed by the
     * interface default's parameter order.
     */
    @Override
    public <B> B aggregate(ValueSupplier zero, Combiner combiner, Combiner combiner2) {
        return (B) TraversableCollection.super.aggregate(zero, combiner, combiner2);
    }

    @Override
    public <B, That> That collect(PartialFunction partialFunction, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.collect(partialFunction, canBuildFrom);
    }

    @Override
    public <B> Option<B> collectFirst(PartialFunction partialFunction) {
        return TraversableCollection.super.collectFirst(partialFunction);
    }

    /**
     * The target is typed Object so that any array type, primitive or reference, can be passed.
     */
    @Override
    public <B> void copyToArray(Object obj) {
        TraversableCollection.super.copyToArray(obj);
    }

    @Override
    public <B> void copyToBuffer(MutableBuffer buffer) {
        TraversableCollection.super.copyToBuffer(buffer);
    }

    @Override
    public int count(ValueFunction valueFunction) {
        return TraversableCollection.super.count(valueFunction);
    }

    @Override
    public Object dropWhile(ValueFunction valueFunction) {
        return TraversableCollection.super.dropWhile(valueFunction);
    }

    @Override
    public Object filter(ValueFunction valueFunction) {
        return TraversableCollection.super.filter(valueFunction);
    }

    @Override
    public Object filterImpl(ValueFunction valueFunction, boolean z) {
        return TraversableCollection.super.filterImpl(valueFunction, z);
    }

    @Override
    public Object filterNot(ValueFunction valueFunction) {
        return TraversableCollection.super.filterNot(valueFunction);
    }

    @Override
    public <B, That> That flatMap(ValueFunction valueFunction, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.flatMap(valueFunction, canBuildFrom);
    }

    @Override
    public GenericCollection flatten(ValueFunction valueFunction) {
        return TraversableCollection.super.flatten(valueFunction);
    }

    @Override
    public <A1> A1 fold(A1 a1, Combiner combiner) {
        return (A1) TraversableCollection.super.fold(a1, combiner);
    }

    @Override
    public <B> B foldLeft(B b, Combiner combiner) {
        return (B) TraversableCollection.super.foldLeft(b, combiner);
    }

    @Override
    public <B> SeqBuilder genericBuilder() {
        return TraversableCollection.super.genericBuilder();
    }

    @Override
    public <K> Map groupByImmutable(ValueFunction valueFunction) {
        return TraversableCollection.super.groupByImmutable(valueFunction);
    }

    @Override
    public boolean hasDefiniteSize() {
        return TraversableCollection.super.hasDefiniteSize();
    }

    /**
     * headOption and lastOption are typed Option<Object>, so the element type is lost and callers
     * must cast the content.
     */
    @Override
    public Option<Object> headOption() {
        return TraversableCollection.super.headOption();
    }

    @Override
    public Object init() {
        return TraversableCollection.super.init();
    }

    @Override
    public scala.collection.d inits() {
        return TraversableCollection.super.inits();
    }

    /**
     * The only final method here, so subclasses can override every other forwarder but not this
     * answer.
     */
    @Override
    public final boolean isTraversableAgain() {
        return TraversableCollection.super.isTraversableAgain();
    }

    @Override
    public Object last() {
        return TraversableCollection.super.last();
    }

    @Override
    public Option<Object> lastOption() {
        return TraversableCollection.super.lastOption();
    }

    @Override
    public <B, That> That map(ValueFunction valueFunction, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.map(valueFunction, canBuildFrom);
    }

    /**
     * max, min, maxBy and minBy return Object, and the Ordering's B is not carried into the return
     * type, so results need a cast.
     */
    @Override
    public <B> Object max(Ordering<B> ordering) {
        return TraversableCollection.super.max(ordering);
    }

    @Override
    public <B> Object maxBy(ValueFunction valueFunction, Ordering<B> ordering) {
        return TraversableCollection.super.maxBy(valueFunction, ordering);
    }

    @Override
    public <B> Object min(Ordering<B> ordering) {
        return TraversableCollection.super.min(ordering);
    }

    @Override
    public <B> Object minBy(ValueFunction valueFunction, Ordering<B> ordering) {
        return TraversableCollection.super.minBy(valueFunction, ordering);
    }

    @Override
    public String mkString() {
        return TraversableCollection.super.mkString();
    }

    /**
     * Unlike most forwarders, this builder comes from BuilderProvider.createBuilder given this,
     * not from the interface default. genericBuilder still uses the default, so the two need not
     * agree.
     */
    @Override
    public SeqBuilder newBuilder() {
        return BuilderProvider.createBuilder(this);
    }

    @Override
    public boolean nonEmpty() {
        return TraversableCollection.super.nonEmpty();
    }

    @Override
    public ParallelCollection par() {
        return TraversableCollection.super.par();
    }

    @Override
    public ResultBuilder parCombiner() {
        return TraversableCollection.super.parCombiner();
    }

    /**
     * partition, span and splitAt each return a pair typed to the interface, not the subclass, so
     * callers that need the concrete type must cast each half.
     */
    @Override
    public Tuple2<TraversableCollection, TraversableCollection> partition(ValueFunction valueFunction) {
        return TraversableCollection.super.partition(valueFunction);
    }

    @Override
    public <B> B product(Numeric<B> numeric) {
        return (B) TraversableCollection.super.product(numeric);
    }

    @Override
    public <A1> A1 reduce(Combiner combiner) {
        return (A1) TraversableCollection.super.reduce(combiner);
    }

    @Override
    public <B> B reduceLeft(Combiner combiner) {
        return (B) TraversableCollection.super.reduceLeft(combiner);
    }

    @Override
    public <B> Option<B> reduceLeftOption(Combiner combiner) {
        return TraversableCollection.super.reduceLeftOption(combiner);
    }

    @Override
    public <A1> Option<A1> reduceOption(Combiner combiner) {
        return TraversableCollection.super.reduceOption(combiner);
    }

    @Override
    public <B> Option<B> reduceRightOption(Combiner combiner) {
        return TraversableCollection.super.reduceRightOption(combiner);
    }

    @Override
    public Object repr() {
        return TraversableCollection.super.repr();
    }

    @Override
    public List<Object> reversed() {
        return TraversableCollection.super.reversed();
    }

    @Override
    public <B, That> That scan(B b, Combiner combiner, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.scan(b, combiner, canBuildFrom);
    }

    @Override
    public <B, That> That scanLeft(B b, Combiner combiner, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.scanLeft(b, combiner, canBuildFrom);
    }

    @Override
    public <B, That> That scanRight(B b, Combiner combiner, BuildFactory canBuildFrom) {
        return (That) TraversableCollection.super.scanRight(b, combiner, canBuildFrom);
    }

    /**
     * The size is computed by the static helper Traversable.sizeOf with this, bypassing the
     * interface default. A subclass override replaces this computation.
     */
    @Override
    public int size() {
        return Traversable.sizeOf(this);
    }

    @Override
    public int sizeHintIfCheap() {
        return TraversableCollection.super.sizeHintIfCheap();
    }

    @Override
    public Object sliceWithKnownBound(int i, int i2) {
        return TraversableCollection.super.sliceWithKnownBound(i, i2);
    }

    @Override
    public Object sliceWithKnownDelta(int i, int i2, int i3) {
        return TraversableCollection.super.sliceWithKnownDelta(i, i2, i3);
    }

    @Override
    public Tuple2<TraversableCollection, TraversableCollection> span(ValueFunction valueFunction) {
        return TraversableCollection.super.span(valueFunction);
    }

    @Override
    public Tuple2<TraversableCollection, TraversableCollection> splitAt(int i) {
        return TraversableCollection.super.splitAt(i);
    }

    @Override
    public String stringPrefix() {
        return TraversableCollection.super.stringPrefix();
    }

    @Override
    public <B> B sum(Numeric<B> numeric) {
        return (B) TraversableCollection.super.sum(numeric);
    }

    @Override
    public Object tail() {
        return TraversableCollection.super.tail();
    }

    @Override
    public scala.collection.d tails() {
        return TraversableCollection.super.tails();
    }

    @Override
    public <Col> Col to(BuildFactory canBuildFrom) {
        return (Col) TraversableCollection.super.to(canBuildFrom);
    }

    /**
     * The ClassTag fixes the array's runtime element type. The result is typed Object so it can be
     * a primitive or a reference array alike.
     */
    @Override
    public <B> Object toArray(ClassTag<B> classTag) {
        return TraversableCollection.super.toArray(classTag);
    }

    @Override
    public <B> MutableBuffer toBuffer() {
        return TraversableCollection.super.toBuffer();
    }

    @Override
    public IndexedSeq toIndexedSeq() {
        return TraversableCollection.super.toIndexedSeq();
    }

    @Override
    public List<Object> toList() {
        return TraversableCollection.super.toList();
    }

    public GenericMap toMap(Predef$$less$colon$less evidence) {
        return toImmutableMap(evidence);
    }

    /**
     * Like toMap, this dispatches through toImmutableSeq, so overriding that method also changes
     * toSeq.
     */
    @Override
    public GenericSeq toSeq() {
        return toImmutableSeq();
    }

    public GenericSet toSet() {
        return toImmutableSet();
    }

    /**
     * Uses StringRepresentable.describe with this in place of Object.toString's class-and-hash
     * form.
     */
    @Override
    public String toString() {
        return StringRepresentable.describe(this);
    }

    @Override
    public TraversableCollection toTraversableCollection() {
        return TraversableCollection.super.toTraversableCollection();
    }

    @Override
    public Vector<Object> toVector() {
        return TraversableCollection.super.toVector();
    }

    @Override
    public GenericCollection transpose(ValueFunction valueFunction) {
        return TraversableCollection.super.transpose(valueFunction);
    }

    /**
     * unzip and unzip3 each take one ValueFunction. The tuple arity of the result is fixed by
     * which method is called, not by the function.
     */
    @Override
    public <A1, A2> Tuple2<TraversableCollection, TraversableCollection> unzip(ValueFunction valueFunction) {
        return TraversableCollection.super.unzip(valueFunction);
    }

    @Override
    public <A1, A2, A3> Tuple3<TraversableCollection, TraversableCollection, TraversableCollection> unzip3(
            ValueFunction valueFunction) {
        return TraversableCollection.super.unzip3(valueFunction);
    }

    @Override
    public FilteredView withFilter(ValueFunction valueFunction) {
        return TraversableCollection.super.withFilter(valueFunction);
    }
}

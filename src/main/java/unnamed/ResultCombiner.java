/*
 * Parallel-collection combiner that collects elements into a list of chunk builders and yields a
 * ParVector. Elements go into the last chunk. combine merges another combiner by adding its count
 * and appending its chunk list, without copying elements. Only result concatenates all chunks in
 * order. The count field tracks the total and backs size.
 */
package unnamed;

import java.io.Serializable;

import scala.collection.mutable.ArrayBuffer;
import scala.collection.parallel.immutable.ParVector;

public class ResultCombiner
    implements ResultBuilder {

  public volatile transient TaskScheduler taskSupport;
  public int count;
  /**
   * Holds at least one chunk from construction onward, so last() in append always has a target.
   */
  public final ArrayBuffer buffers;

  @Override
  public void sizeHint(SizedCollection coll) {
    ResultBuilder.super.sizeHint(coll);
  }

  @Override
  public void sizeHint(SizedCollection coll, int delta) {
    ResultBuilder.super.sizeHint(coll, delta);
  }

  public ResultCombiner() {
    ElementSink.init(this);
    SeqBuilder.init(this);
    ResultBuilder.init(this);
    count = 0;
    buffers = (new ArrayBuffer()).$plus$eq(new ChunkBuilder());
  }

  @Override
  public SeqBuilder addElement(Object elem) {
    return append(elem);
  }

  @Override
  public ElementSink $plus$plus$eq(ElementSource xs) {
    return ResultBuilder.super.$plus$plus$eq(xs);
  }

  @Override
  public TaskScheduler _combinerTaskSupport() {
    return taskSupport;
  }

  @Override
  public void _combinerTaskSupport_$eq(TaskScheduler support) {
    taskSupport = support;
  }

  @Override
  public ResultCombiner append(Object elem) {
    ((ChunkBuilder) getBuffers().last()).addElement(elem);
    // The count is kept separately so that size needs no walk over the chunks.
    setCount(getCount() + 1);
    return this;
  }

  // Concatenates the contents of all chunk builders into a single vector.
  @Override
  public ParVector result() {
    ChunkBuilder cb = new ChunkBuilder();
    // Chunks are drained in list order, so elements keep the order in which they were appended and
    // combined.
    getBuffers().foreach((ElementFunction & Serializable & scala.Serializable) buffer -> cb.$plus$plus$eq(((ChunkBuilder) buffer).result()));
    return new ParVector<>(cb.result());
  }

  @Override
  public boolean canBeShared() {
    return ResultBuilder.super.canBeShared();
  }

  @Override
  public ResultBuilder combine(ResultBuilder that) {
    // Combining with itself changes nothing. Otherwise the argument must be a ResultCombiner, or
    // the cast throws.
    if (that == this) {
      return this;
    } else {
      ResultCombiner other = (ResultCombiner) that;
      int newCount = getCount() + other.getCount();
      setCount(newCount);
      // The other combiner's chunk builders are appended by reference, so both combiners then
      // share those builder objects.
      getBuffers().$plus$plus$eq(other.getBuffers());
      return this;
    }
  }

  @Override
  public TaskScheduler combinerTaskSupport() {
    return ResultBuilder.super.combinerTaskSupport();
  }

  @Override
  public void combinerTaskSupport_$eq(TaskScheduler tsk) {
    ResultBuilder.super.combinerTaskSupport_$eq(tsk);
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public ArrayBuffer getBuffers() {
    return buffers;
  }

  @Override
  public Object resultWithTaskSupport() {
    return ResultBuilder.super.resultWithTaskSupport();
  }

  @Override
  public int size() {
    return getCount();
  }

  @Override
  public void sizeHint(int size) {
    ResultBuilder.super.sizeHint(size);
  }

  @Override
  public void sizeHintBounded(int size, SizedCollection boundingColl) {
    ResultBuilder.super.sizeHintBounded(size, boundingColl);
  }

}

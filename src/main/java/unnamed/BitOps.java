/*
 * Integer bit helpers that work on all 32 bits: per-bit lists and strings, masks above a single
 * bit, prefix matching and unsigned ordering.
 */
package unnamed;

import java.io.Serializable;

import scala.collection.immutable.IndexedSeq;
import scala.runtime.java8.JFunction1$mcZI$sp;

public interface BitOps {
   default String bitString(final int num, final String sep) {
      return ((StringJoinable)this.bits(num).map((ElementFunction & Serializable & scala.Serializable) bit -> $anonfun$bitString$1(BoxingUtil.unboxBoolean(bit)), IndexedSeqFactory.INSTANCE.canBuildFrom())).mkString(sep);
   }

   default String bitString$default$2() {
      return "";
   }

   default IndexedSeq bits(final int num) {
      // Maps each index, counting down from 31, to whether that bit of num is set, so the most
      // significant bit comes first.
      return (IndexedSeq)SizeMath$.MODULE$.range(31, 0).by(-1).map((JFunction1$mcZI$sp) idx -> (num >>> idx & 1) != 0, IndexedSeqFactory.INSTANCE.canBuildFrom());
   }

   default int complement(final int i) {
      return ~i;
   }

   default boolean hasMatch(final int key, final int prefix, final int m) {
      return this.mask(key, m) == prefix;
   }

   default int highestOneBit(final int j) {
      return Integer.highestOneBit(j);
   }

   default int mask(final int key, final int m) {
      // Keeps the bits of key above bit m, where m is a single set bit. Example: m=8 gives ~7 ^ 8
      // = ...11110000, so key 0x1F becomes 0x10.
      return (this.complement(m - 1) ^ m) & key;
   }

   default boolean shorter(final int m1, final int m2) {
      // True when m2 is below m1 as unsigned values.
      return this.unsignedCompare(m2, m1);
   }

   // unsigned i < j
   default boolean unsignedCompare(final int i, final int j) {
      // Each negative operand flips the signed result. Example: i=-1, j=1 gives true ^ true ^
      // false = false, since 0xFFFFFFFF is not below 1 unsigned.
      return i < j ^ i < 0 ^ j < 0;
   }

   default boolean zero(final int i, final int mask) {
      return (i & mask) == 0;
   }

   static String $anonfun$bitString$1(final boolean b) {
      return b ? "1" : "0";
   }

   static void $init$(final BitOps $this) {
   }
}

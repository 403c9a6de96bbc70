package scala.util.hashing;

import scala.collection.Map;
import scala.collection.immutable.List;
import scala.runtime.BoxedUnit;

import unnamed.CompositeValue;
import unnamed.ElementCollection;
import unnamed.SequenceCollection;
import unnamed.SetCollection;

public final class a_2 extends MurmurHash3 {
   /**
    * Assigned by the constructor, so each construction overwrites it with the newest instance.
    */
   public static a_2 d;
   public final int a;
   public final int b;
   public final int c;

   static {
      // The result is not kept here, because the constructor already stores itself in d.
      new a_2();
   }

   public a_2() {
      d = this;
      // hash codes of the strings "Seq", "Map" and "Set"
      this.a = 83007;
      this.b = 77116;
      this.c = 83010;
   }

   public int A(final char[] data) {
      return this.g(data, 1007110753);
   }

   public int B(final double[] data) {
      return this.h(data, 1007110753);
   }

   public int C(final float[] data) {
      return this.i(data, 1007110753);
   }

   public int D(final int[] data) {
      return this.j(data, 1007110753);
   }

   public int E(final long[] data) {
      return this.k(data, 1007110753);
   }

   public int F(final short[] data) {
      return this.l(data, 1007110753);
   }

   public int G(final BoxedUnit[] data) {
      return this.m(data, 1007110753);
   }

   public int H(final boolean[] data) {
      return this.n(data, 1007110753);
   }

   public int I(final byte[] data) {
      return this.p(data, 1007110753);
   }

   public int J(final Map elems) {
      return this.x(elems, this.K());
   }

   public final int K() {
      return this.b;
   }

   public int L(final ElementCollection xs) {
      return this.u(xs, -1248659538);
   }

   public int M(final CompositeValue xs) {
      return this.v(xs, -889275714);
   }

   public int N(final SequenceCollection lst) {
      // Lists go to r and other sequences go to u, but both get the same seed O(), so the type
      // test picks only the routine.
      return lst instanceof List ? this.r((List)lst, this.O()) : this.u(lst, this.O());
   }

   public final int O() {
      return this.a;
   }

   public int P(final SetCollection elems) {
      return this.x(elems, this.Q());
   }

   public final int Q() {
      return this.c;
   }

   public int R(final String x) {
      return this.w(x, -137723950);
   }

   public int S(final ElementCollection elems) {
      return this.x(elems, -415593707);
   }

   public int T(final Object elems) {
      return this.e(elems, this.O());
   }

   public int U(final char[] data) {
      return this.g(data, this.O());
   }

   public int V(final double[] data) {
      return this.h(data, this.O());
   }

   public int W(final float[] data) {
      return this.i(data, this.O());
   }

   public int X(final int[] data) {
      return this.j(data, this.O());
   }

   public int Y(final long[] data) {
      return this.k(data, this.O());
   }

   public int Z(final short[] data) {
      return this.l(data, this.O());
   }

   public int a0(final BoxedUnit[] data) {
      return this.m(data, this.O());
   }

   public int b0(final boolean[] data) {
      return this.n(data, this.O());
   }

   public int c0(final byte[] data) {
      return this.p(data, this.O());
   }

   /**
    * Like T, this routes through e, but with the fixed array seed instead of O().
    */
   public int y(final Object a) {
      return this.e(a, 1007110753);
   }

   public int z(final byte[] data) {
      return this.f(data, 1007110753);
   }
}

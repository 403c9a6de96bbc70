/*
 * A fastjson2 object reader specialised to ten field readers. The constructor keeps readers 0
 * through 9 in their own fields, together with two long values copied from each. The two lookup
 * methods compare a given long against those copies in a fixed order. The full fieldReaders array
 * also goes to jh3 unchanged, so the superclass sees every reader while these lookups see only the
 * first ten.
 */
package unnamed;

import com.alibaba.fastjson2.schema.JSONSchema;

import java.util.function.Function;
import java.util.function.Supplier;

public class ObjectFieldReaders extends jh3 {
    /**
     * Fixed-slot copies of fieldReaders[0..9]; lookups return these objects directly.
     */
    public final bb1 reader0;
    public final bb1 reader1;
    public final bb1 reader2;
    public final bb1 reader3;
    public final bb1 reader4;
    public final bb1 reader5;
    public final bb1 reader6;
    public final bb1 reader7;
    public final bb1 reader8;
    public final bb1 reader9;
    /**
     * Each hashN holds readerN.n as read during construction, so lookups compare against that
     * copied value.
     */
    public final long hash0;
    public final long hash1;
    public final long hash2;
    public final long hash3;
    public final long hash4;
    public final long hash5;
    public final long hash6;
    public final long hash7;
    public final long hash8;
    public final long hash9;
    /**
     * Each lowerCaseHashN holds readerN.o, copied the same way; only getFieldReaderLCase reads
     * them.
     */
    public final long lowerCaseHash0;
    public final long lowerCaseHash1;
    public final long lowerCaseHash2;
    public final long lowerCaseHash3;
    public final long lowerCaseHash4;
    public final long lowerCaseHash5;
    public final long lowerCaseHash6;
    public final long lowerCaseHash7;
    public final long lowerCaseHash8;
    public final long lowerCaseHash9;

    /**
     * fieldReaders needs at least ten non-null elements. Otherwise indexing or the .n read throws
     * after super has run. Elements past the tenth reach jh3, but neither lookup here can return
     * them.
     */
    public ObjectFieldReaders(Class objectClass, String typeKey, String typeName, long features, JSONSchema schema, Supplier creator, Function defaultImpl, bb1... fieldReaders) {
        super(objectClass, typeKey, typeName, features, schema, creator, defaultImpl, fieldReaders);
        this.reader0 = fieldReaders[0];
        this.reader1 = fieldReaders[1];
        this.reader2 = fieldReaders[2];
        this.reader3 = fieldReaders[3];
        this.reader4 = fieldReaders[4];
        this.reader5 = fieldReaders[5];
        this.reader6 = fieldReaders[6];
        this.reader7 = fieldReaders[7];
        this.reader8 = fieldReaders[8];
        this.reader9 = fieldReaders[9];
        this.hash0 = this.reader0.n;
        this.hash1 = this.reader1.n;
        this.hash2 = this.reader2.n;
        this.hash3 = this.reader3.n;
        this.hash4 = this.reader4.n;
        this.hash5 = this.reader5.n;
        this.hash6 = this.reader6.n;
        this.hash7 = this.reader7.n;
        this.hash8 = this.reader8.n;
        this.hash9 = this.reader9.n;
        this.lowerCaseHash0 = this.reader0.o;
        this.lowerCaseHash1 = this.reader1.o;
        this.lowerCaseHash2 = this.reader2.o;
        this.lowerCaseHash3 = this.reader3.o;
        this.lowerCaseHash4 = this.reader4.o;
        this.lowerCaseHash5 = this.reader5.o;
        this.lowerCaseHash6 = this.reader6.o;
        this.lowerCaseHash7 = this.reader7.o;
        this.lowerCaseHash8 = this.reader8.o;
        this.lowerCaseHash9 = this.reader9.o;
    }

    /**
     * Compares hashCode with hash0 through hash9 in index order and returns the first matching
     * reader. If readers 3 and 7 share a value, reader3 wins; no match returns null.
     */
    @Override
    public bb1 getFieldReader(long hashCode) {
        if (hashCode == this.hash0) {
            return this.reader0;
        } else if (hashCode == this.hash1) {
            return this.reader1;
        } else if (hashCode == this.hash2) {
            return this.reader2;
        } else if (hashCode == this.hash3) {
            return this.reader3;
        } else if (hashCode == this.hash4) {
            return this.reader4;
        } else if (hashCode == this.hash5) {
            return this.reader5;
        } else if (hashCode == this.hash6) {
            return this.reader6;
        } else if (hashCode == this.hash7) {
            return this.reader7;
        } else if (hashCode == this.hash8) {
            return this.reader8;
        } else {
            return hashCode == this.hash9 ? this.reader9 : null;
        }
    }

    /**
     * Uses the same ordered comparison against the lowerCaseHash values, and returns null when
     * none matches.
     */
    @Override
    public bb1 getFieldReaderLCase(long hashCode) {
        if (hashCode == this.lowerCaseHash0) {
            return this.reader0;
        } else if (hashCode == this.lowerCaseHash1) {
            return this.reader1;
        } else if (hashCode == this.lowerCaseHash2) {
            return this.reader2;
        } else if (hashCode == this.lowerCaseHash3) {
            return this.reader3;
        } else if (hashCode == this.lowerCaseHash4) {
            return this.reader4;
        } else if (hashCode == this.lowerCaseHash5) {
            return this.reader5;
        } else if (hashCode == this.lowerCaseHash6) {
            return this.reader6;
        } else if (hashCode == this.lowerCaseHash7) {
            return this.reader7;
        } else if (hashCode == this.lowerCaseHash8) {
            return this.reader8;
        } else {
            return hashCode == this.lowerCaseHash9 ? this.reader9 : null;
        }
    }
}

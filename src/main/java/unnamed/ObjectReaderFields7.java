/*
 * Object reader for exactly seven fields. At construction it copies the first seven field readers
 * and their two hash values into final fields, so each lookup becomes a fixed chain of long
 * comparisons instead of a search. getFieldReader matches against hash and getFieldReaderLCase
 * against hashLower, and both return null when nothing matches.
 */
package unnamed;

import com.alibaba.fastjson2.schema.JSONSchema;

import java.util.function.Function;
import java.util.function.Supplier;

public class ObjectReaderFields7 extends ObjectReader3 {
    public final FieldReader reader1;
    public final FieldReader reader2;
    public final FieldReader reader3;
    public final FieldReader reader4;
    public final FieldReader reader5;
    public final FieldReader reader6;
    public final FieldReader reader7;

    public final long hash1;
    public final long hash2;
    public final long hash3;
    public final long hash4;
    public final long hash5;
    public final long hash6;
    public final long hash7;

    public final long hashLower1;
    public final long hashLower2;
    public final long hashLower3;
    public final long hashLower4;
    public final long hashLower5;
    public final long hashLower6;
    public final long hashLower7;

    /**
     * fieldReaders must hold at least seven entries, or the indexing below throws
     * ArrayIndexOutOfBoundsException. Any entries beyond the seventh are still passed to the
     * superclass but get no fast path here.
     */
    public ObjectReaderFields7(
            Class objectClass,
            String typeKey,
            String typeName,
            long features,
            JSONSchema schema,
            Supplier<Object> defaultCreator,
            Function buildFunction,
            FieldReader... fieldReaders) {
        super(objectClass, typeKey, typeName, features, schema, defaultCreator, buildFunction, fieldReaders);

        reader1 = fieldReaders[0];
        reader2 = fieldReaders[1];
        reader3 = fieldReaders[2];
        reader4 = fieldReaders[3];
        reader5 = fieldReaders[4];
        reader6 = fieldReaders[5];
        reader7 = fieldReaders[6];

        // hash and hashLower are read once here, so later changes to a reader's values are not
        // seen by the lookups.
        hash1 = reader1.hash;
        hash2 = reader2.hash;
        hash3 = reader3.hash;
        hash4 = reader4.hash;
        hash5 = reader5.hash;
        hash6 = reader6.hash;
        hash7 = reader7.hash;

        hashLower1 = reader1.hashLower;
        hashLower2 = reader2.hashLower;
        hashLower3 = reader3.hashLower;
        hashLower4 = reader4.hashLower;
        hashLower5 = reader5.hashLower;
        hashLower6 = reader6.hashLower;
        hashLower7 = reader7.hashLower;
    }

    /**
     * Checks readers 1 to 7 in order and returns the first match, so if two readers shared a hash
     * the earlier one would win.
     */
    @Override
    public FieldReader getFieldReader(long hashCode) {
        if (hashCode == hash1) {
            return reader1;
        }

        if (hashCode == hash2) {
            return reader2;
        }

        if (hashCode == hash3) {
            return reader3;
        }

        if (hashCode == hash4) {
            return reader4;
        }

        if (hashCode == hash5) {
            return reader5;
        }

        if (hashCode == hash6) {
            return reader6;
        }

        if (hashCode == hash7) {
            return reader7;
        }

        return null;
    }

    /**
     * Same ordered chain as getFieldReader, but compared against the hashLower values; the first
     * match wins and no match gives null.
     */
    @Override
    public FieldReader getFieldReaderLCase(long hashCode) {
        if (hashCode == hashLower1) {
            return reader1;
        }

        if (hashCode == hashLower2) {
            return reader2;
        }

        if (hashCode == hashLower3) {
            return reader3;
        }

        if (hashCode == hashLower4) {
            return reader4;
        }

        if (hashCode == hashLower5) {
            return reader5;
        }

        if (hashCode == hashLower6) {
            return reader6;
        }

        if (hashCode == hashLower7) {
            return reader7;
        }

        return null;
    }
}

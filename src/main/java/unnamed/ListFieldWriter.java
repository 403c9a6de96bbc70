/*
 * Writes a List-valued field with fastjson2. The constructor fixes the item type, a raw class, an
 * optional preset item writer and, for Date items with a format, an ar3 writer. writeItemsJson and
 * writeItemsWithRefs emit items one by one with x0() between them, and hand over to
 * writeItemsBinary when jsonWriter.d is set. All three look up an item writer only when the item
 * class changes, and can skip an item through E1 when reference detection applies.
 */
package unnamed;

import com.alibaba.fastjson2.JSONWriter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class ListFieldWriter extends ue1 {
    public static final Class emptyListClass = Collections.EMPTY_LIST.getClass();
    public static final Class emptySetClass = Collections.EMPTY_SET.getClass();
    public final Type itemType;
    public final Class rawType;
    public final Class valueClass;
    /**
     * Set from the WriteNonStringValueAsString bit of the constructor's features; only
     * writeItemsWithRefs consults it.
     */
    public final boolean writeNonStringAsString;
    /**
     * The rs3.w result for rawType, cached so writeItemsBinary need not recompute it for items of
     * exactly that class.
     */
    public final boolean valueIsSimple;
    public vo3 itemWriter;
    /**
     * getItemWriter also stores general item writers here, not only the ar3 date writer.
     */
    public vo3 dateWriter;

    public ListFieldWriter(String name, Type itemType, int ordinal, long features, String format, String label,
        Type fieldType, Class fieldClass, Field field, Method method, Class valueClass) {
        super(name, ordinal, features, format, null, label, fieldType, fieldClass, field, method);
        this.valueClass = valueClass;
        this.writeNonStringAsString = (JSONWriter.Feature.WriteNonStringValueAsString.mask & features) != 0;

        this.itemType = itemType == null ? Object.class : itemType;

        // A null itemType becomes Object.class in the field, which passes this Class check.
        // rawType, however, is cast from the null parameter, so it stays null and no itemWriter is
        // preset.
        if (this.itemType instanceof Class) {
            Class itemClass = this.rawType = (Class) itemType;

            if (rawType != null) {
                // Enum items get ur3, String items get the shared vr3.b, and any other class gets
                // tr3.
                if (Enum.class.isAssignableFrom(itemClass)) {
                    this.itemWriter = new ur3(fieldClass, itemClass, features);
                } else if (itemClass == String.class) {
                    this.itemWriter = vr3.b;
                } else {
                    this.itemWriter = new tr3(fieldClass, fieldType, itemClass, itemType, features);
                }
            }
        } else {
            // A Type that is not a Class gets rawType from a_2.n and no preset itemWriter.
            this.rawType = com.alibaba.fastjson2.util.a_2.n(itemType);
        }

        this.valueIsSimple = (rawType != null)
            && rs3.w(rawType);

        // Only Date items with a format get this preset writer.
        if (format != null && rawType == Date.class) {
            dateWriter = new ar3(format, null);
        }
    }

    /**
     * Writes the separator x0() before every item except the first, nulls included. Nulls go to
     * p1() and Strings go straight to L1. With writeNonStringAsString, every other item goes
     * through toString() to L1 without an item writer.
     */
    public final void writeItemsWithRefs(JSONWriter jsonWriter, List list) {
        if (jsonWriter.d) {
            this.writeItemsBinary(jsonWriter, list);
            return;
        }

        long features = jsonWriter.n(d);
        boolean refDetect = (JSONWriter.Feature.ReferenceDetection.mask & features) != 0;
        boolean first = true;

        vo3 itemWriterContextTypeWriter = null;
        Class last = null;
        jsonWriter.g0();
        for (int i = 0, size = list.size(); i < size; ++i) {
            if (first) {
                first = false;
            } else {
                jsonWriter.x0();
            }

            Object item = list.get(i);
            if (item == null) {
                jsonWriter.p1();
                continue;
            }

            Class<?> itemClass = item.getClass();
            if (itemClass == String.class) {
                jsonWriter.L1((String) item);
                continue;
            }

            if (writeNonStringAsString) {
                jsonWriter.L1(item.toString());
                continue;
            }

            // The writer and reference flag are refreshed only when the class differs from the
            // previous written item's class, so [A, A, B, A] costs three getItemWriter calls.
            // Reference detection is dropped for classes that rs3.w accepts.
            if (itemClass != last) {
                refDetect = (JSONWriter.Feature.ReferenceDetection.mask & features) != 0;
                itemWriterContextTypeWriter = this.getItemWriter(jsonWriter, itemClass);
                last = itemClass;
                if (refDetect) {
                    refDetect = !rs3.w(itemClass);
                }
            }
            // When E1 returns true, the item is not passed to its writer.
            if (refDetect && jsonWriter.E1(i, item)) {
                continue;
            }
            // Unlike writeItemsJson, a(item) runs here even when reference detection is on.
            if (w) {
                jsonWriter.a(item);
            }

            itemWriterContextTypeWriter.write(jsonWriter, item, null, itemType, features);
            if (refDetect) {
                jsonWriter.X(item);
            }
        }
        jsonWriter.e();
    }

    /**
     * Under NotWriteEmptyArray, an empty list writes nothing, not even r(jsonWriter). Otherwise r
     * runs before the array opens.
     */
    public final void writeItemsJson(JSONWriter jsonWriter, List list) {
        if (jsonWriter.d) {
            this.writeItemsBinary(jsonWriter, list);
            return;
        }

        long features = jsonWriter.n(d);
        if ((JSONWriter.Feature.NotWriteEmptyArray.mask & features) != 0 && list.isEmpty()) {
            return;
        }
        r(jsonWriter);

        boolean refDetect = (JSONWriter.Feature.ReferenceDetection.mask & features) != 0;

        vo3 itemWriterContextTypeWriter = null;
        Class last = null;
        jsonWriter.g0();
        for (int i = 0, size = list.size(); i < size; ++i) {
            if (i != 0) {
                jsonWriter.x0();
            }

            Object item = list.get(i);
            if (item == null) {
                jsonWriter.p1();
                continue;
            }

            Class<?> itemClass = item.getClass();
            if (itemClass == String.class) {
                jsonWriter.L1((String) item);
                continue;
            }

            // Reference detection here follows jsonWriter.z() rather than the features mask.
            // Because last starts null, the flag is always recomputed before the first non-String
            // item uses it.
            if (itemClass != last) {
                refDetect = jsonWriter.z();
                itemWriterContextTypeWriter = this.getItemWriter(jsonWriter, itemClass);
                last = itemClass;

                if (refDetect) {
                    refDetect = !rs3.w(itemClass);
                }
            }
            // When E1 returns true, the item is skipped. a(item) runs only when w is set and
            // reference detection is off for this class.
            if (refDetect) {
                if (jsonWriter.E1(i, item)) {
                    continue;
                }
            } else if (w) {
                jsonWriter.a(item);
            }

            itemWriterContextTypeWriter.write(jsonWriter, item, null, itemType, features);
            if (refDetect) {
                jsonWriter.X(item);
            }
        }
        jsonWriter.e();
    }

    @Override
    public final Class d() {
        return rawType;
    }

    /**
     * The count goes out through h0(size) before any item, so null items still fill a slot via
     * p1(), and no separators are written. When J(list, c_3) is true, the list class from a_2.o is
     * written first through Y1.
     */
    public final void writeItemsBinary(JSONWriter jsonWriter, List list) {
        long features = jsonWriter.n(d);
        boolean beanToArray = (JSONWriter.Feature.BeanToArray.mask & features) != 0;
        int size = list.size();
        if ((JSONWriter.Feature.NotWriteEmptyArray.mask & features) != 0 && size == 0) {
            return;
        }

        r(jsonWriter);
        boolean refDetect = (JSONWriter.Feature.ReferenceDetection.mask & features) != 0;
        if (jsonWriter.J(list, c_3)) {
            jsonWriter.Y1(com.alibaba.fastjson2.util.a_2.o(list.getClass()));
        }
        jsonWriter.h0(size);
        vo3 itemWriterContextTypeWriter = null;
        Class last = null;

        for (int i = 0; i < size; ++i) {
            Object item = list.get(i);
            if (item == null) {
                jsonWriter.p1();
                continue;
            }

            Class<?> itemClass = item.getClass();
            if (itemClass != last) {
                refDetect = jsonWriter.z();
                // dateWriter is chosen only when the item's class equals itemType exactly.
                itemWriterContextTypeWriter = itemClass == itemType && dateWriter != null
                    ? dateWriter
                    : this.getItemWriter(jsonWriter, itemClass);
                last = itemClass;

                // Items of exactly rawType reuse valueIsSimple; other classes call rs3.w.
                if (refDetect) {
                    if (itemClass != rawType) {
                        refDetect = !rs3.w(itemClass);
                    } else {
                        refDetect = !valueIsSimple;
                    }
                }
            }

            if (refDetect && jsonWriter.E1(i, item)) {
                continue;
            }
            // BeanToArray selects writeArrayMappingJSONB. Both calls pass the index i in the slot
            // where the JSON path passes null.
            if (beanToArray) {
                itemWriterContextTypeWriter.writeArrayMappingJSONB(jsonWriter, item, i, itemType, features);
            } else {
                itemWriterContextTypeWriter.writeJSONB(jsonWriter, item, i, itemType, features);
            }
            if (refDetect) {
                jsonWriter.X(item);
            }
        }
    }

    /**
     * r(jsonWriter) runs only when ref is true. The Y1 class write happens only when d is set and
     * J(list, c_3) holds, and then the whole list goes to M1.
     */
    public final void writeListWithRoot(JSONWriter jsonWriter, boolean ref, List list) {
        if (ref) {
            r(jsonWriter);
        }
        if (jsonWriter.d && jsonWriter.J(list, c_3)) {
            jsonWriter.Y1(com.alibaba.fastjson2.util.a_2.o(list.getClass()));
        }
        jsonWriter.M1(list);
    }

    /**
     * Caches in one case only: itemWriter unset and valueClass exactly c_3. A preset itemWriter is
     * reused for any subclass of c_3, and every other class triggers a fresh o() lookup.
     */
    @Override
    public final vo3 e(JSONWriter jsonWriter, Class valueClass) {
        vo3 itemWriter = this.itemWriter;
        if (itemWriter != null && c_3
            .isAssignableFrom(valueClass)) {
            return itemWriter;
        }

        if (itemWriter == null && valueClass == c_3) {
            return this.itemWriter = jsonWriter.o(valueClass);
        }

        return jsonWriter.o(valueClass);
    }

    /**
     * Checks three sources in order. First, a constructor valueClass fixes one writer, built once
     * from q(valueClass, valueClass) and kept in dateWriter whatever type asks. Second, a type
     * other than itemType gets a fresh q lookup on each call. Last come the cached dateWriter, a
     * per-call lookup through f when f is set, or q(itemType, rawType) stored in dateWriter.
     */
    public final vo3 getItemWriter(JSONWriter jsonWriter, Type type) {
        if (valueClass != null) {
            if (dateWriter != null) {
                return dateWriter;
            }
            return dateWriter = jsonWriter.q(valueClass, valueClass);
        }

        if (type != null && type != itemType) {
            return jsonWriter.q(type, com.alibaba.fastjson2.util.a_2.i(type));
        }

        if (dateWriter != null) {
            return dateWriter;
        }
        return f != null
            ? jsonWriter.l().p().n(type, f, null)
            : (dateWriter = jsonWriter.q(itemType, rawType));
    }
}

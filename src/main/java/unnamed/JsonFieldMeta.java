/*
 * Holds fastjson2 bean and field settings in public fields. Each constructor reads a different
 * bean description. The rs3 one ORs four fixed masks into readFeatures and copies useSetter and
 * fieldBased. The bo3 one ORs five masks into features and records the naming strategy name.
 * addRequiredProperty keeps schema as a JSON string holding a required array.
 */
package unnamed;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.PropertyNamingStrategy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

public class JsonFieldMeta {
    public   String jsonName;
    public   String[] alternateNames;
    public   String label;
    public   String format;
    public   String description;
    public   String schema;
    public   long readFeatures;
    public   boolean required;

    public   boolean readOnly;
    public   long features;
    public   String[] includes;
    public   String[] excludes;
    public   String namingStrategy;
    public   boolean ignoreUnknown;
    public
    Class<?> itemClass;
    public   String[] aliases;
    public   String[] ordering;
    public   Locale locale;
    public
    Class<?> rootClass;
    /**
     * useSetter and fieldBased default to true; only the rs3 constructor overwrites them.
     */
    public
    boolean useSetter = true;
    public   boolean fieldBased = true;
    public   Class[] paramTypes;
    public   Constructor constructor;
    public
    Class<?> fieldType;
    public   Class declaringClass;

    public   String name;

    public   Class[] constructorTypes;

    public   Method getter;

    public   Method setter;
    public   Constructor builderConstructor;
    public   Class<?> componentClass;
    /**
     * Each of t(), v(), u() and s() that returns true adds its own single-bit mask to
     * readFeatures. The masks differ, so the checks do not interfere.
     */
    public JsonFieldMeta(rs3 beanInfo) {
        if (beanInfo.t()) {
            readFeatures |= 0x800000000000000L;
        }

        if (beanInfo.v()) {
            readFeatures |= 0x200000000000000L;
        }

        if (beanInfo.u()) {
            readFeatures |= 0x1000000000000000L;
        }

        if (beanInfo.s()) {
            readFeatures |= 0x400000000000000L;
        }

        this.useSetter = beanInfo.r();
        this.fieldBased = beanInfo.y();
    }

    /**
     * Sets bits in features, not readFeatures, and leaves useSetter and fieldBased at true.
     * namingStrategy stays null when n() returns null.
     */
    public JsonFieldMeta(bo3 beanInfo) {
        if (beanInfo.x()) {
            features |= 0x800000000000000L;
        }

        if (beanInfo.z()) {
            features |= 0x200000000000000L;
        }

        if (beanInfo.y()) {
            features |= 0x1000000000000000L;
        }

        if (beanInfo.w()) {
            features |= 0x400000000000000L;
        }

        if (beanInfo.A()) {
            features |= 0x20000000000000L;
        }

        PropertyNamingStrategy naming = beanInfo.n();
        if (naming != null) {
            this.namingStrategy = naming.name();
        }
    }

    /**
     * The first call creates {"required":[name]}. Later calls parse schema, append to its required
     * array and serialize again, so "id" then "name" gives {"required":["id","name"]}. Names are
     * not deduplicated. A schema set elsewhere without a required array makes getJSONArray return
     * null, and add then throws NullPointerException.
     */
    public void addRequiredProperty(String name) {
        if (schema == null) {
            schema = JSONObject.of("required", JSONArray.of(name)).toString();
        } else {
            JSONObject schemaObject = JSONObject.parseObject(schema);
            JSONArray required = schemaObject.getJSONArray("required");
            required.add(name);
            schema = schemaObject.toString();
        }
    }
}

package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up: it hands each layout on to the mapper of the module
 * that owns it. Each module's mapper is added here with one addMapper line.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.xy.xframework.DataBinderMapperImpl());
        addMapper(new com.xmxyxl.funverse.DataBinderMapperImpl());
    }
}

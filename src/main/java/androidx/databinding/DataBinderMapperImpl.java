package androidx.databinding;

/**
 * Loaded by DataBindingUtil by name: the app's mapper is the only one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pt.edp.redy.DataBinderMapperImpl());
    }
}

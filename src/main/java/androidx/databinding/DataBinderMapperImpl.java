package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's mapper, which brings in the mappers of the
 * libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own layouts; lookups go through every mapper added here.
        addMapper(new com.ixvenex.poker.DataBinderMapperImpl());
    }
}

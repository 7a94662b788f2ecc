package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up: the app's mapper and, through its
 * collectDependencies(), the mappers of the modules it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.video.etit2.DataBinderMapperImpl());
    }
}

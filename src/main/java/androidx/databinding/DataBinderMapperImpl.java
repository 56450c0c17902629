package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it asks the app's own mapper,
 * and through that mapper's collectDependencies the mappers of the libraries it binds against.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prironor.jsjpcoach.DataBinderMapperImpl());
  }
}

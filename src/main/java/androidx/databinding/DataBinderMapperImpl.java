package androidx.databinding;

/**
 * The app-level mapper: it merges the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalriza.base.DataBinderMapperImpl());
    addMapper(new com.dalriza.user.DataBinderMapperImpl());
    addMapper(new com.dalriza.record.DataBinderMapperImpl());
  }
}

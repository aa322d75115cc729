package android.databinding;

/**
 * The mapper DataBindingUtil creates. It merges the app's mapper with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.gardefen.smile.DataBinderMapperImpl());
  }
}

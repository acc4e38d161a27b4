package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates by this exact name. It merges the app's
 * mapper, whose collectDependencies() brings in the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.priterex.themebox.themeiconwidget.DataBinderMapperImpl());
  }
}

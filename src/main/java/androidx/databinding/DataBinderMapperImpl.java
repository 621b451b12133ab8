package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It joins the app's mapper with the data binding
 * library's own; MergedDataBinderMapper also adds the dependencies each mapper lists and keeps one
 * mapper per class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garneno.mdt.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}

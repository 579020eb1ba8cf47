package androidx.databinding;

/**
 * The app's own copy of the class the data binding compiler generates per app (not part of the runtime AAR).
 * DataBindingUtil creates it and asks it for every binding: it adds this app's mapper, which in turn
 * collects the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pion.tech.hotspot2.DataBinderMapperImpl());
  }
}

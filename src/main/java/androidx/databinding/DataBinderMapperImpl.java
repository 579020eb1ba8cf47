package androidx.databinding;

/**
 * Generated per app by the data binding compiler (not part of the runtime AAR); written by hand here.
 * DataBindingUtil creates it and asks it for every binding: it adds this app's mapper, which in turn
 * collects the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pion.tech.hotspot2.DataBinderMapperImpl());
  }
}

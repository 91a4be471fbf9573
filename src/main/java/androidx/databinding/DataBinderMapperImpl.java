/*
 * Adds the app's own mapper to the mapper DataBindingUtil looks up, so the app's layout ids
 * resolve to its binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: the app's own mapper, which knows every layout. The
 * data binding compiler, which is not used here, would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prisario.kurashicom.DataBinderMapperImpl());
  }
}

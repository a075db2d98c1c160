package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil uses. Each module mapper is added here as its module
 * joins the build; the mappers each one lists in collectDependencies are added with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evrivik.lib_common_business.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_main.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_h5.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_debug.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_word.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_test.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_recite.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_mine.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_settings.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_discovery.DataBinderMapperImpl());
        addMapper(new com.evrivik.module_feedback.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * Loaded by DataBindingUtil; hands layouts to the app's mapper, as the generated class would.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Keep this class name and package: DataBindingUtil looks the class up by that name.
     */
    DataBinderMapperImpl() {
        addMapper(new com.valbevan.loss.recipes.DataBinderMapperImpl());
    }
}

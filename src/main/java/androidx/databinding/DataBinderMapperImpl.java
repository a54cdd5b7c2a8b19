package androidx.databinding;

/**
 * What the data-binding compiler generates in a normal build: DataBindingUtil creates this class, which
 * hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.smart.app.jijia.weather.DataBinderMapperImpl());
    }
}

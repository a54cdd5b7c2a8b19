package api;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;

/** A model that ApiResponse.parse builds from the "data" object through its JSONObject constructor. */
public abstract class BaseModel {

    public static <T> T build(JSONObject json, Class<T> clazz)
            throws NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        return json == null ? null : clazz.getConstructor(JSONObject.class).newInstance(json);
    }
}

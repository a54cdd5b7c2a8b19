/*
 * Parses a JSON envelope string into an ApiResponse, reading code and message directly and handing
 * the data object to BaseModel.build.
 */
package api

import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.annotations.Expose

class ApiResponse<T> {

    @Expose @JvmField var code: Int = 0

    @Expose @JvmField var message: String? = null

    @Expose @JvmField var data: T? = null

    companion object Parser {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun <T : BaseModel> parse(jsonString: String?, clazz: Class<T>): ApiResponse<T> {
            val jsonObject = JSONObject(jsonString)
            val response = ApiResponse<T>()

            // A missing or non-numeric "code" gives 0, and a missing "message" gives an empty
            // string, not null.
            response.code = jsonObject.optInt("code")
            response.message = jsonObject.optString("message")

            // optJSONObject passes null when "data" is absent or not a JSON object.
            response.data = BaseModel.build(
                jsonObject.optJSONObject("data"),
                clazz
            )

            return response
        }
    }
}

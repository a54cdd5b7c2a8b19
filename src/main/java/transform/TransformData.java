package transform;

/** Body of POST /api/nav/transform/data (WeatherApi.uploadTransformData, which nothing calls yet). */
public class TransformData {
}

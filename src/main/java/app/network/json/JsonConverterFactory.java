/*
 * Supplies Retrofit converters backed by one Gson instance: request bodies go through
 * JsonRequestBodyConverter with the Gson adapter for the declared type, and response bodies are
 * handed to Retrofit's GsonConverterFactory built on the same Gson. create() uses a default Gson
 * for callers that need no custom configuration.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * json 转换工厂
 */
public final class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public static JsonConverterFactory create() {
        Gson gson = new Gson();
        return new JsonConverterFactory(gson);
    }

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Responses reuse Gson's standard converter with this same Gson, so both directions follow
        // the same naming and type rules.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
    }
}

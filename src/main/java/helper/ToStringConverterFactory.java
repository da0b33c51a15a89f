/*
 * A Retrofit converter factory that handles only the String type. Response bodies are read whole
 * into a String, and String request bodies are sent as UTF-8 text/plain. Retrofit asks its
 * factories in the order they were added, so this one handles String only when it comes before any
 * other factory that accepts String.
 */
package helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Lets the gateway's Retrofit calls send and receive plain text (String). */
public class ToStringConverterFactory extends Converter.Factory {
    /**
     * The charset is part of the media type, so request text is encoded as UTF-8 and labelled as
     * UTF-8.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to try the next factory for every type other than String.
        if (type != String.class) return null;
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                // string() reads the entire body into memory. It uses the charset from the
                // response's Content-Type, or UTF-8 when none is given.
                return value.string();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only String-typed parameters get a body from here. Other parameter types are left to
        // later factories.
        if (type != String.class) return null;
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                return RequestBody.create(TEXT, value);
            }
        };
    }
}

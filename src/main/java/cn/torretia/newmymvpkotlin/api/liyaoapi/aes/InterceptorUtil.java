/*
 * Static factories for OkHttp interceptors, each built independently for the caller to add to a
 * client. They cover basic logging, an added JSON content-type header, and two ways of attaching
 * the user id, token and fixed app fields. The first packs those fields and the URL query
 * parameters into JSON, encrypts it and sends it as a single APIDATA form field. The second
 * appends the same fields as plain query parameters with noAes=1. Both read AppClient.userData on
 * every request, so it must be populated before any call goes out.
 */
package cn.torretia.newmymvpkotlin.api.liyaoapi.aes;

import android.os.Build;
import android.util.Log;

import cn.torretia.newmymvpkotlin.base.AppClient;

import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {

    public static String TAG = "TMgInterceptorUtil";

    /**
     * BASIC level logs only the request line and the response status and size, not headers or
     * bodies.
     */
    public static HttpLoggingInterceptor LogInterceptor() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> {
            Log.d(TAG, "LogInterceptor() called :" + message);
        });
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logInterceptor;
    }

    public static Interceptor headerInterceptor() {
        Interceptor interceptor = chain -> {
            Request original = chain.request();
            // addHeader appends, so a Content-Type the request already carries is kept alongside
            // this one.
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .build();
            return chain.proceed(request);
        };
        return interceptor;
    }

    public static Interceptor tokenInterceptor() {
        Interceptor interceptor = chain -> {
            String user_id = AppClient.userData.getUserid();
            // userData and its id and token must be non-null here; only the literal text "null" is
            // mapped to "0".
            if(user_id.equals("null")){
                user_id = "0";
            }
            String token = AppClient.userData.getToken();
            if(token.equals("null")){
                token = "0";
            }

            Request request = chain.request();

            HttpUrl httpUrl = request.url();

            Set<String> queries = httpUrl.queryParameterNames();

            JSONObject jsonObject = new JSONObject();
            String encrypt = "";
            try {
                jsonObject.put("user_id",user_id);
                jsonObject.put("token",token);
                jsonObject.put("package_name","com.sctrd.rjdiary");
                jsonObject.put("version","9.7.8");
                jsonObject.put("channel","xiaomi");
                jsonObject.put("brand",Build.BRAND);
                jsonObject.put("model",Build.MODEL);
                jsonObject.put("os_version",Build.VERSION.RELEASE);
                // getCountry yields the region code, so a zh_CN locale gives "CN" and maps to
                // "zh", while zh_TW gives "TW" and falls to "en".
                String langCode = Locale.getDefault().getCountry();
                if(langCode.equals("zh")||langCode.equals("CN")){
                    langCode = "zh";
                }else{
                    langCode = "en";
                }
                jsonObject.put("lang",langCode);
                // Query parameters are written after the fixed fields, so one with the same name
                // replaces that field; for a repeated name only its first value is kept.
                for(String query:queries){
                    jsonObject.put(query,httpUrl.queryParameter(query));
                }
                // If JSON building fails, encrypt stays empty and the request still goes out with
                // an empty APIDATA.
                encrypt = new FH_CipherUtilWithPHP().encrypt(jsonObject.toString().getBytes());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("APIDATA",encrypt);

            // The rebuilt request keeps only the URL, query string included, and the form body,
            // and it is always a POST; headers set on the incoming request, such as Content-Type
            // from headerInterceptor, are not carried over.
            request = new Request.Builder().url(request.url()).post(formBody.build()).build();
            return chain.proceed(request);
        };
        return interceptor;
    }


    public static Interceptor tokenInterceptor_NoAes() {
        Interceptor interceptor = chain -> {
            final String user_id = AppClient.userData.getUserid();
            final String user_token = AppClient.userData.getToken();
            Request request = chain.request();
            HttpUrl.Builder httpBuilder = request.url().newBuilder();
            HttpUrl httpUrl ;
            // The body must be null or a FormBody; any other body type throws ClassCastException
            // here.
            FormBody body = (FormBody) request.body();
            if(body!=null){
                for(int i =0;i < body.size();i++){
                    // Form fields are copied into the URL while the body is kept below, so they
                    // are sent in both places.
                    httpBuilder.addQueryParameter(body.name(i), body.value(i));
                }
            }
            // addQueryParameter appends, so an existing user_id or token in the URL ends up
            // duplicated rather than replaced.
            httpBuilder.addQueryParameter("user_id", user_id);     //设置公共参数user_id
            httpBuilder.addQueryParameter("token", user_token);     //设置公共参数token
            httpBuilder.addQueryParameter("package_name", "com.sctrd.rjdiary");
            httpBuilder.addQueryParameter("version", "9.7.8");
            httpBuilder.addQueryParameter("channel", "xiaomi");
            httpBuilder.addQueryParameter("noAes", "1");
            //上面所有参数会被加到请求中
            //设置已经包含了参数的httpUrlBuilder
            httpUrl = httpBuilder.build();
            // Method and body are preserved; only the URL changes.
            request = request.newBuilder().method(request.method(), request.body()).url(httpUrl).build();

            return chain.proceed(request);
        };
        return interceptor;
    }

    private Request addParam(Request request){
        HttpUrl.Builder httpBuilder = request.url().newBuilder();
        Request build = request.newBuilder()
                .method(request.method(), request.body())
                .url(httpBuilder.build())
                .build();

        return build;
    }
}

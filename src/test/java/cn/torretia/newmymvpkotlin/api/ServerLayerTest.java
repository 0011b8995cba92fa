/*
 * Exercises the app's network layer against the server that AppServerStub starts before every
 * test. Models and the presenter report through a Heard listener that records each callback in
 * order, and tests poll with waitFor until the background call has answered. Two tests need no
 * server: one runs the token interceptor inside an in-process OkHttp chain whose last interceptor
 * captures the rewritten request, and one writes a request body into a buffer and decrypts it. The
 * tests read and change the static AppClient.userData, so values one test leaves there are what
 * the next test starts with.
 */
package cn.torretia.newmymvpkotlin.api;

import android.os.Build;

import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil;
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst;
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager;
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool;
import cn.torretia.newmymvpkotlin.api.publicapi.ShareData;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData;
import cn.torretia.newmymvpkotlin.model.BaseModel;
import cn.torretia.newmymvpkotlin.model.SplashModel;
import cn.torretia.newmymvpkotlin.presenter.MyPresenter;
import cn.torretia.newmymvpkotlin.tool.AppConst;
import cn.torretia.stubserver.AppServerStub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import static cn.torretia.newmymvpkotlin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server layer against the stand-in server (AppServerStub.start() points app.server.url at it). */
@RunWith(RobolectricTestRunner.class)
public class ServerLayerTest {

    /** Collects what a model hands its listener. */
    static class Heard<T> implements BaseModel.Listener<T> {
        /**
         * Successes and messages go into one list, so a test can assert both how many callbacks
         * came and in what order; a success adds the data object itself, a message adds its text.
         */
        final List<Object> got = new ArrayList<>();
        public void getSuccessful(T data) { got.add(data); }
        public void getMessage(String message) { got.add(message); }
    }

    @Before
    public void startServer() {
        // Runs before every test, so each test's requests reach the stub server.
        AppServerStub.start();
    }

    @Test
    public void myPresenterDeliversTheServersMessage() throws Exception {
        Heard<ShareData> heard = new Heard<>();
        MyPresenter presenter = new MyPresenter();
        // The presenter reports to its view through the same two listener methods, so Heard can
        // act as the view.
        presenter.setView(heard);
        // the server refuses a request without a device id
        String deviceId = AppClient.userData.getMy_device_id();
        AppClient.userData.setMy_device_id("");
        presenter.startGetData();
        waitFor(() -> heard.got.size() == 1);
        // Restored before asserting, so a wrong message still leaves the device id as it was for
        // later tests.
        AppClient.userData.setMy_device_id(deviceId);
        // Exactly one entry: the refusal comes through getMessage, and no success is delivered
        // before it.
        assertEquals(List.of("缺少设备号"), heard.got);
    }

    @Test
    public void splashModelStoresAppSettingsAndDeliversAdList() throws Exception {
        Heard<List<? extends AdvertData>> heard = new Heard<>();
        SplashModel model = new SplashModel();
        model.setListener(heard);
        model.getData(new HashMap<>());
        // The ad list reaching the listener and the settings landing in AppConst are separate
        // effects of one response, so the test waits for both before checking the settings.
        waitFor(() -> heard.got.size() == 1 && AppConst.INSTANCE.getCustomId() == 201);
        assertEquals("ICP备00000000号-1A", AppConst.INSTANCE.getF_BeianCode());
        // This setting is read back from shared preferences, not from AppConst.
        assertEquals("日记客服", AppClient.sharedPf.getDataString("customNickname"));
        assertEquals(6, AppConst.INSTANCE.getF_ViewJLAdMax());
        List<?> ads = (List<?>) heard.got.get(0);
        assertEquals(2, ads.size());
        // The list keeps the order the server sent it in.
        assertEquals("Open", ((AdvertData) ads.get(0)).getAdvert_type());
    }

    @Test
    public void infoRefreshesTheSignedInGuest() throws Exception {
        // A synchronous login through the raw API with the base map wrapped by getRequestBody; it
        // yields a token to sign in with.
        LoginData user = PublicRetrofitManager.INSTANCE.getApiRequest()
                .login(PublicApiConst.INSTANCE.getRequestBody(PublicApiConst.INSTANCE.getBaseHaMap())).execute().body().getData();
        // "0" is the status this login returns; other tests set "2" to act as a member.
        assertEquals("0", user.getStatus());
        // Only the token and the device id are copied, so a user id appearing later can only have
        // come from info().
        LoginData signedIn = new LoginData();
        signedIn.setToken(user.getToken());
        signedIn.setMy_device_id(AppClient.userData.getMy_device_id());
        AppClient.userData = signedIn;
        AtomicBoolean done = new AtomicBoolean();
        // info reports completion through a boolean callback; done::set records it, and waitFor
        // blocks until it is true.
        PublicUserHttpApiTool.INSTANCE.info(done::set);
        waitFor(done::get);
        assertEquals(user.getUserid(), AppClient.userData.getUserid());
        // LoginData.load() reads the stored copy, so this proves info() also saved the refreshed
        // user under the guest name, "游客" followed by the user id.
        assertEquals("游客" + user.getUserid(), LoginData.load().getUserName());
        assertTrue(AppClient.userData.isLogin());
    }

    @Test
    public void tokenInterceptorSendsOneEncryptedFormField() throws Exception {
        // The text "null" as a user id must go out as "0", as checked further down.
        AppClient.userData.setUserid("null");
        AppClient.userData.setToken("tk1");
        // A one-element array lets the capturing lambda hand the request back to the test.
        Request[] sent = new Request[1];
        // Interceptors run in the order they are added: the token interceptor rewrites the request
        // first, then the second one records the result and answers with an empty 200, so no
        // network is touched.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.tokenInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("", null)).build();
                }).build();
        // A GET whose query parameters must end up inside the encrypted body.
        client.newCall(new Request.Builder().url("http://127.0.0.1/list?page=2&lang=fr").build()).execute();

        // The interceptor turns the GET into a POST.
        assertEquals("POST", sent[0].method());
        FormBody form = (FormBody) sent[0].body();
        assertEquals(1, form.size());
        assertEquals("APIDATA", form.name(0));
        // The test decrypts with its own fixed cipher settings, so it fails if the interceptor's
        // mode, key or IV change.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("fh0123456789abcd".getBytes(), "AES"),
                new IvParameterSpec("0123456789abcdef".getBytes()));
        JsonObject json = JsonParser.parseString(new String(cipher.doFinal(
                java.util.Base64.getDecoder().decode(form.value(0))), StandardCharsets.UTF_8)).getAsJsonObject();
        // The user id text "null" is sent as "0".
        assertEquals("0", json.get("user_id").getAsString());
        assertEquals("tk1", json.get("token").getAsString());
        assertEquals("com.sctrd.rjdiary", json.get("package_name").getAsString());
        assertEquals(Build.MODEL, json.get("model").getAsString());
        // Query parameters are merged into the same JSON object as the user fields.
        assertEquals("2", json.get("page").getAsString());
        assertEquals("fr", json.get("lang").getAsString());
    }

    @Test
    public void requestBodyContentDecryptsToTheMap() throws Exception {
        // The base map is extended with one request field, the way the app's own requests add
        // theirs.
        HashMap<String, Object> map = PublicApiConst.INSTANCE.getBaseHaMap();
        map.put("goodsId", 2);
        Buffer buffer = new Buffer();
        // Writing the body into an okio Buffer yields exactly the bytes a request would send.
        PublicApiConst.INSTANCE.getRequestBody(map).writeTo(buffer);
        JsonObject body = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
        // noAes 0 marks the content as encrypted with the key from getApiAes.
        assertEquals(0, body.get("noAes").getAsInt());
        String content = AppServerStub.decrypt(body.get("content").getAsString(), PublicApiConst.INSTANCE.getApiAes());
        // JSON trees are compared instead of strings, so the order of keys in the serialized
        // content does not matter.
        assertEquals(new Gson().toJsonTree(map), JsonParser.parseString(content));
        // getBaseHaMap fills deviceId from the current user's device id.
        assertEquals(AppClient.userData.getMy_device_id(), map.get("deviceId"));
    }
}

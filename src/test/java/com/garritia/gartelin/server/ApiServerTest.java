package com.garritia.gartelin.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in servers' rules, over HTTP in the app's envelope. */
public class ApiServerTest {

  private static final HttpClient HTTP = HttpClient.newHttpClient();
  private static final Gson GSON = new Gson();
  private ApiServer server;

  @Before
  public void start() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stop() {
    server.stop();
  }

  /** Posts as ApiSignInterceptor does ({"body":{..},"header":{..}}, numbers as doubles); returns the reply's body. */
  private JsonObject call(String path, Object... keyValues) throws Exception {
    Map<String, Object> body = new LinkedHashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      Object v = keyValues[i + 1];
      body.put((String) keyValues[i], v instanceof Integer ? ((Integer) v).doubleValue() : v);
    }
    String json = GSON.toJson(Map.of("body", body, "header", Map.of("messageID", "1", "version", "206")));
    return GSON.fromJson(send("POST", server.baseUrl() + path, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), null).body(), JsonObject.class)
        .getAsJsonObject("body");
  }

  private static HttpResponse<String> send(String method, String url, String type, byte[] body, String token) throws Exception {
    HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).method(method,
        body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
    if (type != null) {
      b.header("Content-Type", type);
    }
    if (token != null) {
      b.header("x-oss-security-token", token);
    }
    return HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString());
  }

  private static byte[] get(String url) throws Exception {
    HttpResponse<byte[]> r = HTTP.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
    assertEquals(url, 200, r.statusCode());
    return r.body();
  }

  private String login(String phone) throws Exception {
    call("user/sendcode", "phone", phone);
    return call("user/login", "phone", phone, "code", server.smsCode(phone)).getAsJsonObject("result").get("userId").getAsString();
  }

  private static List<Integer> ids(JsonObject body) {
    List<Integer> ids = new ArrayList<>();
    for (JsonElement e : body.getAsJsonArray("result")) {
      ids.add(e.getAsJsonObject().get("id").getAsInt());
    }
    return ids;
  }

  private static int status(JsonObject body) {
    return body.get("status").getAsInt();
  }

  @Test
  public void loginTakesOnlyTheCodeSentToThePhone() throws Exception {
    assertNotEquals(0, status(call("user/sendcode", "phone", "+86123")));
    String phone = "+8613900000001";
    assertEquals(0, status(call("user/sendcode", "phone", phone)));
    String code = server.smsCode(phone);
    assertTrue(code, code.matches("\\d{4}"));
    String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
    assertEquals("验证码错误", call("user/login", "phone", phone, "code", wrong).get("msg").getAsString());

    JsonObject user = call("user/login", "phone", phone, "code", code).getAsJsonObject("result");
    assertEquals(phone, user.get("phone").getAsString());
    assertNotEquals("", user.get("collectAlbumId").getAsString());
    assertNotEquals(0, status(call("user/login", "phone", phone, "code", code)));   // used once

    call("user/sendcode", "phone", phone);
    String form = "phone=%2B8613900000001&code=" + server.smsCode(phone);   // the unsigned form login
    JsonObject again = GSON.fromJson(send("POST", server.baseUrl() + "user/login", "application/x-www-form-urlencoded",
        form.getBytes(StandardCharsets.UTF_8), null).body(), JsonObject.class).getAsJsonObject("body");
    assertEquals(user.get("userId"), again.getAsJsonObject("result").get("userId"));
    assertEquals(user, call("user/myhome", "userId", user.get("userId").getAsString()).get("result"));
    assertEquals(401, status(call("user/myhome", "userId", "999999")));
    assertEquals("10001", login("+8613800138000"));
  }

  @Test
  public void listsPageByTypeAndSearchFindsByKeyword() throws Exception {
    String me = login("+8613900000002");
    JsonObject first = call("v2/album/list", "userId", me, "authorId", "", "type", "1", "pageIndex", 1, "pageSize", 4, "hasWallPaper", "");
    assertEquals(List.of(4, 2, 3, 1), ids(first));
    assertTrue(first.get("hasMore").getAsBoolean());
    JsonObject second = call("v2/album/list", "userId", me, "authorId", "", "type", "1", "pageIndex", 2, "pageSize", 4, "hasWallPaper", "");
    assertEquals(List.of(5, 6), ids(second));   // the private album 7 stays its owner's
    assertEquals(false, second.get("hasMore").getAsBoolean());
    assertEquals(List.of(4, 3), ids(call("v2/album/list", "userId", me, "authorId", "31", "type", "4", "pageIndex", 1, "pageSize", 20)));
    assertEquals(List.of(6, 7), ids(call("v2/album/list", "userId", "10001", "type", "6", "pageIndex", 1, "pageSize", 20)));
    assertNotEquals(0, status(call("v2/album/list", "userId", me, "type", "99")));
    byte[] png = get(first.getAsJsonArray("result").get(0).getAsJsonObject().get("url").getAsString());
    assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));

    JsonObject all = call("home/search", "userId", me, "keyStr", "李希侃", "type", "1").getAsJsonObject("result");
    assertEquals(31, all.getAsJsonArray("starList").get(0).getAsJsonObject().get("starId").getAsInt());
    assertEquals(2, all.getAsJsonArray("albumList").size());
    JsonArray authors = call("home/search", "userId", me, "keyStr", "街角", "type", "4").getAsJsonObject("result").getAsJsonArray("zhanList");
    assertEquals("102", authors.get(0).getAsJsonObject().get("userId").getAsString());
    assertNotEquals(0, status(call("home/search", "userId", me, "keyStr", " ", "type", "1")));
  }

  @Test
  public void followBlockAndLikeChangeWhatTheUserSees() throws Exception {
    String me = login("+8613900000003");
    assertEquals(0, status(call("user/bigvfollow", "userId", me, "targetUserId", "9", "type", "2", "operate", "1")));
    JsonArray followed = call("user/starlist", "userId", me, "type", 2).getAsJsonArray("result");
    assertEquals("9", followed.get(0).getAsJsonObject().get("id").getAsString());
    JsonObject album = call("album/detail", "userId", me, "albumId", "1").getAsJsonObject("result");
    assertEquals(1, album.getAsJsonObject("starInfo").get("isFollow").getAsInt());
    call("user/bigvfollow", "userId", me, "targetUserId", "9", "type", "2", "operate", "0");
    assertEquals(0, call("user/starlist", "userId", me, "type", 2).getAsJsonArray("result").size());

    assertEquals(0, status(call("user/block", "userId", me, "targetUserId", "101")));
    assertEquals(List.of(4, 3, 5, 6), ids(call("v2/album/list", "userId", me, "type", "1", "pageIndex", 1, "pageSize", 20)));
    assertNotEquals(0, status(call("user/block", "userId", me, "targetUserId", me)));

    JsonObject hot = call("image/addhot", "userId", me, "albumId", "3", "imageId", "3001", "hot", 1).getAsJsonObject("result");
    assertEquals(10, hot.get("hot").getAsInt());
    assertEquals(10, call("image/addhot", "userId", me, "albumId", "3", "imageId", "3001", "hot", 1).getAsJsonObject("result").get("hot").getAsInt());
  }

  @Test
  public void ownAlbumsTakeUploadedAndIncludedImages() throws Exception {
    String me = login("+8613900000004");
    int album = call("album/option", "userId", me, "albumName", "旅途", "albumDesc", "", "authority", "1", "operate", "1", "albumId", "")
        .getAsJsonObject("result").get("id").getAsInt();
    String token = call("authFileToken", "userId", me, "token", me).getAsJsonObject("result").get("SecurityToken").getAsString();

    String object = server.ossEndpoint() + "/hksocial/release/images/1_2.png";
    byte[] bytes = get(server.baseUrl() + "img/i1001.png");
    assertEquals(403, send("PUT", object, "image/png", bytes, null).statusCode());
    assertEquals(200, send("PUT", object, "image/png", bytes, token).statusCode());
    assertArrayEquals(bytes, get(object));

    String multi = server.ossEndpoint() + "/hksocial/release/images/big.jpg";
    Matcher id = Pattern.compile("<UploadId>(\\w+)</UploadId>").matcher(send("POST", multi + "?uploads", null, new byte[0], token).body());
    assertTrue(id.find());
    String etag1 = send("PUT", multi + "?partNumber=1&uploadId=" + id.group(1), null, "abc".getBytes(), token).headers().firstValue("ETag").get();
    String etag2 = send("PUT", multi + "?partNumber=2&uploadId=" + id.group(1), null, "def".getBytes(), token).headers().firstValue("ETag").get();
    String complete = "<CompleteMultipartUpload><Part><PartNumber>1</PartNumber><ETag>" + etag1 + "</ETag></Part>"
        + "<Part><PartNumber>2</PartNumber><ETag>" + etag2 + "</ETag></Part></CompleteMultipartUpload>";
    assertEquals(200, send("POST", multi + "?uploadId=" + id.group(1), "application/xml", complete.getBytes(), token).statusCode());
    assertEquals("abcdef", new String(get(multi)));

    assertEquals(0, status(call("image/release", "userId", me, "token", me, "title", "https://images.example/release/images/1_2.png",
        "albumIds", "" + album, "workType", "0", "coverW", "360", "coverH", "1080", "coverFileName", "x")));
    assertNotEquals(0, status(call("image/release", "userId", me, "title", "https://images.example/release/none.png", "albumIds", "" + album)));
    assertNotEquals(0, status(call("image/release", "userId", me, "title", object, "albumIds", "6")));   // not mine
    assertEquals(0, status(call("v2/image/include", "userId", me, "albumId", "" + album, "imageId", "3001", "operate", "1")));
    JsonArray images = call("album/image", "userId", me, "albumId", "" + album).getAsJsonArray("result");
    assertEquals(2, images.size());
    assertArrayEquals(bytes, get(images.get(0).getAsJsonObject().get("url").getAsString()));

    assertEquals(403, status(call("album/option", "userId", me, "operate", "3", "albumId", "6")));
    assertEquals(0, status(call("album/option", "userId", me, "albumName", "", "albumDesc", "", "operate", "3", "albumId", "" + album)));
    assertEquals(404, status(call("album/detail", "userId", me, "albumId", "" + album)));
  }

  @Test
  public void paidAlbumsOpenOnlyWithAnOrderOrMembership() throws Exception {
    String me = login("+8613900000005");
    assertEquals(0, call("album/image", "userId", me, "albumId", "2").getAsJsonArray("result").size());
    assertNotEquals(0, status(call("album/buy", "userId", Integer.parseInt(me), "albumId", 2)));

    JsonObject order = call("wcp/app/create/v1", "userId", me, "token", me, "productId", "585595", "lookVipAlbumId", "2").getAsJsonObject("result");
    assertEquals("Sign=WXPay", order.get("packageValue").getAsString());
    assertEquals(0, status(call("album/buy", "userId", Integer.parseInt(me), "albumId", 2)));
    assertEquals(3, call("album/image", "userId", me, "albumId", "2").getAsJsonArray("result").size());
    assertEquals(1, call("album/detail", "userId", me, "albumId", "2").getAsJsonObject("result").getAsJsonObject("payMap").get("isPay").getAsInt());
    assertEquals(List.of(2), ids(call("v2/album/list", "userId", me, "type", "11", "pageIndex", 1, "pageSize", 1000)));

    assertNotEquals(0, status(call("album/buy", "userId", Integer.parseInt(me), "albumId", 4)));
    assertNotEquals(0, status(call("user/addvip", "userId", me, "dayCount", "30")));
    call("wcp/app/create/v1", "userId", me, "token", me, "productId", "585596", "lookVipAlbumId", "585596");
    assertEquals(0, status(call("user/addvip", "userId", me, "dayCount", "30")));
    assertEquals("1", call("user/myhome", "userId", me).getAsJsonObject("result").get("isVip").getAsString());
    assertEquals(0, status(call("album/buy", "userId", Integer.parseInt(me), "albumId", 4)));
  }
}

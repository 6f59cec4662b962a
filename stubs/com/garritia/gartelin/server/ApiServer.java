// Stands in for the app's API server (https://api.example/, the paths of data/http/Api.kt and the
// legacy upload stack's rlm/social/authFileToken), with the OSS stand-in beside it. It listens on
// 127.0.0.1 only, takes the JSON POST bodies ApiSignInterceptor wraps as {"body":{..},"header":{..}}
// (or plain JSON, or a form), answers in the app's envelope computed from ApiState, and serves the
// pictures its URLs name (/img/<key>.png). Start: ApiServer.main [apiPort [ossPort]] (0 = any free).
package com.garritia.gartelin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public final class ApiServer {

  private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  private final HttpServer http;
  private final OssServer oss;
  private final String baseUrl;
  private final ApiState state;
  private final AtomicLong serial = new AtomicLong();
  private final Map<String, Function<Map<String, Object>, Object>> routes = new LinkedHashMap<>();

  private ApiServer(HttpServer http, OssServer oss, String seedJson) {
    this.http = http;
    this.oss = oss;
    this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    this.state = new ApiState(seedJson, baseUrl, oss);
    routes.put("v2/album/list", state::albumList);
    routes.put("album/image", state::albumImages);
    routes.put("album/detail", state::albumDetail);
    routes.put("album/periphery", state::albumDetail);
    routes.put("image/sublist", state::subscribedList);
    routes.put("album/subscribe", state::subscribe);
    routes.put("home/latestversion", state::latestVersion);
    routes.put("album/buy", state::buy);
    routes.put("wcp/app/create/v1", state::createOrder);
    routes.put("v2/image/include", state::include);
    routes.put("home/config", state::config);
    routes.put("user/myhome", state::myHome);
    routes.put("image/release", state::release);
    routes.put("authFileToken", state::ossToken);
    routes.put("user/addvip", state::addVip);
    routes.put("image/addhot", state::addHot);
    routes.put("user/starlist", state::starList);
    routes.put("home/search", state::search);
    routes.put("user/modify", state::modify);
    routes.put("album/option", state::albumOption);
    routes.put("user/bigvhome", state::authorHome);
    routes.put("user/bigvfollow", state::follow);
    routes.put("user/block", state::block);
    routes.put("delete/user", state::deleteUser);
    routes.put("user/sendcode", state::sendCode);
    routes.put("user/login", state::login);
    routes.put("home/starinfo", state::starInfo);
  }

  /** java ApiServer [apiPort [ossPort]]: 0 or nothing takes any free port. */
  public static void main(String[] args) throws IOException {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
  }

  /** Starts the API server on 127.0.0.1:port and the OSS stand-in on any free port. */
  public static ApiServer start(int port) throws IOException {
    return start(port, 0);
  }

  /**
   * Starts both servers, seeded from stubs/server-data.json (below the working directory or
   * Maven's basedir; -Dgartelin.serverData=FILE names another), and prints where they listen.
   */
  public static ApiServer start(int port, int ossPort) throws IOException {
    System.setProperty("java.awt.headless", "true");
    String seedJson = Files.readString(seedFile(), StandardCharsets.UTF_8);
    OssServer oss = OssServer.start(ossPort);
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    ApiServer server = new ApiServer(http, oss, seedJson);
    http.createContext("/", server::handle);
    http.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "api-stand-in");
      t.setDaemon(true);
      return t;
    }));
    http.start();
    System.out.println("API server listening on " + server.baseUrl);
    System.out.println("OSS server listening on " + oss.endpoint() + "/ (path-style: /<bucket>/<key>)");
    return server;
  }

  /** "http://127.0.0.1:PORT/", the app's base URL. */
  public String baseUrl() {
    return baseUrl;
  }

  /** "http://127.0.0.1:PORT", the OSS endpoint. */
  public String ossEndpoint() {
    return oss.endpoint();
  }

  /** The last code user/sendcode "sent" to the phone ("+86" + 11 digits) and not yet used. */
  public String smsCode(String phone) {
    synchronized (state) {
      return state.codeFor(phone);
    }
  }

  public void stop() {
    http.stop(0);
    oss.stop();
  }

  private static Path seedFile() {
    String named = System.getProperty("gartelin.serverData");
    if (named != null) {
      return Paths.get(named);
    }
    Path here = Paths.get("stubs", "server-data.json");
    return Files.exists(here) ? here : Paths.get(System.getProperty("basedir", "."), "stubs", "server-data.json");
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
      if (path.startsWith("img/") && path.endsWith(".png")) {
        byte[] png;
        synchronized (state) {
          png = state.picture(path.substring(4, path.length() - 4));
        }
        if (png == null) {
          send(ex, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
        } else {
          send(ex, 200, "image/png", png);
        }
        return;
      }
      boolean legacy = path.startsWith("rlm/social/authFileToken");
      Function<Map<String, Object>, Object> route = legacy ? state::ossToken : routes.get(path);
      if (route == null || !ex.getRequestMethod().equals("POST")) {
        send(ex, 404, "text/plain", ("no " + ex.getRequestMethod() + " " + path).getBytes(StandardCharsets.UTF_8));
        return;
      }
      Map<String, Object> header = new HashMap<>();
      Map<String, Object> params = params(ex, header);
      Object result = null;
      int status = 0;
      String msg = "ok";
      try {
        synchronized (state) {
          result = route.apply(params);
        }
      } catch (ApiState.ApiError e) {
        status = e.status;
        msg = e.getMessage();
      } catch (RuntimeException e) {
        e.printStackTrace();
        status = 500;
        msg = String.valueOf(e);
      }
      System.out.println("[api] " + path + " -> " + status + (status == 0 ? "" : " " + msg));
      Object reply = legacy ? legacyReply(result, status, msg) : reply(path, header, result, status, msg);
      send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      e.printStackTrace();
      throw e;
    }
  }

  /** The request's parameters: the "body" of the signed wrapper, a plain JSON object, or a form. */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> params(HttpExchange ex, Map<String, Object> header) throws IOException {
    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    Map<String, Object> params = new HashMap<>();
    if (type.startsWith("application/x-www-form-urlencoded")) {
      for (String pair : text.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
      return params;
    }
    Map<String, Object> json;
    try {
      json = text.isEmpty() ? null : GSON.fromJson(text, Map.class);
    } catch (JsonParseException e) {
      json = null;
    }
    if (json == null) {
      return params;
    }
    if (json.get("body") instanceof Map && json.get("header") instanceof Map) {
      header.putAll((Map<String, Object>) json.get("header"));
      params.putAll((Map<String, Object>) json.get("body"));
    } else {
      params.putAll(json);
    }
    return params;
  }

  private Map<String, Object> reply(String path, Map<String, Object> request, Object result, int status, String msg) {
    String stamp = LocalDateTime.now().format(STAMP);
    Map<String, Object> header = new LinkedHashMap<>();
    Object id = request.get("messageID");
    header.put("messageID", id != null ? id.toString() : stamp + serial.incrementAndGet());
    header.put("resCode", 0);
    header.put("resMsg", "ok");
    header.put("timeStamp", stamp);
    header.put("transactionType", path);
    boolean hasMore = false;
    if (result instanceof ApiState.Page) {
      hasMore = ((ApiState.Page) result).hasMore;
      result = ((ApiState.Page) result).items;
    }
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("status", status);
    body.put("msg", msg);
    body.put("result", result);
    body.put("hasMore", hasMore);
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("header", header);
    reply.put("body", body);
    return reply;
  }

  /** The legacy upload stack's shape: BaseBean<ResponseBody_OssSts>, Expiration in epoch seconds. */
  @SuppressWarnings("unchecked")
  private static Map<String, Object> legacyReply(Object result, int status, String msg) {
    Map<String, Object> header = new LinkedHashMap<>();
    header.put("adFlag", 0);
    header.put("resCode", 0);
    header.put("resMsg", "ok");
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("status", status);
    body.put("err", status == 0 ? null : msg);
    if (result != null) {
      Map<String, Object> creds = (Map<String, Object>) result;
      body.putAll(creds);
      body.put("Expiration", java.time.Instant.parse((String) creds.get("Expiration")).getEpochSecond());
    }
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("header", header);
    reply.put("body", body);
    return reply;
  }

  private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    ex.getResponseBody().write(bytes);
  }
}

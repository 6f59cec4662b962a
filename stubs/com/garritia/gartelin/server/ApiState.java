// Stands in for the app's API server (the paths of data/http/Api.kt): the state the stand-in server
// keeps in memory, seeded from stubs/server-data.json, and the rule behind each path. ApiServer
// carries the requests here and wraps the replies in the app's envelope.
package com.garritia.gartelin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Keeps all server state in memory maps seeded once from the JSON, so accounts, albums, orders and
 * login codes made during a run are lost when the process ends. Each public method takes one
 * request's parameter map and returns the bean map, list, Page or null that ApiServer wraps, or
 * throws ApiError for a refusal. The caller is whoever userId or token names. Pictures are drawn
 * on demand instead of stored. Payments only record orders; no payment service is contacted.
 */
final class ApiState {

  /** A refusal: the reply carries this status (never 0) and message. */
  static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    ApiError(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  /** One page of a list and whether more follow. */
  static final class Page {
    final List<?> items;
    final boolean hasMore;

    Page(List<?> items, boolean hasMore) {
      this.items = items;
      this.hasMore = hasMore;
    }
  }

  static final class Star {
    int id;
    String name;
    String color;
    String isV;
  }

  static final class User {
    int userId;
    String phone = "";
    String userName;
    String userDesc = "";
    String userUrl;
    String isV = "0";
    int starId;
    String color;
    int collectAlbumId;
    LocalDate vipUntil;
    final Set<Integer> stars = new LinkedHashSet<>();
    final Set<Integer> authors = new LinkedHashSet<>();
    final Set<Integer> blocked = new LinkedHashSet<>();
    final Set<Integer> bought = new LinkedHashSet<>();
    final Set<Integer> liked = new LinkedHashSet<>();
    final Map<Integer, LocalDate> subscribed = new LinkedHashMap<>();
  }

  static final class Album {
    int id;
    String name;
    String desc = "";
    int ownerId;
    int starId;
    int userType = 2;
    String authority = "1";
    int price;
    int vipSee;
    LocalDateTime time;
    String color;
    final List<Image> images = new ArrayList<>();
  }

  static final class Image {
    int id;
    int albumId;
    int sourceId;
    String title;
    String url;
    LocalDateTime time;
    int hot;
    String md5;
    long size;
  }

  static final class Order {
    String prepayId;
    int userId;
    String productId;
    int albumId;
    int days;
    int amount;
  }

  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final String[] PALETTE = {"#5C6BC0", "#26A69A", "#EF6C00", "#8D6E63", "#7E57C2", "#546E7A"};
  private static final long CODE_MILLIS = 5 * 60 * 1000L;

  private final String base;
  private final OssServer oss;
  private final SecureRandom random = new SecureRandom();
  private final Map<Integer, Star> stars = new LinkedHashMap<>();
  private final Map<Integer, User> users = new LinkedHashMap<>();
  private final Map<Integer, Album> albums = new LinkedHashMap<>();
  private final Map<String, Order> orders = new LinkedHashMap<>();
  private final Map<String, String> codes = new HashMap<>();
  private final Map<String, Long> codeTimes = new HashMap<>();
  private final Map<String, byte[]> pngs = new HashMap<>();
  private final Map<String, Integer> config = new LinkedHashMap<>();
  private final JsonObject products;
  private final JsonObject wechat;
  private final JsonObject version;
  private int nextUserId;
  private int nextAlbumId;
  private int nextImageId;

  /** Seeds the state from the data file; picture URLs start with base ("http://127.0.0.1:PORT/"). */
  ApiState(String seedJson, String base, OssServer oss) {
    this.base = base;
    this.oss = oss;
    JsonObject seed = new Gson().fromJson(seedJson, JsonObject.class);
    wechat = seed.getAsJsonObject("wechat");
    products = seed.getAsJsonObject("products");
    version = seed.getAsJsonObject("version");
    seed.getAsJsonObject("config").entrySet().forEach(e -> config.put(e.getKey(), e.getValue().getAsInt()));
    for (JsonElement e : seed.getAsJsonArray("stars")) {
      JsonObject o = e.getAsJsonObject();
      Star s = new Star();
      s.id = o.get("id").getAsInt();
      s.name = o.get("name").getAsString();
      s.color = o.get("color").getAsString();
      s.isV = o.get("isV").getAsString();
      stars.put(s.id, s);
    }
    for (JsonElement e : seed.getAsJsonArray("users")) {
      JsonObject o = e.getAsJsonObject();
      User u = new User();
      u.userId = o.get("userId").getAsInt();
      u.phone = text(o, "phone");
      u.userName = o.get("userName").getAsString();
      u.userDesc = text(o, "userDesc");
      u.isV = o.has("isV") ? o.get("isV").getAsString() : "0";
      u.starId = o.has("starId") ? o.get("starId").getAsInt() : 0;
      u.color = o.get("color").getAsString();
      u.userUrl = base + "img/u" + u.userId + ".png";
      u.collectAlbumId = o.has("collectAlbumId") ? o.get("collectAlbumId").getAsInt() : 0;
      users.put(u.userId, u);
    }
    for (JsonElement e : seed.getAsJsonArray("albums")) {
      JsonObject o = e.getAsJsonObject();
      Album a = new Album();
      a.id = o.get("id").getAsInt();
      a.name = o.get("name").getAsString();
      a.desc = text(o, "desc");
      a.ownerId = o.get("userId").getAsInt();
      a.starId = o.has("starId") ? o.get("starId").getAsInt() : 0;
      a.userType = o.get("userType").getAsInt();
      a.authority = o.get("authority").getAsString();
      a.price = o.has("price") ? o.get("price").getAsInt() : 0;
      a.vipSee = o.has("vipSee") ? o.get("vipSee").getAsInt() : 0;
      a.time = LocalDateTime.parse(o.get("time").getAsString(), TIME);
      a.color = o.get("color").getAsString();
      albums.put(a.id, a);
      JsonArray images = o.getAsJsonArray("images");
      for (int i = 0; i < images.size(); i++) {
        JsonObject io = images.get(i).getAsJsonObject();
        Image im = new Image();
        im.id = io.get("id").getAsInt();
        im.albumId = a.id;
        im.sourceId = im.id;
        im.title = io.get("title").getAsString();
        im.hot = io.get("hot").getAsInt();
        im.time = a.time.plusMinutes(i);
        im.url = base + "img/i" + im.id + ".png";
        byte[] png = png("i" + im.id, io.get("color").getAsString());
        im.md5 = md5(png);
        im.size = png.length;
        a.images.add(im);
      }
    }
    nextUserId = Math.max(10001, users.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1);
    nextAlbumId = albums.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
    nextImageId = albums.values().stream().flatMap(a -> a.images.stream()).mapToInt(i -> i.id).max().orElse(0) + 1;
    for (User u : users.values()) {
      if (!u.phone.isEmpty() && u.collectAlbumId == 0) {
        u.collectAlbumId = newAlbum(u, "我的收藏", "", "2").id;
      }
    }
  }

  // ---- login ----

  /** user/sendcode: a four-digit code for the phone, printed as the SMS. */
  Object sendCode(Map<String, Object> p) {
    String phone = phone(p);
    String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    codes.put(phone, code);
    codeTimes.put(phone, System.currentTimeMillis());
    System.out.println("SMS to " + phone + ": verification code " + code);
    System.out.flush();
    return null;
  }

  /** The last code sent to the phone and not yet used (the SMS inbox of a run or a test). */
  String codeFor(String phone) {
    return codes.get(phone);
  }

  /** user/login: the code sent to the phone, used once and within five minutes; a new phone signs up. */
  Object login(Map<String, Object> p) {
    String phone = phone(p);
    String code = str(p, "code");
    String sent = codes.get(phone);
    if (sent == null || System.currentTimeMillis() - codeTimes.get(phone) > CODE_MILLIS) {
      throw new ApiError(1, "请先获取验证码");
    }
    if (!sent.equals(code)) {
      throw new ApiError(1, "验证码错误");
    }
    codes.remove(phone);
    User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
    if (u == null) {
      u = new User();
      u.userId = nextUserId++;
      u.phone = phone;
      u.userName = "用户" + phone.substring(phone.length() - 4);
      u.color = PALETTE[u.userId % PALETTE.length];
      u.userUrl = base + "img/u" + u.userId + ".png";
      users.put(u.userId, u);
      u.collectAlbumId = newAlbum(u, "我的收藏", "", "2").id;
    }
    return userJson(u);
  }

  Object myHome(Map<String, Object> p) {
    return userJson(user(p));
  }

  /** user/modify: the profile fields the request names (User's names, or modifyUserInfo's nickname, picUrl). */
  Object modify(Map<String, Object> p) {
    User u = user(p);
    String name = str(p, p.containsKey("userName") ? "userName" : "nickname");
    String url = str(p, p.containsKey("userUrl") ? "userUrl" : "picUrl");
    String desc = str(p, "userDesc");
    if (name == null && url == null && desc == null) {
      throw new ApiError(1, "没有要修改的资料");
    }
    if (name != null && name.trim().isEmpty()) {
      throw new ApiError(1, "昵称不能为空");
    }
    u.userName = name == null ? u.userName : name.trim();
    u.userUrl = url == null ? u.userUrl : url;
    u.userDesc = desc == null ? u.userDesc : desc;
    return null;
  }

  /** delete/user: the account, its albums and its orders go; others stop following or blocking it. */
  Object deleteUser(Map<String, Object> p) {
    User u = user(p);
    users.remove(u.userId);
    albums.values().removeIf(a -> a.ownerId == u.userId);
    orders.values().removeIf(o -> o.userId == u.userId);
    for (User other : users.values()) {
      other.authors.remove(u.userId);
      other.blocked.remove(u.userId);
    }
    return null;
  }

  // ---- albums ----

  /**
   * v2/album/list by type: 1 latest, 2 an author's (authorId = user), 4 a star's (authorId = star),
   * 6 my own, 10 the paid zone, 11 bought; paged by pageIndex (from 1) and pageSize.
   */
  Object albumList(Map<String, Object> p) {
    User v = viewer(p);
    String type = str(p, "type");
    String authorId = str(p, "authorId");
    Predicate<Album> which;
    switch (type == null ? "1" : type) {
      case "1": which = a -> "1".equals(a.authority); break;
      case "2": which = a -> String.valueOf(a.ownerId).equals(authorId); break;
      case "4": which = a -> String.valueOf(a.starId).equals(authorId) && a.starId != 0; break;
      case "6": int me = need(v).userId; which = a -> a.ownerId == me; break;
      case "10": which = a -> a.price > 0; break;
      case "11": Set<Integer> bought = need(v).bought; which = a -> bought.contains(a.id); break;
      default: throw new ApiError(1, "未知的列表类型 " + type);
    }
    boolean wallpaperOnly = "1".equals(str(p, "hasWallPaper"));
    List<Album> list = albums.values().stream()
        .filter(a -> visible(a, v) && !blockedFor(a, v) && which.test(a))
        .filter(a -> !wallpaperOnly || !a.images.isEmpty())
        .sorted(Comparator.comparing((Album a) -> a.time).reversed())
        .collect(Collectors.toList());
    return page(list, p, a -> albumJson(a, v));
  }

  Object albumDetail(Map<String, Object> p) {
    User v = viewer(p);
    return albumJson(album(p, v), v);
  }

  /** album/image: an album's images; a paid album the viewer neither owns nor bought shows none. */
  Object albumImages(Map<String, Object> p) {
    User v = viewer(p);
    Album a = album(p, v);
    if (locked(a, v)) {
      return List.of();
    }
    User owner = users.get(a.ownerId);
    return a.images.stream().map(im -> imageJson(im, owner)).collect(Collectors.toList());
  }

  /** album/option: operate 1 creates (authority 1 public, 2 private), 2 edits, 3 deletes an own album. */
  Object albumOption(Map<String, Object> p) {
    User u = user(p);
    String operate = str(p, "operate");
    if ("1".equals(operate)) {
      String name = orEmpty(str(p, "albumName")).trim();
      if (name.isEmpty()) {
        throw new ApiError(1, "请输入合辑名称");
      }
      return albumJson(newAlbum(u, name, orEmpty(str(p, "albumDesc")), authority(p)), u);
    }
    Album a = ownAlbum(u, str(p, "albumId"));
    if ("2".equals(operate)) {
      if (p.containsKey("albumName") && !orEmpty(str(p, "albumName")).trim().isEmpty()) {
        a.name = str(p, "albumName").trim();
      }
      if (p.containsKey("albumDesc")) {
        a.desc = str(p, "albumDesc");
      }
      if (p.containsKey("authority")) {
        a.authority = authority(p);
      }
      return albumJson(a, u);
    }
    if ("3".equals(operate)) {
      if (a.id == u.collectAlbumId) {
        throw new ApiError(1, "默认合辑不能删除");
      }
      albums.remove(a.id);
      return null;
    }
    throw new ApiError(1, "未知操作 " + operate);
  }

  /** v2/image/include: operate 1 puts an image into an own album (once), 0 takes it out. */
  Object include(Map<String, Object> p) {
    User u = user(p);
    Album target = ownAlbum(u, str(p, "albumId"));
    int imageId = intOf(p, "imageId", -1);
    if ("1".equals(str(p, "operate"))) {
      Image src = image(imageId);
      if (target.images.stream().anyMatch(im -> im.sourceId == src.sourceId)) {
        return null;
      }
      Image copy = new Image();
      copy.id = nextImageId++;
      copy.albumId = target.id;
      copy.sourceId = src.sourceId;
      copy.title = src.title;
      copy.url = src.url;
      copy.md5 = src.md5;
      copy.size = src.size;
      copy.time = LocalDateTime.now();
      target.images.add(copy);
      return null;
    }
    if (!target.images.removeIf(im -> im.id == imageId || im.sourceId == imageId)) {
      throw new ApiError(1, "图片不在该合辑中");
    }
    return null;
  }

  /** image/release: an image uploaded to the OSS stand-in (title = its URL) joins each own album named. */
  Object release(Map<String, Object> p) {
    User u = user(p);
    String url = orEmpty(str(p, "title"));
    OssServer.Obj obj = oss.find(url);
    if (obj == null) {
      throw new ApiError(1, "图片未上传: " + url);
    }
    List<Album> targets = new ArrayList<>();
    for (String id : orEmpty(str(p, "albumIds")).split(",")) {
      targets.add(ownAlbum(u, id.trim()));
    }
    for (Album a : targets) {
      Image im = new Image();
      im.id = nextImageId++;
      im.albumId = a.id;
      im.sourceId = im.id;
      im.title = url;
      im.url = oss.urlOf(obj);
      im.md5 = obj.md5;
      im.size = obj.bytes.length;
      im.time = LocalDateTime.now();
      a.images.add(im);
    }
    return null;
  }

  /** image/addhot: a user's like counts once per image. */
  Object addHot(Map<String, Object> p) {
    User u = user(p);
    Image im = image(intOf(p, "imageId", -1));
    if (u.liked.add(im.id)) {
      im.hot += Math.max(1, intOf(p, "hot", 1));
    }
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("hot", im.hot);
    m.put("albumId", String.valueOf(im.albumId));
    m.put("imageId", String.valueOf(im.id));
    return m;
  }

  /** album/subscribe: operate 1 subscribes, any other operate cancels. */
  Object subscribe(Map<String, Object> p) {
    User u = user(p);
    Album a = album(p, u);
    if ("1".equals(str(p, "operate"))) {
      u.subscribed.putIfAbsent(a.id, LocalDate.now());
    } else if (u.subscribed.remove(a.id) == null) {
      throw new ApiError(1, "未订阅该合辑");
    }
    return null;
  }

  /** image/sublist: the subscribed albums with their subscription dates. */
  Object subscribedList(Map<String, Object> p) {
    User u = user(p);
    List<Album> list = u.subscribed.keySet().stream().map(albums::get)
        .filter(a -> a != null && visible(a, u)).collect(Collectors.toList());
    return page(list, p, a -> {
      Map<String, Object> m = albumJson(a, u);
      LocalDate from = u.subscribed.get(a.id);
      m.put("startTime", from.format(DAY));
      m.put("endTime", from.plusYears(1).format(DAY));
      return m;
    });
  }

  // ---- stars, authors, search ----

  /** user/starlist: type 2 the stars the user follows, any other type every star. */
  Object starList(Map<String, Object> p) {
    User v = viewer(p);
    boolean followed = "2".equals(str(p, "type"));
    return stars.values().stream().filter(s -> !followed || (v != null && v.stars.contains(s.id)))
        .map(s -> starJson(s, v)).collect(Collectors.toList());
  }

  /** home/starinfo: a star and the authors who cover it. */
  Object starInfo(Map<String, Object> p) {
    User v = viewer(p);
    Star s = stars.get(intOf(p, "starId", -1));
    if (s == null) {
      throw new ApiError(404, "明星不存在");
    }
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("starInfo", starJson(s, v));
    m.put("zhanList", users.values().stream().filter(u -> u.starId == s.id && !blocked(u, v))
        .map(u -> zhanJson(u, v)).collect(Collectors.toList()));
    return m;
  }

  /** user/bigvhome: an author's card. */
  Object authorHome(Map<String, Object> p) {
    User v = viewer(p);
    User a = users.get(intOf(p, "zhanId", -1));
    if (a == null) {
      throw new ApiError(404, "作者不存在");
    }
    return zhanJson(a, v);
  }

  /** user/bigvfollow: type 2 follows a star, type 1 an author; operate 1 follows, 0 unfollows. */
  Object follow(Map<String, Object> p) {
    User u = user(p);
    int target = intOf(p, "targetUserId", -1);
    boolean on = "1".equals(str(p, "operate"));
    Set<Integer> set;
    if ("2".equals(str(p, "type"))) {
      if (!stars.containsKey(target)) {
        throw new ApiError(404, "明星不存在");
      }
      set = u.stars;
    } else if ("1".equals(str(p, "type"))) {
      if (!users.containsKey(target) || target == u.userId) {
        throw new ApiError(404, "作者不存在");
      }
      set = u.authors;
    } else {
      throw new ApiError(1, "未知的关注类型");
    }
    if (on) {
      set.add(target);
    } else {
      set.remove(target);
    }
    return null;
  }

  /** user/block: the target's albums and cards no longer reach the user. */
  Object block(Map<String, Object> p) {
    User u = user(p);
    int target = intOf(p, "targetUserId", -1);
    if (!users.containsKey(target) || target == u.userId) {
      throw new ApiError(404, "用户不存在");
    }
    u.blocked.add(target);
    u.authors.remove(target);
    return null;
  }

  /** home/search by keyStr; type 1 stars and albums by likes, 2 stars, 3 albums newest first, 4 authors. */
  Object search(Map<String, Object> p) {
    User v = viewer(p);
    String key = orEmpty(str(p, "keyStr")).trim().toLowerCase(Locale.ROOT);
    if (key.isEmpty()) {
      throw new ApiError(1, "请输入搜索内容");
    }
    String type = str(p, "type");
    if (!List.of("1", "2", "3", "4").contains(type)) {
      throw new ApiError(1, "未知的搜索类型 " + type);
    }
    List<Object> starList = new ArrayList<>();
    List<Object> albumList = new ArrayList<>();
    List<Object> zhanList = new ArrayList<>();
    if (type.equals("1") || type.equals("2")) {
      stars.values().stream().filter(s -> has(s.name, key)).forEach(s -> starList.add(starJson(s, v)));
    }
    if (type.equals("1") || type.equals("3")) {
      Comparator<Album> order = type.equals("1")
          ? Comparator.comparingInt(ApiState::hot).reversed()
          : Comparator.comparing((Album a) -> a.time).reversed();
      albums.values().stream()
          .filter(a -> "1".equals(a.authority) && !blockedFor(a, v))
          .filter(a -> has(a.name, key) || has(a.desc, key) || (stars.containsKey(a.starId) && has(stars.get(a.starId).name, key)))
          .sorted(order).forEach(a -> albumList.add(albumJson(a, v)));
    }
    if (type.equals("4")) {
      users.values().stream().filter(u -> "1".equals(u.isV) && has(u.userName, key) && !blocked(u, v))
          .forEach(u -> zhanList.add(zhanJson(u, v)));
    }
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("albumList", albumList);
    m.put("starList", starList);
    m.put("zhanList", zhanList);
    return m;
  }

  // ---- paying, VIP, settings ----

  /** home/config: the values of the keys asked for (member prices in fen). */
  Object config(Map<String, Object> p) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (String k : orEmpty(str(p, "key")).split(",")) {
      Integer value = config.get(k.trim());
      if (value == null) {
        throw new ApiError(1, "未知的配置项 " + k);
      }
      m.put(k.trim(), value);
    }
    return m;
  }

  /** wcp/app/create/v1: an order for an album (productId 585595) or a membership; never paid here. */
  Object createOrder(Map<String, Object> p) {
    User u = user(p);
    String productId = str(p, "productId");
    JsonObject product = productId == null ? null : products.getAsJsonObject(productId);
    if (product == null) {
      throw new ApiError(1, "未知的商品 " + productId);
    }
    Order o = new Order();
    o.userId = u.userId;
    o.productId = productId;
    if ("album".equals(product.get("kind").getAsString())) {
      Album a = albums.get(intOf(p, "lookVipAlbumId", -1));
      if (a == null || a.price <= 0) {
        throw new ApiError(1, "该合辑无需购买");
      }
      o.albumId = a.id;
      o.amount = a.price;
    } else {
      o.days = product.get("days").getAsInt();
      o.amount = config.get(product.get("price").getAsString());
    }
    // The prepay id is made up locally from the day-and-time digits and ten random hex digits, and
    // no order is placed with WeChat Pay. Such an id is known only to this class's orders map, so
    // buy and addVip can later find and consume the order without any payment having taken place.
    o.prepayId = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddHHmmss")) + hex(10);
    orders.put(o.prepayId, o);
    String timestamp = String.valueOf(Instant.now().getEpochSecond());
    String nonce = hex(16);
    Map<String, String> signed = new TreeMap<>();
    signed.put("appid", wechat.get("appId").getAsString());
    signed.put("partnerid", wechat.get("partnerId").getAsString());
    signed.put("prepayid", o.prepayId);
    signed.put("package", "Sign=WXPay");
    signed.put("noncestr", nonce);
    signed.put("timestamp", timestamp);
    String query = signed.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("timestamp", timestamp);
    m.put("packageValue", "Sign=WXPay");
    m.put("appid", signed.get("appid"));
    // The signature follows WeChat's app-pay scheme: the six fields sorted by name through the
    // TreeMap, joined as key=value pairs with &, then &key= and the seeded key appended, and the
    // MD5 of that in upper case. It only matches what WeChat would accept if the seeded appid,
    // partner id and key are real ones.
    m.put("sign", md5((query + "&key=" + wechat.get("key").getAsString()).getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT));
    m.put("prepayid", o.prepayId);
    m.put("noncestr", nonce);
    m.put("partnerid", wechat.get("partnerId").getAsInt());
    return m;
  }

  /** album/buy as the app reports it: a VIP takes a VIP album; anyone else needs an order for it. */
  Object buy(Map<String, Object> p) {
    User u = user(p);
    Album a = album(p, u);
    if (a.price <= 0) {
      throw new ApiError(1, "该合辑无需购买");
    }
    if (u.bought.contains(a.id)) {
      return null;
    }
    if (!(isVip(u) && a.vipSee == 1)) {
      Order o = orders.values().stream().filter(x -> x.userId == u.userId && x.albumId == a.id)
          .findFirst().orElseThrow(() -> new ApiError(1, "没有该合辑的订单"));
      orders.remove(o.prepayId);
    }
    u.bought.add(a.id);
    return null;
  }

  /** user/addvip as the app reports it: needs an order for a membership of dayCount days. */
  Object addVip(Map<String, Object> p) {
    User u = user(p);
    int days = intOf(p, "dayCount", -1);
    Order o = orders.values().stream().filter(x -> x.userId == u.userId && x.days > 0 && x.days == days)
        .findFirst().orElseThrow(() -> new ApiError(1, "没有" + days + "天会员的订单"));
    orders.remove(o.prepayId);
    LocalDate from = isVip(u) ? u.vipUntil : LocalDate.now();
    u.vipUntil = from.plusDays(days);
    return null;
  }

  /** home/latestversion. */
  Object latestVersion(Map<String, Object> p) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("code", version.get("code").getAsInt());
    m.put("name", version.get("name").getAsString());
    m.put("size", version.get("size").getAsString());
    m.put("desc", version.get("desc").getAsString());
    m.put("url", base + "download/" + version.get("file").getAsString());
    m.put("isForce", version.get("isForce").getAsString());
    return m;
  }

  /** authFileToken: short-lived upload credentials that the OSS stand-in accepts. */
  Object ossToken(Map<String, Object> p) {
    user(p);
    Instant until = Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
    String token = "STS." + hex(32);
    oss.grant(token, until);
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("SecurityToken", token);
    m.put("AccessKeyId", "STS." + hex(16));
    m.put("AccessKeySecret", hex(30));
    m.put("Expiration", until.toString());
    return m;
  }

  // ---- pictures ----

  /** The PNG for a picture key (i = image, u = user, s = star, a = album cover), or null. */
  byte[] picture(String key) {
    byte[] png = pngs.get(key);
    if (png != null || key.length() < 2) {
      return png;
    }
    int id;
    try {
      id = Integer.parseInt(key.substring(1));
    } catch (NumberFormatException e) {
      return null;
    }
    String color = null;
    switch (key.charAt(0)) {
      case 'u': color = users.containsKey(id) ? users.get(id).color : null; break;
      case 's': color = stars.containsKey(id) ? stars.get(id).color : null; break;
      case 'a': color = albums.containsKey(id) ? albums.get(id).color : null; break;
      default: break;
    }
    return color == null ? null : png(key, color);
  }

  /**
   * Pictures here are placeholders: a solid fill of the colour, 180 by 320 for image and album
   * keys and 96 by 96 for user and star keys. Each is cached under its key on first use, so every
   * later request for that key gets the same bytes. The md5 and size given for a seeded image
   * therefore describe this placeholder, not any real picture.
   */
  private byte[] png(String key, String color) {
    return pngs.computeIfAbsent(key, k -> {
      boolean wallpaper = k.startsWith("i") || k.startsWith("a");
      BufferedImage img = new BufferedImage(wallpaper ? 180 : 96, wallpaper ? 320 : 96, BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics2D g = img.createGraphics();
      g.setColor(Color.decode(color));
      g.fillRect(0, 0, img.getWidth(), img.getHeight());
      g.dispose();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
        ImageIO.write(img, "png", out);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      return out.toByteArray();
    });
  }

  // ---- JSON of the beans (every field, as the app's Gson leaves missing ones null) ----

  private Map<String, Object> userJson(User u) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("phone", u.phone);
    m.put("userId", String.valueOf(u.userId));
    m.put("vipday", u.vipUntil == null ? "" : u.vipUntil.format(DAY));
    m.put("isVip", isVip(u) ? "1" : "0");
    m.put("userName", u.userName);
    m.put("userUrl", u.userUrl);
    m.put("userDesc", u.userDesc);
    m.put("followCount", String.valueOf(u.stars.size() + u.authors.size()));
    m.put("collectAlbumId", u.collectAlbumId == 0 ? "" : String.valueOf(u.collectAlbumId));
    return m;
  }

  private Map<String, Object> albumJson(Album a, User v) {
    User owner = users.get(a.ownerId);
    Star star = stars.get(a.starId);
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", a.id);
    m.put("name", a.name);
    m.put("imageCount", a.images.size());
    m.put("userType", a.userType);
    m.put("url", a.images.isEmpty() ? base + "img/a" + a.id + ".png" : a.images.get(0).url);
    m.put("userId", a.ownerId);
    m.put("userName", owner == null ? "" : owner.userName);
    m.put("userUrl", owner == null ? "" : owner.userUrl);
    m.put("userIsFollow", v != null && v.authors.contains(a.ownerId) ? 1 : 0);
    m.put("desc", a.desc);
    m.put("isCollect", v != null && v.subscribed.containsKey(a.id) ? 1 : 0);
    m.put("isCancel", v != null && v.subscribed.containsKey(a.id) ? 1 : 0);
    m.put("adUrl", "");
    m.put("adClick", "");
    m.put("startTime", "");
    m.put("endTime", "");
    m.put("aHot", hot(a));
    m.put("isVipSee", a.vipSee);
    m.put("starId", a.starId);
    m.put("starInfo", star == null ? null : starJson(star, v));
    Map<String, Object> pay = null;
    if (a.price > 0) {
      pay = new LinkedHashMap<>();
      pay.put("isPay", v != null && v.bought.contains(a.id) ? 1 : 0);
      pay.put("aomont", String.valueOf(a.price));
    }
    m.put("payMap", pay);
    m.put("downloadPath", null);
    return m;
  }

  private Map<String, Object> imageJson(Image im, User owner) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("imageId", String.valueOf(im.id));
    m.put("title", im.title);
    m.put("url", im.url);
    m.put("rtime", im.time.format(TIME));
    m.put("hot", String.valueOf(im.hot));
    m.put("albumId", String.valueOf(im.albumId));
    m.put("md5", im.md5);
    m.put("size", String.valueOf(im.size));
    m.put("userName", owner == null ? "" : owner.userName);
    return m;
  }

  private Map<String, Object> starJson(Star s, User v) {
    Map<String, Object> m = new LinkedHashMap<>();
    String url = s.id == 0 ? "" : base + "img/s" + s.id + ".png";
    m.put("starId", s.id);
    m.put("starName", s.name);
    m.put("starUrl", url);
    m.put("zhanCount", String.valueOf(users.values().stream().filter(u -> s.id != 0 && u.starId == s.id).count()));
    m.put("albumCount", (int) albums.values().stream().filter(a -> s.id != 0 && a.starId == s.id && "1".equals(a.authority)).count());
    m.put("isV", s.isV);
    m.put("isFollow", v != null && v.stars.contains(s.id) ? 1 : 0);
    m.put("name", s.name);
    m.put("id", String.valueOf(s.id));
    m.put("url", url);
    return m;
  }

  private Map<String, Object> zhanJson(User u, User v) {
    Star none = new Star();
    none.name = "";
    none.isV = "0";
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("userId", String.valueOf(u.userId));
    m.put("userName", u.userName);
    m.put("userUrl", u.userUrl);
    m.put("albumCount", String.valueOf(albums.values().stream().filter(a -> a.ownerId == u.userId && "1".equals(a.authority)).count()));
    m.put("isV", u.isV);
    m.put("userDesc", u.userDesc);
    m.put("userIsFollow", v != null && v.authors.contains(u.userId) ? "1" : "0");
    m.put("starInfo", starJson(stars.getOrDefault(u.starId, none), v));
    return m;
  }

  // ---- helpers ----

  private Album newAlbum(User owner, String name, String desc, String authority) {
    Album a = new Album();
    a.id = nextAlbumId++;
    a.name = name;
    a.desc = desc;
    a.ownerId = owner.userId;
    a.authority = authority;
    a.time = LocalDateTime.now();
    a.color = owner.color;
    albums.put(a.id, a);
    return a;
  }

  private static String authority(Map<String, Object> p) {
    String authority = str(p, "authority");
    if (!"1".equals(authority) && !"2".equals(authority)) {
      throw new ApiError(1, "authority 只能是 1 或 2");
    }
    return authority;
  }

  private Page page(List<Album> list, Map<String, Object> p, java.util.function.Function<Album, Map<String, Object>> json) {
    int index = Math.max(1, intOf(p, "pageIndex", 1));
    int size = intOf(p, "pageSize", 20);
    if (size <= 0) {
      throw new ApiError(1, "pageSize 必须大于 0");
    }
    int from = Math.min(list.size(), (index - 1) * size);
    int to = Math.min(list.size(), from + size);
    return new Page(list.subList(from, to).stream().map(json).collect(Collectors.toList()), to < list.size());
  }

  private boolean visible(Album a, User v) {
    return "1".equals(a.authority) || (v != null && a.ownerId == v.userId);
  }

  private boolean blockedFor(Album a, User v) {
    return v != null && v.blocked.contains(a.ownerId);
  }

  private static boolean blocked(User u, User v) {
    return v != null && v.blocked.contains(u.userId);
  }

  private boolean locked(Album a, User v) {
    return a.price > 0 && (v == null || (a.ownerId != v.userId && !v.bought.contains(a.id)));
  }

  private static boolean isVip(User u) {
    return u.vipUntil != null && !u.vipUntil.isBefore(LocalDate.now());
  }

  private static int hot(Album a) {
    return a.images.stream().mapToInt(im -> im.hot).sum();
  }

  private static boolean has(String text, String key) {
    return text != null && text.toLowerCase(Locale.ROOT).contains(key);
  }

  private Album album(Map<String, Object> p, User v) {
    Album a = albums.get(intOf(p, "albumId", -1));
    if (a == null || !visible(a, v)) {
      throw new ApiError(404, "合辑不存在");
    }
    return a;
  }

  private Album ownAlbum(User u, String id) {
    Album a;
    try {
      a = albums.get(Integer.parseInt(norm(id)));
    } catch (NumberFormatException e) {
      a = null;
    }
    if (a == null) {
      throw new ApiError(404, "合辑不存在");
    }
    if (a.ownerId != u.userId) {
      throw new ApiError(403, "只能操作自己的合辑");
    }
    return a;
  }

  private Image image(int id) {
    return albums.values().stream().flatMap(a -> a.images.stream()).filter(im -> im.id == id)
        .findFirst().orElseThrow(() -> new ApiError(404, "图片不存在"));
  }

  /** The user the request names (userId, else token: the token is the userId); null if none. */
  private User viewer(Map<String, Object> p) {
    String id = str(p, "userId");
    if (id == null || id.isEmpty()) {
      id = str(p, "token");
    }
    try {
      return id == null ? null : users.get(Integer.parseInt(id));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private User user(Map<String, Object> p) {
    return need(viewer(p));
  }

  private static User need(User u) {
    if (u == null) {
      throw new ApiError(401, "请先登录");
    }
    return u;
  }

  private static String phone(Map<String, Object> p) {
    String phone = orEmpty(str(p, "phone")).trim();
    if (phone.matches("1\\d{10}")) {
      phone = "+86" + phone;
    }
    if (!phone.matches("\\+861\\d{10}")) {
      throw new ApiError(1, "请输入正确的手机号");
    }
    return phone;
  }

  /** A parameter as text: JSON numbers arrive as doubles (5.0) and read as "5". */
  static String str(Map<String, Object> p, String key) {
    Object v = p.get(key);
    if (v == null) {
      return null;
    }
    if (v instanceof Number) {
      double d = ((Number) v).doubleValue();
      return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
    return norm(v.toString());
  }

  private static String norm(String s) {
    return s != null && s.matches("-?\\d+\\.0+") ? s.substring(0, s.indexOf('.')) : s;
  }

  static int intOf(Map<String, Object> p, String key, int def) {
    String s = str(p, key);
    if (s == null || s.isEmpty()) {
      return def;
    }
    try {
      return Integer.parseInt(s.trim());
    } catch (NumberFormatException e) {
      throw new ApiError(1, "参数 " + key + " 不是数字: " + s);
    }
  }

  private static String orEmpty(String s) {
    return s == null ? "" : s;
  }

  private static String text(JsonObject o, String key) {
    return o.has(key) ? o.get(key).getAsString() : "";
  }

  private String hex(int length) {
    StringBuilder sb = new StringBuilder();
    while (sb.length() < length) {
      sb.append(Integer.toHexString(random.nextInt(16)));
    }
    return sb.toString();
  }

  static String md5(byte[] bytes) {
    try {
      return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}

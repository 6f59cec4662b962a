// Stands in for the Aliyun OSS service the app uploads to (com.aliyun.dpa:oss-android-sdk): stores
// the objects put to it, by simple upload (PUT object) or multipart upload (initiate, upload part,
// complete, abort), and serves them back (GET, HEAD). The SDK addresses an IP endpoint path-style,
// http://127.0.0.1:PORT/<bucket>/<key>; a host name endpoint reaches it virtual-host style
// (<bucket>.<host>). Writes need an STS token that the API stand-in handed out (authFileToken).
// It speaks HTTP/1.1 on a plain socket because the SDK reads reply headers by their exact case.
package com.garritia.gartelin.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OssServer {

  /** A stored object. */
  static final class Obj {
    final String bucket;
    final String key;
    final byte[] bytes;
    final String contentType;
    final String md5;

    Obj(String bucket, String key, byte[] bytes, String contentType) {
      this.bucket = bucket;
      this.key = key;
      this.bytes = bytes;
      this.contentType = contentType;
      this.md5 = ApiState.md5(bytes);
    }

    String etag() {
      return "\"" + md5.toUpperCase(Locale.ROOT) + "\"";
    }
  }

  private static final class Upload {
    final String bucket;
    final String key;
    final String contentType;
    final Map<Integer, byte[]> parts = new ConcurrentHashMap<>();

    Upload(String bucket, String key, String contentType) {
      this.bucket = bucket;
      this.key = key;
      this.contentType = contentType;
    }
  }

  private static final Pattern PART = Pattern.compile(
      "<PartNumber>\\s*(\\d+)\\s*</PartNumber>\\s*<ETag>([^<]*)</ETag>", Pattern.DOTALL);

  /** A request as read off the socket; header names are matched without case. */
  private static final class Req {
    String method;
    String path;
    String rawQuery;
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    byte[] body = new byte[0];
  }

  /** A reply; header names go out exactly as written (the SDK looks up "ETag", "Content-Type"). */
  private static final class Res {
    int status = 200;
    final Map<String, String> headers = new LinkedHashMap<>();
    byte[] body = new byte[0];

    Res header(String name, String value) {
      headers.put(name, value);
      return this;
    }

    Res status(int status) {
      this.status = status;
      return this;
    }
  }

  private final ServerSocket socket;
  private final String endpoint;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "oss-stand-in");
    t.setDaemon(true);
    return t;
  });
  /**
   * Objects live only in memory for the life of this server and are gone after stop or a restart,
   * unlike OSS, which keeps them durably.
   */
  private final Map<String, Obj> objects = new ConcurrentHashMap<>();
  private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
  private final Map<String, Instant> tokens = new ConcurrentHashMap<>();

  private OssServer(ServerSocket socket) {
    this.socket = socket;
    this.endpoint = "http://127.0.0.1:" + socket.getLocalPort();
  }

  /** Listens on 127.0.0.1:port (0 = any free port). */
  public static OssServer start(int port) throws IOException {
    OssServer server = new OssServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
    server.pool.execute(server::accept);
    return server;
  }

  /** The endpoint for the SDK's OSSClient: "http://127.0.0.1:PORT". */
  public String endpoint() {
    return endpoint;
  }

  public void stop() {
    try {
      socket.close();
    } catch (IOException ignored) {
      // already closed
    }
    pool.shutdownNow();
  }

  /** Lets requests carrying this STS token write until the given time. */
  void grant(String token, Instant until) {
    tokens.put(token, until);
  }

  /**
   * The object a URL names: this server's own URL, or any URL whose path is an object key (the app
   * builds its public URLs as IMAGE_HOST + key); null if none is stored.
   */
  Obj find(String url) {
    String path;
    try {
      path = URI.create(url.trim()).getPath();
    } catch (IllegalArgumentException e) {
      return null;
    }
    if (path == null || path.length() < 2) {
      return null;
    }
    path = path.substring(1);
    Obj direct = objects.get(path);
    if (direct != null) {
      return direct;
    }
    for (Obj o : objects.values()) {
      if (o.key.equals(path) || path.endsWith("/" + o.key)) {
        return o;
      }
    }
    return null;
  }

  /** The URL this server serves an object at. */
  String urlOf(Obj o) {
    StringBuilder sb = new StringBuilder(endpoint).append('/').append(o.bucket);
    for (String segment : o.key.split("/", -1)) {
      sb.append('/').append(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
    }
    return sb.toString();
  }

  private void accept() {
    while (!socket.isClosed()) {
      try {
        Socket s = socket.accept();
        pool.execute(() -> serve(s));
      } catch (IOException e) {
        return;
      }
    }
  }

  /** One connection: HTTP/1.1 requests one after another until the client closes it. */
  private void serve(Socket s) {
    try (s) {
      InputStream in = new BufferedInputStream(s.getInputStream());
      OutputStream out = new BufferedOutputStream(s.getOutputStream());
      while (true) {
        String line = line(in);
        if (line == null || line.isEmpty()) {
          return;
        }
        String[] first = line.split(" ");
        Req req = new Req();
        req.method = first[0];
        String target = first.length > 1 ? first[1] : "/";
        int q = target.indexOf('?');
        req.rawQuery = q < 0 ? null : target.substring(q + 1);
        req.path = URI.create("http://h" + (q < 0 ? target : target.substring(0, q))).getPath();
        for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
          int colon = h.indexOf(':');
          if (colon > 0) {
            req.headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
          }
        }
        if ("100-continue".equalsIgnoreCase(req.headers.get("Expect"))) {
          out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
          out.flush();
        }
        req.body = body(in, req.headers);
        Res res;
        try {
          res = handle(req);
        } catch (RuntimeException e) {
          e.printStackTrace();
          res = error(500, "InternalError", String.valueOf(e));
        }
        boolean head = req.method.equals("HEAD");
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(res.status).append(' ').append(reason(res.status)).append("\r\n");
        if (!res.headers.containsKey("Content-Length")) {
          res.header("Content-Length", String.valueOf(res.body.length));
        }
        res.header("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        res.headers.forEach((k, v) -> sb.append(k).append(": ").append(v).append("\r\n"));
        out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        if (!head) {
          out.write(res.body);
        }
        out.flush();
        if ("close".equalsIgnoreCase(req.headers.get("Connection"))) {
          return;
        }
      }
    } catch (IOException | IllegalArgumentException e) {
      // the client went away or sent no HTTP
    }
  }

  private Res handle(Req req) throws IOException {
    String host = req.headers.getOrDefault("Host", "");
    String hostName = host.replaceFirst(":\\d+$", "");
    String bucket;
    String key;
    if (hostName.isEmpty() || hostName.equals("localhost") || hostName.matches("[\\d.]+")) {
      String rest = req.path.startsWith("/") ? req.path.substring(1) : req.path;
      int slash = rest.indexOf('/');
      bucket = slash < 0 ? rest : rest.substring(0, slash);
      key = slash < 0 ? "" : rest.substring(slash + 1);
    } else {
      bucket = hostName.substring(0, Math.max(0, hostName.indexOf('.')));
      key = req.path.startsWith("/") ? req.path.substring(1) : req.path;
    }
    Map<String, String> query = query(req.rawQuery);
    if (bucket.isEmpty() || key.isEmpty()) {
      // Bucket-level requests such as listing objects or reading bucket info get 400 here, while
      // OSS serves them.
      return error(400, "InvalidArgument", "the stand-in serves objects only: /<bucket>/<key>");
    }
    if (!req.method.equals("GET") && !req.method.equals("HEAD")) {
      // Only the STS token is checked, against the tokens passed to grant; the request signature
      // in the Authorization header is never verified as OSS would do, and GET and HEAD need no
      // credentials at all, whatever the bucket's ACL.
      String token = req.headers.get("x-oss-security-token");
      Instant until = token == null ? null : tokens.get(token);
      if (until == null || Instant.now().isAfter(until)) {
        return error(403, "InvalidSecurityToken", "no valid STS token (authFileToken) with the request");
      }
    }
    String id = bucket + "/" + key;
    switch (req.method) {
      case "PUT":
        return put(req, bucket, key, query);
      case "POST":
        return post(req, bucket, key, query);
      case "DELETE":
        if (query.containsKey("uploadId")) {
          // An unknown uploadId is still answered with 204 here, where OSS answers
          // AbortMultipartUpload with 404 NoSuchUpload.
          uploads.remove(query.get("uploadId"));
        } else {
          objects.remove(id);
        }
        return requestId(new Res()).status(204);
      case "GET":
      case "HEAD":
        Obj o = objects.get(id);
        if (o == null) {
          return error(404, "NoSuchKey", "The specified key does not exist.");
        }
        // The Range header is ignored and the whole object is always sent, and no Last-Modified or
        // x-oss-meta-* headers come back, though OSS supports all of these.
        Res res = requestId(new Res()).header("Content-Type", o.contentType).header("ETag", o.etag());
        res.body = o.bytes;
        return res;
      default:
        return error(405, "MethodNotAllowed", req.method);
    }
  }

  private Res put(Req req, String bucket, String key, Map<String, String> query) {
    String contentMd5 = req.headers.get("Content-MD5");
    if (contentMd5 != null && !contentMd5.equals(Base64.getEncoder().encodeToString(hexBytes(ApiState.md5(req.body))))) {
      return error(400, "InvalidDigest", "Content-MD5 does not match the body");
    }
    // x-oss-meta-* headers and x-oss-callback are ignored on a simple upload, whereas OSS stores
    // the metadata and runs the callback for PutObject as well.
    Obj o = new Obj(bucket, key, req.body, contentType(req));
    if (query.containsKey("uploadId")) {
      Upload u = uploads.get(query.get("uploadId"));
      if (u == null || !u.bucket.equals(bucket) || !u.key.equals(key)) {
        return error(404, "NoSuchUpload", "The specified upload does not exist.");
      }
      int number;
      try {
        number = Integer.parseInt(query.getOrDefault("partNumber", ""));
      } catch (NumberFormatException e) {
        number = 0;
      }
      if (number < 1 || number > 10000) {
        return error(400, "InvalidArgument", "partNumber must be 1..10000");
      }
      u.parts.put(number, req.body);
    } else {
      objects.put(bucket + "/" + key, o);
    }
    return requestId(new Res()).header("ETag", o.etag());
  }

  private Res post(Req req, String bucket, String key, Map<String, String> query) throws IOException {
    if (query.containsKey("uploads")) {
      String uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
      uploads.put(uploadId, new Upload(bucket, key, contentType(req)));
      return xml(200, "<InitiateMultipartUploadResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key)
          + "</Key><UploadId>" + uploadId + "</UploadId></InitiateMultipartUploadResult>");
    }
    Upload u = query.containsKey("uploadId") ? uploads.get(query.get("uploadId")) : null;
    if (u == null || !u.bucket.equals(bucket) || !u.key.equals(key)) {
      return error(404, "NoSuchUpload", "The specified upload does not exist.");
    }
    Matcher m = PART.matcher(new String(req.body, StandardCharsets.UTF_8));
    Map<Integer, String> listed = new TreeMap<>();
    int last = 0;
    while (m.find()) {
      int number = Integer.parseInt(m.group(1));
      if (number <= last) {
        return error(400, "InvalidPartOrder", "parts must be listed in ascending order");
      }
      last = number;
      listed.put(number, m.group(2).replace("&quot;", "").replace("\"", "").trim());
    }
    if (listed.isEmpty()) {
      return error(400, "MalformedXML", "no parts listed");
    }
    ByteArrayOutputStream whole = new ByteArrayOutputStream();
    for (Map.Entry<Integer, String> e : listed.entrySet()) {
      byte[] part = u.parts.get(e.getKey());
      // Part sizes are not checked, while OSS rejects a completion whose non-final parts are under
      // 100 KB with EntityTooSmall.
      if (part == null || !ApiState.md5(part).equalsIgnoreCase(e.getValue())) {
        return error(400, "InvalidPart", "part " + e.getKey() + " is missing or its ETag differs");
      }
      whole.write(part);
    }
    uploads.remove(query.get("uploadId"));
    // The ETag here is the MD5 of the whole assembled object, whereas OSS gives an object built by
    // multipart upload an ETag that is not that MD5.
    Obj o = new Obj(bucket, key, whole.toByteArray(), u.contentType);
    objects.put(bucket + "/" + key, o);
    if (req.headers.containsKey("x-oss-callback")) {
      // Stands for the upload service the callback names (not reachable here): it answers as the
      // legacy upload stack expects, {"header":{"resCode":0},"body":{"status":0}}.
      Res res = requestId(new Res()).header("Content-Type", "application/json");
      res.body = "{\"header\":{\"resCode\":0,\"resMsg\":\"ok\"},\"body\":{\"status\":0}}".getBytes(StandardCharsets.UTF_8);
      return res;
    }
    return xml(200, "<CompleteMultipartUploadResult><Location>" + esc(urlOf(o)) + "</Location><Bucket>" + esc(bucket)
        + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + esc(o.etag()) + "</ETag></CompleteMultipartUploadResult>");
  }

  private static String contentType(Req req) {
    String type = req.headers.get("Content-Type");
    return type == null || type.isEmpty() ? "application/octet-stream" : type;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return q;
  }

  private static Res requestId(Res res) {
    return res.header("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
  }

  private static Res error(int status, String code, String message) {
    return xml(status, "<Error><Code>" + code + "</Code><Message>" + esc(message) + "</Message><RequestId>"
        + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>");
  }

  private static Res xml(int status, String body) {
    Res res = requestId(new Res()).header("Content-Type", "application/xml");
    res.status = status;
    res.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
    return res;
  }

  private static String reason(int status) {
    switch (status) {
      case 200: return "OK";
      case 204: return "No Content";
      case 400: return "Bad Request";
      case 403: return "Forbidden";
      case 404: return "Not Found";
      case 405: return "Method Not Allowed";
      default: return "Error";
    }
  }

  /** A header line (ISO-8859-1, CRLF or LF ended); null at the end of the stream. */
  private static String line(InputStream in) throws IOException {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    for (int c = in.read(); c != '\n'; c = in.read()) {
      if (c < 0) {
        return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
      }
      if (c != '\r') {
        b.write(c);
      }
    }
    return b.toString(StandardCharsets.ISO_8859_1);
  }

  /** The request body: Content-Length bytes, or chunked. */
  private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
    if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
          size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
        b.write(in.readNBytes(size));
        line(in);
      }
      for (String t = line(in); t != null && !t.isEmpty(); t = line(in)) {
        // trailers
      }
      return b.toByteArray();
    }
    String length = headers.get("Content-Length");
    return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
  }

  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static byte[] hexBytes(String hex) {
    byte[] b = new byte[hex.length() / 2];
    for (int i = 0; i < b.length; i++) {
      b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    return b;
  }
}

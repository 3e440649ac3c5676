package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stub backend of the app (it has no server of its own here): the API the app's ApiService calls,
 * over in-memory data loaded at start from data.json beside this folder. Replies are
 * {"code":0,"msg":...,"data":...}; a failure has another code, data null and msg saying why.
 * The "token" header names the logged-in user. Uploaded files are kept and served under files/.
 * Each area of the app registers its paths from its own class (AccountApi, HouseApi, ...).
 */
public class StubServer extends NanoHTTPD {

    public interface Handler {
        Object handle(Request request);
    }

    /** Thrown by a handler to reply with a failure code and message. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        /** multipart file parts: field name (repeats numbered field1, field2, ...) to a temporary file */
        public final Map<String, String> files = new HashMap<>();
        public JsonObject user;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public JsonObject requireUser() {
            if (user == null) {
                throw new Failure(401, "请先登录");
            }
            return user;
        }

        /** the temporary files sent under one repeated field, in the order they were sent */
        public List<String> files(String field) {
            List<String> list = new ArrayList<>();
            for (int i = 0; files.containsKey(i == 0 ? field : field + i); i++) {
                list.add(files.get(i == 0 ? field : field + i));
            }
            return list;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final File uploadDir;
    private int nextId = 1000;

    public StubServer(int port) throws IOException {
        super("localhost", port);
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("sunning-uploads").toFile();
        AccountApi.register(this);
        HomeApi.register(this);
        RepairApi.register(this);
        NewsApi.register(this);
        HouseApi.register(this);
        CircleApi.register(this);
    }

    public String baseUrl() {
        return "http://localhost:" + getListeningPort() + "/";
    }

    /** Serves path with handler from now on; returns the handler it had before, if any. */
    public Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** the first object of a data list whose field has the value, or a failure "msg" */
    public JsonObject find(String list, String field, String value, String msg) {
        for (JsonElement element : list(list)) {
            if (value.equals(str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure(404, msg);
    }

    /** the "delete" of a posted item, by its "id" param: only the user who posted it may remove it */
    public Handler deleteOwn(String list, String missing, String refused) {
        return request -> {
            JsonObject user = request.requireUser();
            JsonObject item = find(list, "id", request.param("id"), missing);
            if (!str(item, "userId").equals(str(user, "userId"))) {
                throw new Failure(403, refused);
            }
            list(list).remove(item);
            return "删除成功";
        };
    }

    public static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The items newest first (by createTime), cut to the page and limit the request asks for. */
    public static JsonObject page(List<JsonObject> items, Request request) {
        items.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        int limit = request.param("limit").isEmpty() ? 10 : Integer.parseInt(request.param("limit"));
        int page = request.param("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(request.param("page")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", items.size());
        result.addProperty("totalPage", (items.size() + limit - 1) / limit);
        result.addProperty("currPage", page);
        result.add("list", list);
        return result;
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    public String keepUpload(String tempPath) {
        try {
            String name = nextId() + ".jpg";
            Files.copy(new File(tempPath).toPath(), new File(uploadDir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return "{base}files/" + name;
        } catch (IOException e) {
            throw new Failure(500, "文件保存失败");
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/", "");
        try {
            if (path.startsWith("files/")) {
                return serveFile(path.substring("files/".length()));
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                return reply(404, "没有这个接口：" + path, null);
            }
            Request request = new Request();
            if (Method.POST.equals(session.getMethod())) {
                session.parseBody(request.files);
            }
            for (Map.Entry<String, List<String>> entry : session.getParameters().entrySet()) {
                String value = entry.getValue().get(0);
                // a multipart text part with a content type (as OkHttp sends them) is stored as a file with
                // no name, an empty one as no file at all
                if (value == null && request.files.containsKey(entry.getKey())) {
                    File part = new File(request.files.remove(entry.getKey()));
                    value = part.isFile() ? new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8) : "";
                }
                request.params.put(entry.getKey(), value);
            }
            request.user = tokens.get(session.getHeaders().get("token"));
            return reply(0, "success", handler.handle(request));
        } catch (Failure failure) {
            return reply(failure.code, failure.getMessage(), null);
        } catch (Exception e) {
            return reply(500, "服务器错误：" + e, null);
        }
    }

    private Response reply(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", code == 0 && data instanceof String ? (String) data : msg);
        body.add("data", GSON.toJsonTree(data));
        String json = GSON.toJson(body).replace("{base}", baseUrl());
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", json);
    }

    private Response serveFile(String name) throws IOException {
        File file = new File(uploadDir, new File(name).getName());
        InputStream in = file.exists() ? new FileInputStream(file) : StubServer.class.getResourceAsStream("/files/" + name);
        if (in == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        }
        return newChunkedResponse(Response.Status.OK, name.endsWith(".png") ? "image/png" : "image/jpeg", in);
    }

    /** Runs the stub server alone: java stubserver.StubServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Stub server on " + server.baseUrl());
    }
}

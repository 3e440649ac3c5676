package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stub server paths of the account: login, the user, avatar upload, version, about us, feedback.
 */
class AccountApi {

    static void register(StubServer server) {
        server.route("app/login", request -> {
            for (JsonElement element : server.list("users")) {
                JsonObject user = element.getAsJsonObject();
                if (request.param("username").equals(StubServer.str(user, "username"))) {
                    if (!request.param("password").equals(StubServer.str(user, "password"))) {
                        break;
                    }
                    JsonObject login = new JsonObject();
                    login.addProperty("token", server.login(user));
                    login.addProperty("expire", "43200");
                    login.add("user", publicUser(user));
                    return login;
                }
            }
            throw new StubServer.Failure(500, "账号或密码不正确");
        });
        server.route("app/user/info", request -> publicUser(request.requireUser()));
        server.route("app/upload", request -> {
            if (request.files("img-file").isEmpty()) {
                throw new StubServer.Failure(500, "请选择要上传的图片");
            }
            return server.keepUpload(request.files("img-file").get(0));
        });
        server.route("app/user/head", request -> {
            JsonObject user = request.requireUser();
            if (!request.param("userId").equals(StubServer.str(user, "userId"))) {
                throw new StubServer.Failure(403, "只能修改自己的头像");
            }
            user.addProperty("headSculpture", request.param("headSculpture"));
            return "头像修改成功";
        });
        server.route("app/version", request -> server.data.get("version"));
        server.route("app/about", request -> server.data.get("about"));
        server.route("app/feedback", request -> {
            JsonObject user = request.requireUser();
            if (request.param("content").trim().isEmpty()) {
                throw new StubServer.Failure(500, "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", StubServer.str(user, "userId"));
            feedback.addProperty("content", request.param("content"));
            feedback.addProperty("createTime", StubServer.now());
            server.list("feedback").add(feedback);
            return "感谢您的反馈";
        });
    }

    /** the user as the app sees it: everything but the password */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}

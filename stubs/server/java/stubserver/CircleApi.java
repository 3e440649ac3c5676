package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub server paths of the neighbourhood circle: posts (state "0" public, "1" only its author
 * sees it), likes, comments, delete and publish. A post keeps the ids of its likers in "likes".
 */
class CircleApi {

    static void register(StubServer server) {
        server.route("app/neighbours/list", request -> {
            String caller = request.user == null ? "" : StubServer.str(request.user, "userId");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement element : server.list("neighbours")) {
                JsonObject post = element.getAsJsonObject();
                String author = StubServer.str(post, "userId");
                if (!"0".equals(StubServer.str(post, "state")) && !author.equals(caller)) {
                    continue;
                }
                if (!request.param("userId").isEmpty() && !request.param("userId").equals(author)) {
                    continue;
                }
                posts.add(view(server, post, caller));
            }
            return StubServer.page(posts, request);
        });
        server.route("app/neighbours/info", request -> {
            String caller = request.user == null ? "" : StubServer.str(request.user, "userId");
            return view(server, server.find("neighbours", "id", request.param("id"), "该邻里圈不存在"), caller);
        });
        server.route("app/neighbours/like", request -> {
            JsonPrimitive caller = new JsonPrimitive(StubServer.str(request.requireUser(), "userId"));
            JsonArray likes = server.find("neighbours", "id", request.param("neighboursId"), "该邻里圈不存在").getAsJsonArray("likes");
            if (!likes.remove(caller)) {
                likes.add(caller);
            }
            JsonObject result = new JsonObject();
            result.addProperty("like", likes.contains(caller) ? "1" : "0");
            result.addProperty("count", String.valueOf(likes.size()));
            return result;
        });
        server.route("app/neighbours/discuss", request -> {
            JsonObject user = request.requireUser();
            JsonObject post = server.find("neighbours", "id", request.param("neighboursId"), "该邻里圈不存在");
            JsonObject discuss = new JsonObject();
            discuss.addProperty("id", server.nextId());
            discuss.addProperty("neighboursId", StubServer.str(post, "id"));
            discuss.addProperty("userId", StubServer.str(user, "userId"));
            discuss.addProperty("discuss", request.param("content"));
            discuss.addProperty("createTime", StubServer.now());
            post.getAsJsonArray("discussList").add(discuss);
            return "评论成功";
        });
        server.route("app/neighbours/delete", server.deleteOwn("neighbours", "该邻里圈不存在", "只能删除自己发布的邻里圈"));
        server.route("app/neighbours/save", request -> {
            JsonObject user = request.requireUser();
            JsonObject post = new JsonObject();
            post.addProperty("id", server.nextId());
            post.addProperty("userId", StubServer.str(user, "userId"));
            post.addProperty("content", request.param("content"));
            post.addProperty("state", request.param("state"));
            post.addProperty("place", request.param("place"));
            post.addProperty("lotLat", request.param("lotLat"));
            post.addProperty("createTime", StubServer.now());
            JsonArray images = new JsonArray();
            for (String file : request.files("file")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", server.nextId());
                image.addProperty("neighboursId", StubServer.str(post, "id"));
                image.addProperty("url", server.keepUpload(file));
                images.add(image);
            }
            post.add("imgUrl", images);
            post.add("likes", new JsonArray());
            post.add("discussList", new JsonArray());
            server.list("neighbours").add(post);
            return "发布成功";
        });
    }

    /** The post as the app sees it: its author's name and head, likers, counts, comments with their authors' names, and "like" for the caller. */
    private static JsonObject view(StubServer server, JsonObject post, String caller) {
        JsonObject copy = post.deepCopy();
        JsonArray likes = (JsonArray) copy.remove("likes");
        JsonObject author = server.find("users", "userId", StubServer.str(post, "userId"), "用户不存在");
        copy.addProperty("username", StubServer.str(author, "username"));
        copy.addProperty("headSculpture", StubServer.str(author, "headSculpture"));
        JsonArray likeUsers = new JsonArray();
        for (JsonElement id : likes) {
            likeUsers.add(AccountApi.publicUser(server.find("users", "userId", id.getAsString(), "用户不存在")));
        }
        copy.add("likeUsers", likeUsers);
        copy.addProperty("likeCount", String.valueOf(likes.size()));
        copy.addProperty("like", likes.contains(new JsonPrimitive(caller)) ? "1" : "0");
        for (JsonElement element : copy.getAsJsonArray("discussList")) {
            JsonObject discuss = element.getAsJsonObject();
            JsonObject user = server.find("users", "userId", StubServer.str(discuss, "userId"), "用户不存在");
            discuss.addProperty("userName", StubServer.str(user, "username"));
            discuss.addProperty("headSculpture", StubServer.str(user, "headSculpture"));
        }
        copy.addProperty("discussCount", String.valueOf(copy.getAsJsonArray("discussList").size()));
        return copy;
    }
}

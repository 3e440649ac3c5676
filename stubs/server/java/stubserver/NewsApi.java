package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub server paths of the village and party news: list, detail, and delete by the admin.
 */
class NewsApi {

    static void register(StubServer server) {
        register(server, "village", "villageNews");
        register(server, "party", "partyNews");
    }

    private static void register(StubServer server, String kind, String listName) {
        server.route("app/news/" + kind + "/list", request -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement element : server.list(listName)) {
                if (StubServer.str(element.getAsJsonObject(), "title").contains(request.param("title"))) {
                    news.add(element.getAsJsonObject());
                }
            }
            return StubServer.page(news, request);
        });
        server.route("app/news/" + kind + "/info", request -> server.find(listName, "id", request.param("id"), "新闻不存在"));
        server.route("app/news/" + kind + "/delete", request -> {
            if (!"1".equals(StubServer.str(request.requireUser(), "roleId"))) {
                throw new StubServer.Failure(403, "只有管理员可以删除新闻");
            }
            server.list(listName).remove(server.find(listName, "id", request.param("id"), "新闻不存在"));
            return "删除成功";
        });
    }
}

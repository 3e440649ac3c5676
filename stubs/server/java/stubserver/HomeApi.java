package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub server path of the home page: banners, menus, messages and the first page of lease houses.
 */
class HomeApi {

    static void register(StubServer server) {
        server.route("app/index", request -> {
            JsonObject index = new JsonObject();
            index.add("bannerList", server.list("banners"));
            index.add("menuList", server.list("menus"));
            index.add("messageList", server.list("messages"));
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement house : server.list("rentHouses")) {
                houses.add(house.getAsJsonObject());
            }
            StubServer.Request firstPage = new StubServer.Request();
            firstPage.params.put("page", "1");
            index.add("page", StubServer.page(houses, firstPage));
            return index;
        });
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub server paths of the houses: lease ("rent", list rentHouses) and sale ("sale", list
 * saleHouses) listings with their list, detail, delete and save, and the publish form's options.
 */
class HouseApi {

    /** the form fields PublishHousePresenter sends (a sale sends no liveTime and config) */
    private static final String[] FIELDS = {"title", "rent", "tag", "content", "area", "direction", "htype", "storey", "liveTime", "config", "state"};

    static void register(StubServer server) {
        register(server, "rent", "rentHouses");
        register(server, "sale", "saleHouses");
        server.route("app/config", request -> {
            JsonArray options = new JsonArray();
            for (JsonElement option : server.list("houseConfigs")) {
                if (request.param("code").equals(StubServer.str(option.getAsJsonObject(), "code"))) {
                    options.add(option);
                }
            }
            return options;
        });
    }

    private static void register(StubServer server, String kind, String name) {
        server.route("app/" + kind + "/list", request -> {
            List<JsonObject> houses = new ArrayList<>();
            for (JsonElement element : server.list(name)) {
                JsonObject house = element.getAsJsonObject();
                if (request.param("userId").isEmpty() || request.param("userId").equals(StubServer.str(house, "userId"))) {
                    houses.add(house);
                }
            }
            return StubServer.page(houses, request);
        });
        server.route("app/" + kind + "/info", request -> {
            JsonObject house = server.find(name, "id", request.param("id"), "房源不存在").deepCopy();
            JsonObject owner = server.find("users", "userId", StubServer.str(house, "userId"), "发布人不存在");
            house.add("user", AccountApi.publicUser(owner));
            return house;
        });
        server.route("app/" + kind + "/delete", server.deleteOwn(name, "房源不存在", "只能删除自己发布的房源"));
        server.route("app/" + kind + "/save", request -> {
            JsonObject user = request.requireUser();
            JsonObject house = new JsonObject();
            for (String field : FIELDS) {
                if (request.params.containsKey(field)) {
                    house.addProperty(field, request.param(field));
                }
            }
            String id = server.nextId();
            house.addProperty("id", id);
            house.addProperty("userId", StubServer.str(user, "userId"));
            house.addProperty("createTime", StubServer.now());
            house.addProperty("publishTime", StubServer.now());
            JsonArray images = new JsonArray();
            for (String file : request.files("file")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", server.nextId());
                image.addProperty("rentId", id);
                image.addProperty("url", server.keepUpload(file));
                images.add(image);
            }
            house.add("imgUrl", images);
            server.list(name).add(house);
            return "发布成功";
        });
    }
}

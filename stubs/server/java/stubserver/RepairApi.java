package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub server paths of property repair: the repair types and the elevator work orders
 * (status "0" pending, "1" resolved, "2" unresolved).
 */
class RepairApi {

    static void register(StubServer server) {
        server.route("app/repair/type", request -> server.list("repairTypes"));
        server.route("app/repair/list", request -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement element : server.list("repairs")) {
                JsonObject order = element.getAsJsonObject();
                if ((request.param("status").isEmpty() || request.param("status").equals(StubServer.str(order, "status")))
                        && (request.param("userId").isEmpty() || request.param("userId").equals(StubServer.str(order, "userId")))) {
                    orders.add(order);
                }
            }
            return StubServer.page(orders, request);
        });
        server.route("app/repair/info", request -> server.find("repairs", "id", request.param("id"), "工单不存在"));
        server.route("app/repair/solve", request -> {
            JsonObject user = request.requireUser();
            JsonObject order = server.find("repairs", "id", request.param("id"), "工单不存在");
            if (!"0".equals(StubServer.str(order, "status"))) {
                throw new StubServer.Failure(500, "该工单已处理");
            }
            order.addProperty("status", request.param("status"));
            order.addProperty("solveAnswer", request.param("answer"));
            order.addProperty("solveId", StubServer.str(user, "userId"));
            order.addProperty("solveName", StubServer.str(user, "username"));
            order.addProperty("solveTime", StubServer.now());
            return "处理成功";
        });
        server.route("app/repair/delete", server.deleteOwn("repairs", "工单不存在", "只能删除自己的工单"));
    }
}

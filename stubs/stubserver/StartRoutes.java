package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The start-up endpoints of the backend stand-in: the splash ads, the app config and the
 * directory (exam subject) tree.
 */
class StartRoutes {

    static void register(final StubServer s) {
        // ads of the requested TypeId (the splash asks for 2)
        s.route("GET", "api/appstartnew", request -> {
            // with LiveId: the live class an ad links to
            if (request.param("LiveId") != null) {
                JsonArray lives = s.where("homeLives", "LiveId", request.param("LiveId"));
                return lives.size() > 0 ? StubServer.ok(lives.get(0)) : StubServer.fail("002", "直播不存在");
            }
            int type = request.intParam("TypeId", 0);
            JsonArray ads = new JsonArray();
            for (JsonElement e : s.list("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (!ad.has("TypeId") || ad.get("TypeId").getAsInt() == type) {
                    ads.add(ad);
                }
            }
            return StubServer.ok(ads);
        });
        // lesson paths are played and downloaded from this same server
        s.route("GET", "api/config", request -> {
            JsonObject info = new JsonObject();
            info.addProperty("AliCdn", s.url() + "cdn/");
            info.addProperty("DownLoad", s.url() + "cdn/");
            return StubServer.ok(info);
        });
        s.route("GET", "NewClass/getColumn", request -> s.has("directories")
                ? StubServer.ok(s.list("directories"))
                : StubServer.fail("002", "栏目不存在"));
    }
}

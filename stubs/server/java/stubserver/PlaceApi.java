/*
 * Stand-in for the app's backend (see StubServer): nearby shops, walking routes, lost-pet tasks,
 * the records the H5 pages create (寻宠 / 配对 / 送养 / 领养申请: read, checked and deleted here),
 * file upload and serving (8083), and the VOD upload info and upload target (8082).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubserver.StubServer.*;

final class PlaceApi {
    private PlaceApi() {
    }

    static void register(StubServer s) {
        // ------------------------------------------------------------ shops
        s.on("/ckk/bussiness/getAllBussinessType", r -> ok(s.t("shopTypes")));
        s.on("/ckk/bussiness/getAllBussinessLabel", r -> ok(s.t("shopLabels")));
        s.on("/ckk/bussiness/queryBussinessPage", r -> {
            double lat = r.dbl("latitude", 0), lon = r.dbl("longitude", 0);
            String city = r.str("city"), district = r.str("district"), type = r.str("type");
            double range = r.dbl("range", 0);
            JSONObject data = r.data();
            List<String> labels = ids(data == null ? null : data.get("labelList"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject shop : s.t("shops")) {
                double d = lat == 0 && lon == 0 ? 0 : km(lat, lon, shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude"));
                if (!empty(city) && !city.equals(shop.getString("city"))) continue;
                if (!empty(district) && !district.equals(shop.getString("district"))) continue;
                if (range > 0 && d > range) continue;
                if (!empty(type) && !type.equals("全部") && !type.equals(shop.getString("type"))) continue;
                List<String> has = ids(shop.get("labels"));
                if (!has.containsAll(labels)) continue;
                JSONObject o = copy(shop, "id", "typeId", "name", "type", "image", "address", "bussinessHour", "latitude", "longitude");
                o.put("distance", Math.round(d * 100) / 100.0);
                rows.add(o);
            }
            rows.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
            return ok(page(rows, r, 50));
        });
        s.on("/ckk/bussiness/queryBussinessInfo", r -> {
            JSONObject shop = s.byId("shops", r.str("id"));
            if (shop == null) return fail("商家不存在");
            JSONObject o = copy(shop, "id", "name", "type", "typeId", "phone", "address", "bussinessHour", "latitude", "longitude");
            List<JSONObject> imgs = new ArrayList<>();
            JSONArray images = shop.getJSONArray("images");
            if (images != null) for (Object u : images) {
                JSONObject i = new JSONObject(true);
                i.put("url", u);
                imgs.add(i);
            }
            o.put("bussinessImages", imgs);
            return ok(o);
        });
        s.user("/ckk/bussiness/bussinessFeedback", (r, me) -> {
            if (s.byId("shops", r.str("bussinessId")) == null) return fail("商家不存在");
            if (empty(r.str("type"))) return fail("请选择反馈类型");
            JSONObject f = new JSONObject(true);
            f.put("bussinessId", r.str("bussinessId"));
            f.put("userId", me.getString("id"));
            f.put("type", r.str("type"));
            f.put("description", r.str("description"));
            f.put("createTime", now());
            s.insert("shopFeedback", f);
            return ok("感谢您的反馈", null);
        });

        // ------------------------------------------------------------ walking routes
        s.on("/ckk/line/query", r -> {
            JSONObject l = s.byId("lines", r.str("id"));
            return l == null ? fail("路线不存在") : ok(copy(l));
        });

        // ------------------------------------------------------------ lost-pet tasks
        s.on("/ckk/seek/userSeeks", r -> {
            String uid = r.str("userId");
            List<JSONObject> start = new ArrayList<>(), end = new ArrayList<>();
            for (JSONObject k : s.where("seeks", x -> x.getString("userId").equals(uid))) {
                (empty(k.getString("endTime")) ? start : end).add(copy(k));
            }
            JSONObject o = new JSONObject(true);
            o.put("startSeek", start);
            o.put("endSeek", end);
            return ok(o);
        });
        s.user("/ckk/seek/endSeek", (r, me) -> {
            JSONObject k = s.byId("seeks", r.str("id"));
            if (k == null || !me.getString("id").equals(k.getString("userId"))) return fail("任务不存在");
            if (!empty(k.getString("endTime"))) return fail("任务已结束");
            k.put("endTime", now());
            return ok("寻宠任务已结束", null);
        });

        // ------------------------------------------------------------ records made by the H5 pages
        s.on("/ckk/findPet/queryPublishFindPetByUserId", r -> {
            String uid = r.str("userId");
            return ok(copies(s.where("findPets", x -> uid != null && uid.equals(x.getString("createUserId")))));
        });
        s.user("/ckk/findPet/delBatchByIds", (r, me) -> delete(s, "findPets", "createUserId", me, r.json.get("ids"), "请选择要删除的寻宠信息"));
        s.on("/ckk/findOwner/getFindOwnerList", r -> {
            String who = r.str("publishPerson");
            return ok(page(copies(s.where("findOwners", x -> empty(who) || who.equals(x.getString("publishPerson")))), r, 20));
        });
        s.user("/ckk/findOwner/deleteBatches", (r, me) -> delete(s, "findOwners", "publishPerson", me, r.json.get("list"), "请选择要删除的配对信息"));
        s.on("/ckk/givePet/queryGivePetList", r -> {
            String uid = r.str("userId");
            return ok(page(copies(s.where("givePets", x -> uid != null && uid.equals(x.getString("userId")))), r, 20));
        });
        s.on("/ckk/givePet/queryGivePetById", r -> {
            JSONObject g = s.byId("givePets", r.str("id"));
            return g == null ? fail("送养信息不存在") : ok(copy(g));
        });
        s.user("/ckk/givePet/deleteBatches", (r, me) -> delete(s, "givePets", "userId", me, r.json.get("list"), "请选择要删除的送养信息"));
        s.on("/ckk/givePet/queryAdoptApply", r -> {
            String owner = r.str("givePetUserId");
            String status = r.str("checkStatus");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : s.t("adoptApplies")) {
                JSONObject g = s.byId("givePets", a.getString("givePetId"));
                if (g == null || owner == null || !owner.equals(g.getString("userId")) || !status(a, status)) continue;
                JSONObject o = adoption(s, a, g);
                o.put("id", a.getString("id"));
                o.put("portrait", UserApi.portrait(s, a.getString("userId")));
                o.put("adoptNickName", UserApi.nick(s, a.getString("userId")));
                o.put("gender", String.valueOf(g.getIntValue("gender")));
                JSONArray imgs = g.getJSONArray("tgivePetImgs");
                o.put("list", imgs == null ? new JSONArray() : imgs);
                rows.add(o);
            }
            return ok(page(rows, r, 20));
        });
        s.user("/ckk/givePet/checkAdoptApply", (r, me) -> {
            JSONObject a = s.byId("adoptApplies", r.str("applyId"));
            JSONObject g = a == null ? null : s.byId("givePets", a.getString("givePetId"));
            if (g == null || !me.getString("id").equals(g.getString("userId"))) return fail("申请不存在");
            if (a.getIntValue("checkStatus") != 3) return fail("该申请已处理");
            int st = r.integer("checkStatus", 0);
            if (st != 1 && st != 2) return fail("审核状态不正确");
            a.put("checkStatus", st);
            return ok(st == 2 ? "已同意该申请" : "已拒绝该申请", null);
        });
        s.on("/ckk/adoptApply/queryMyApply", r -> {
            String uid = r.str("userId");
            String status = r.str("checkStatus");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : s.where("adoptApplies", x -> uid != null && uid.equals(x.getString("userId")))) {
                JSONObject g = s.byId("givePets", a.getString("givePetId"));
                if (g == null || !status(a, status)) continue;
                JSONObject o = adoption(s, a, g);
                o.put("id", g.getString("id"));
                o.put("applyId", a.getString("id"));
                o.put("userId", a.getString("userId"));
                o.put("gender", g.getIntValue("gender"));
                rows.add(o);
            }
            return ok(page(rows, r, 20));
        });
        s.user("/ckk/adoptApply/cancelApplyById", (r, me) -> {
            JSONObject a = s.byId("adoptApplies", r.str("id"));
            if (a == null || !me.getString("id").equals(a.getString("userId"))) return fail("取消失败");
            if (a.getIntValue("checkStatus") != 3) return fail("取消失败");
            a.put("checkStatus", 4);
            return ok("取消成功", null);
        });
        s.user("/ckk/adoptApply/deleteApplyById", (r, me) -> {
            JSONObject a = s.byId("adoptApplies", r.str("id"));
            if (a == null || !me.getString("id").equals(a.getString("userId"))) return fail("删除失败");
            s.t("adoptApplies").remove(a);
            return ok("删除成功", null);
        });

        // ------------------------------------------------------------ files (8083)
        s.user("/file/file/upload", (r, me) -> {
            Part f = r.files.get("file");
            if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
            if (f == null || f.data.length == 0) return fail("请选择要上传的文件");
            String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext(f.filename, ".jpg");
            // The upload is kept only in the server's in-memory files map and is served back from
            // there on 8083. Nothing is written to disk, so every uploaded URL stops resolving
            // once the process ends.
            s.files.put(key, new Raw(200, type(f.type, key), f.data));
            log("stored " + key + " (" + f.data.length + " bytes) for user " + me.getString("id"));
            return ok("上传成功", "http://" + r.host() + "/file/" + key);
        });

        // ------------------------------------------------------------ VOD upload info (8082)
        s.user("/vod/media/getImgUploadInfo", (r, me) -> vodInfo(s, r, "image/" + r.str("imageType", "default") + "/", ".jpg", "imageId"));
        s.user("/vod/media/getVideoUploadInfo", (r, me) -> vodInfo(s, r, "video/", ext(r.str("fileName"), ".mp4"), "videoId"));
    }

    // ---------------------------------------------------------------- helpers

    static List<JSONObject> copies(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows) out.add(copy(x));
        return out;
    }

    static Reply delete(StubServer s, String table, String ownerKey, JSONObject me, Object idList, String none) {
        int n = 0;
        for (String id : ids(idList)) {
            JSONObject x = s.byId(table, id);
            if (x != null && me.getString("id").equals(x.getString(ownerKey))) {
                s.t(table).remove(x);
                n++;
            }
        }
        return n == 0 ? fail(none) : ok("已删除" + n + "条", n);
    }

    /** checkStatus filter: "5" (已失效) covers refused (1), cancelled (4) and expired (5). */
    static boolean status(JSONObject a, String filter) {
        if (empty(filter)) return true;
        int st = a.getIntValue("checkStatus");
        if (filter.equals("5")) return st == 1 || st == 4 || st == 5;
        return filter.equals(String.valueOf(st));
    }

    /** An application row: the rehomed pet's fields plus the application's. */
    static JSONObject adoption(StubServer s, JSONObject a, JSONObject g) {
        JSONObject o = copy(g);
        o.put("checkStatus", a.getIntValue("checkStatus"));
        o.put("applyDate", a.getString("applyDate"));
        return o;
    }

    static String ext(String name, String def) {
        if (name == null) return def;
        int i = name.lastIndexOf('.');
        if (i < 0 || name.length() - i > 6) return def;
        return name.substring(i).toLowerCase(Locale.ROOT);
    }

    static String type(String given, String key) {
        if (given != null && !given.startsWith("application/octet-stream")) return given;
        if (key.endsWith(".png")) return "image/png";
        if (key.endsWith(".gif")) return "image/gif";
        if (key.endsWith(".mp4")) return "video/mp4";
        if (key.endsWith(".jpg") || key.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /**
     * Upload info for the app's VOD upload stand-in (stubs/java/com/alibaba/sdk/android/vod/upload):
     * uploadAddress is the URL to POST the file to (multipart part "file"), uploadAuth the token it
     * sends back in header X-Upload-Auth. The upload's reply carries "object" (the stored key); the
     * file is then served by GET on the same URL. Each address takes one upload.
     */
    static Reply vodInfo(StubServer s, Req r, String dir, String ext, String idKey) {
        String id = UUID.randomUUID().toString().replace("-", "");
        String object = dir + id + ext;
        String token = UUID.randomUUID().toString().replace("-", "");
        s.vodPending.put(object, token);
        JSONObject o = new JSONObject(true);
        o.put("uploadAddress", "http://" + r.hostName() + ":8082/vod/" + object);
        o.put("uploadAuth", token);
        o.put(idKey, id);
        return ok("获取上传凭证成功", o);
    }

    /** 8082 outside /vod/media/: POST (multipart "file") or PUT (raw body) stores an issued object, GET serves it. */
    static Object vodObject(StubServer s, Req r) {
        String key = r.path.startsWith("/vod/") ? r.path.substring(5) : r.path.substring(1);
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            Raw f = s.files.get("vod/" + key);
            return f != null ? f : text(404, "no such object: " + key);
        }
        String token = s.vodPending.get(key);
        if (token == null || !token.equals(r.header("x-upload-auth"))) return text(403, "上传地址或凭证无效: " + key);
        Part f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        byte[] data = f != null ? f.data : r.body;
        if (data.length == 0) return text(400, "上传内容为空");
        s.vodPending.remove(key);
        s.files.put("vod/" + key, new Raw(200, type(f == null ? r.header("content-type") : f.type, key), data));
        log("stored VOD object " + key + " (" + data.length + " bytes)");
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("msg", "上传成功");
        o.put("object", key);
        o.put("url", "http://" + r.host() + "/vod/" + key);
        return new Raw(200, "application/json;charset=utf-8", o.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static Raw text(int status, String msg) {
        return new Raw(status, "text/plain;charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
    }
}

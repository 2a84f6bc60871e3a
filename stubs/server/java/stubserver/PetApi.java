/*
 * Stand-in for the app's backend (see StubServer): pets, pet types and breeds, tracker devices
 * (binding, steps, location, e-fence), food feeding (投食) and its ledger, redeemable commodities,
 * orders and addresses.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class PetApi {
    private PetApi() {
    }

    static final String[] PET_FIELDS = {"portrait", "petName", "petTypeName", "breedId", "breedName", "birthday",
            "adoptDate", "weight", "height", "bodyLength"};

    static void register(StubServer s) {
        // ------------------------------------------------------------ pets
        s.on("/ckk/pet/getAllPetType", r -> ok(s.t("petTypes")));
        s.on("/ckk/pet/getAllPetBreed", r -> {
            String type = r.str("typeId", "");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : s.where("breeds", x -> type.equals(x.getString("typeId")))) out.add(copy(b, "id", "name"));
            return ok(out);
        });
        s.on("/ckk/pet/queryList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : pets(s, r.str("userId"))) out.add(copy(p));
            return ok(out.isEmpty() ? "还没有添加宠物" : "操作成功", out);
        });
        s.on("/ckk/pet/getById", r -> {
            JSONObject p = s.byId("pets", r.str("id"));
            return p == null ? fail("宠物不存在") : ok(copy(p));
        });
        s.user("/ckk/pet/save", (r, me) -> {
            String id = r.str("id");
            JSONObject p;
            if (!empty(id)) {
                p = s.byId("pets", id);
                if (p == null || !me.getString("id").equals(p.getString("userId"))) return fail("宠物不存在");
            } else {
                p = new JSONObject(true);
                p.put("userId", me.getString("id"));
                p.put("addDate", today());
            }
            if (empty(r.str("petName"))) return fail("请填写宠物昵称");
            if (r.integer("petTypeId", 0) == 0) return fail("请选择宠物类型");
            for (String k : PET_FIELDS) if (r.str(k) != null) p.put(k, r.str(k));
            p.put("petTypeId", r.integer("petTypeId", 0));
            p.put("gender", r.integer("gender", p.getIntValue("gender")));
            if (empty(p.getString("petTypeName"))) {
                JSONObject type = s.byId("petTypes", String.valueOf(p.getIntValue("petTypeId")));
                if (type != null) p.put("petTypeName", type.getString("name"));
            }
            if (!p.containsKey("id")) s.insert("pets", p);
            return ok("保存成功", p.getString("id"));
        });
        s.user("/ckk/pet/delete", (r, me) -> {
            JSONObject p = s.byId("pets", r.str("petId"));
            if (p == null || !me.getString("id").equals(p.getString("userId"))) return fail("宠物不存在");
            if (!empty(p.getString("nodeId"))) return fail("请先解除设备绑定");
            s.t("pets").remove(p);
            return ok("删除成功", null);
        });

        // ------------------------------------------------------------ devices
        s.user("/ckk/device/bind", (r, me) -> {
            String node = r.str("deviceNodeId");
            JSONObject p = s.byId("pets", r.str("petId"));
            if (empty(node)) return fail("设备编号不能为空");
            if (p == null || !me.getString("id").equals(p.getString("userId"))) return fail("宠物不存在");
            if (s.first("devices", d -> node.equals(d.getString("deviceNodeId"))) != null) return fail("该设备已被绑定");
            if (!empty(p.getString("nodeId"))) return fail("该宠物已绑定设备");
            JSONObject d = new JSONObject(true);
            d.put("deviceNodeId", node);
            d.put("petId", p.getString("id"));
            d.put("userId", me.getString("id"));
            d.put("fenceStatus", "0");
            d.put("bindTime", now());
            s.insert("devices", d);
            p.put("nodeId", node);
            return ok("绑定成功", null);
        });
        s.user("/ckk/device/unbind", (r, me) -> {
            JSONObject d = device(s, r.str("deviceNodeId"), me);
            if (d == null) return fail("设备不存在");
            s.t("devices").remove(d);
            JSONObject p = s.byId("pets", d.getString("petId"));
            if (p != null) p.remove("nodeId");
            return ok("解绑成功", null);
        });
        s.on("/ckk/device/queryPet", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : pets(s, r.str("userId"))) {
                JSONObject d = s.first("devices", x -> p.getString("id").equals(x.getString("petId")));
                JSONObject o = new JSONObject(true);
                o.put("petId", p.getString("id"));
                o.put("petName", p.getString("petName"));
                o.put("portrait", p.getString("portrait"));
                o.put("birthday", p.getString("birthday"));
                o.put("deviceNodeId", d == null ? null : d.getString("deviceNodeId"));
                o.put("bindStatus", d == null ? "0" : "1");
                o.put("batteryLevel", d == null ? 0 : battery(d));
                o.put("fenceStatus", d == null ? "0" : d.getString("fenceStatus"));
                double[] c = d == null ? home(s, p.getString("userId")) : centre(s, d);
                o.put("latitude", c[0]);
                o.put("longitude", c[1]);
                o.put("radius", d == null ? 0 : d.getIntValue("radius"));
                out.add(o);
            }
            return ok(out);
        });
        s.on("/ckk/device/queryBind", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : s.where("devices", x -> x.getString("userId").equals(uid))) {
                JSONObject p = s.byId("pets", d.getString("petId"));
                JSONObject o = new JSONObject(true);
                o.put("deviceNodeId", d.getString("deviceNodeId"));
                o.put("petId", d.getString("petId"));
                o.put("petName", p == null ? null : p.getString("petName"));
                o.put("portrait", p == null ? null : p.getString("portrait"));
                o.put("batteryLevel", String.valueOf(battery(d)));
                out.add(o);
            }
            return ok(out);
        });
        s.on("/ckk/device/getStepNumByToday", r -> {
            JSONObject d = device(s, r.str("deviceNodeId"), null);
            if (d == null) return fail("设备不存在");
            java.time.LocalTime t = java.time.LocalTime.now();
            int steps = (int) (steps(d, today()) * ((t.getHour() * 60 + t.getMinute()) / 1440.0));
            JSONObject o = new JSONObject(true);
            o.put("stepNum", String.valueOf(steps));
            o.put("distance", String.format("%.2f", steps * 0.0006));
            o.put("cousume", String.format("%.1f", steps * 0.04));
            return ok(o);
        });
        s.on("/ckk/device/getStepNumByWeek", r -> stepDays(s, r, 7));
        s.on("/ckk/device/getStepNumByMonth", r -> stepDays(s, r, 35));
        s.on("/ckk/device/queryLoaction", r -> {
            JSONObject d = device(s, r.str("deviceNodeId"), null);
            if (d == null) return fail("设备不存在");
            double[] home = home(s, d.getString("userId"));
            long slot = System.currentTimeMillis() / 600_000;
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                String h = hash(d.getString("deviceNodeId") + ":" + (slot - i));
                JSONObject pt = new JSONObject(true);
                pt.put("latitude", home[0] + (Integer.parseInt(h.substring(0, 4), 16) - 32768) / 32768.0 * 0.004);
                pt.put("longitude", home[1] + (Integer.parseInt(h.substring(4, 8), 16) - 32768) / 32768.0 * 0.004);
                list.add(pt);
            }
            boolean out = false;
            if ("1".equals(d.getString("fenceStatus"))) {
                JSONObject last = list.get(0);
                out = km(d.getDoubleValue("latitude"), d.getDoubleValue("longitude"),
                        last.getDoubleValue("latitude"), last.getDoubleValue("longitude")) * 1000 > d.getIntValue("radius");
            }
            JSONObject o = new JSONObject(true);
            o.put("isOutFence", out ? "1" : "0");
            o.put("list", list);
            return ok(o);
        });
        s.user("/ckk/device/setElectronicFence", (r, me) -> {
            JSONObject d = device(s, r.str("nodeId"), me);
            if (d == null) return fail("设备不存在");
            int radius = r.integer("radius", 0);
            if (radius <= 0) return fail("围栏半径不正确");
            d.put("latitude", r.dbl("latitude", 0));
            d.put("longitude", r.dbl("longitude", 0));
            d.put("radius", radius);
            d.put("fenceStatus", "1");
            return ok("电子围栏设置成功", null);
        });
        s.user("/ckk/device/modifyElectronicFence", (r, me) -> {
            JSONObject d = device(s, r.str("nodeId"), me);
            if (d == null) return fail("设备不存在");
            d.put("fenceStatus", r.integer("status", 0) == 1 ? "1" : "0");
            return ok("1".equals(d.getString("fenceStatus")) ? "电子围栏已开启" : "电子围栏已关闭", null);
        });

        // ------------------------------------------------------------ feeding (投食)
        s.user("/ckk/hurlFood/hurl", (r, me) -> {
            String target = r.str("userId");
            String mid = me.getString("id");
            if (s.byId("users", target) == null) return fail("用户不存在");
            if (target.equals(mid)) return fail("不能给自己宠物进行投食");
            if (pets(s, target).isEmpty()) return fail("该用户没有宠物，不能进行投食");
            String day = today();
            if (s.first("hurls", h -> h.getString("hurlUserId").equals(mid) && h.getString("userId").equals(target)
                    && h.getString("actionTime").startsWith(day)) != null) {
                return fail(2102, "今天已经给TA的宠物投过食了");
            }
            if (surplus(s, mid) <= 0) return fail("今日投食次数已用完");
            JSONObject h = new JSONObject(true);
            h.put("hurlUserId", mid);
            h.put("userId", target);
            h.put("amount", s.seed.getIntValue("hurlAmount") > 0 ? s.seed.getIntValue("hurlAmount") : 10);
            h.put("actionTime", now());
            s.insert("hurls", h);
            return ok("投食成功", surplus(s, mid));
        });
        s.on("/ckk/hurlFood/surplus", r -> ok(surplus(s, r.str("userId"))));
        s.on("/ckk/hurlFood/userHurlCount", r -> {
            String uid = r.str("userId");
            String day = today();
            int todayGain = 0;
            for (JSONObject h : s.where("hurls", x -> x.getString("userId").equals(uid) && x.getString("actionTime").startsWith(day))) {
                todayGain += h.getIntValue("amount");
            }
            JSONObject o = new JSONObject(true);
            o.put("hurlSum", balance(s, uid));
            o.put("hurlDay", todayGain);
            return ok(o);
        });
        s.on("/ckk/hurlFood/userGain", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> got = s.where("hurls", x -> x.getString("userId").equals(uid));
            for (int i = got.size() - 1; i >= 0; i--) {
                JSONObject h = got.get(i);
                JSONObject o = new JSONObject(true);
                o.put("hurlUserId", h.getString("hurlUserId"));
                o.put("nickName", UserApi.nick(s, h.getString("hurlUserId")));
                o.put("portrait", UserApi.portrait(s, h.getString("hurlUserId")));
                o.put("amount", h.getIntValue("amount"));
                o.put("actionYMD", h.getString("actionTime").substring(0, 10));
                o.put("actionHMS", h.getString("actionTime").substring(11));
                out.add(o);
            }
            return ok(out);
        });
        s.on("/ckk/hurlFood/bill", r -> {
            String uid = r.dataText() != null ? r.dataText() : r.str("userId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject h : s.where("hurls", x -> x.getString("userId").equals(uid))) {
                JSONObject o = new JSONObject(true);
                o.put("hurlUserId", h.getString("hurlUserId"));
                o.put("nickName", UserApi.nick(s, h.getString("hurlUserId")));
                o.put("portrait", UserApi.portrait(s, h.getString("hurlUserId")));
                o.put("action", 1);
                o.put("actionTime", h.getString("actionTime"));
                o.put("amount", h.getIntValue("amount"));
                rows.add(o);
            }
            for (JSONObject ord : s.where("orders", x -> x.getString("userId").equals(uid))) {
                JSONObject o = new JSONObject(true);
                o.put("hurlUserId", uid);
                o.put("nickName", ord.getString("commodityName"));
                o.put("portrait", ord.getString("commodityImg"));
                o.put("action", 2);
                o.put("actionTime", ord.getString("time"));
                o.put("amount", -ord.getIntValue("consume"));
                rows.add(o);
            }
            rows.sort((a, b) -> b.getString("actionTime").compareTo(a.getString("actionTime")));
            return ok(page(rows, r, 20));
        });
        s.on("/ckk/hurlFood/userCenter", r -> {
            String uid = r.str("userId");
            Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
            List<JSONObject> given = s.where("hurls", x -> x.getString("hurlUserId").equals(uid));
            for (int i = given.size() - 1; i >= 0; i--) {
                JSONObject h = given.get(i);
                JSONObject o = new JSONObject(true);
                o.put("userId", h.getString("userId"));
                o.put("nickName", UserApi.nick(s, h.getString("userId")));
                o.put("amount", h.getIntValue("amount"));
                o.put("actionTimeHMS", h.getString("actionTime").substring(11));
                byDay.computeIfAbsent(h.getString("actionTime").substring(0, 10), k -> new ArrayList<>()).add(o);
            }
            List<JSONObject> days = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> e : byDay.entrySet()) {
                JSONObject o = new JSONObject(true);
                o.put(e.getKey(), e.getValue());
                days.add(o);
            }
            return ok(page(days, r, 20));
        });

        // ------------------------------------------------------------ commodities and orders
        s.on("/ckk/commodity/getAll", r -> ok(s.t("commodities")));
        s.on("/ckk/commodity/query", r -> {
            JSONObject c = s.byId("commodities", r.str("id"));
            return c == null ? fail("商品不存在") : ok(copy(c));
        });
        s.user("/ckk/order/create", (r, me) -> {
            JSONObject c = s.byId("commodities", r.str("commodityId"));
            if (c == null) return fail("商品不存在");
            if (empty(r.str("consignee")) || empty(r.str("phone")) || empty(r.str("address"))) return fail("请选择收货地址");
            int cost = c.getIntValue("threshold");
            if (balance(s, me.getString("id")) < cost) return fail("你可用食物不足以兑换该商品");
            JSONObject o = new JSONObject(true);
            o.put("userId", me.getString("id"));
            o.put("commodityId", c.getString("id"));
            o.put("commodityName", c.getString("name"));
            o.put("commodityImg", c.getString("img"));
            o.put("consignee", r.str("consignee").trim());
            o.put("phone", r.str("phone"));
            o.put("address", r.str("address"));
            o.put("consume", cost);
            o.put("time", now());
            s.insert("orders", o);
            return ok("兑换成功", o.getString("id"));
        });
        s.on("/ckk/order/getOrders", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> mine = s.where("orders", x -> x.getString("userId").equals(uid));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject o = mine.get(i);
                JSONObject v = new JSONObject(true);
                v.put("id", o.getString("commodityId"));
                v.put("orderId", o.getString("id"));
                v.put("commodityName", o.getString("commodityName"));
                v.put("commodityImg", o.getString("commodityImg"));
                v.put("time", o.getString("time"));
                v.put("consume", o.getIntValue("consume"));
                out.add(v);
            }
            return ok(out);
        });

        // ------------------------------------------------------------ addresses
        s.on("/ckk/address/all", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : s.where("addresses", x -> x.getString("userId").equals(uid))) {
                out.add(copy(a, "id", "contacts", "phone", "area", "address"));
            }
            return ok(out);
        });
        s.user("/ckk/address/save", (r, me) -> {
            String msg = checkAddress(r);
            if (msg != null) return fail(msg);
            JSONObject a = new JSONObject(true);
            a.put("userId", me.getString("id"));
            for (String k : new String[]{"contacts", "phone", "area", "address"}) a.put(k, r.str(k));
            s.insert("addresses", a);
            return ok("地址保存成功", a.getString("id"));
        });
        s.user("/ckk/address/update", (r, me) -> {
            JSONObject a = s.byId("addresses", r.str("id"));
            if (a == null || !me.getString("id").equals(a.getString("userId"))) return fail("地址不存在");
            String msg = checkAddress(r);
            if (msg != null) return fail(msg);
            for (String k : new String[]{"contacts", "phone", "area", "address"}) a.put(k, r.str(k));
            return ok("修改成功", null);
        });
        s.user("/ckk/address/del", (r, me) -> {
            JSONObject a = s.byId("addresses", r.str("id"));
            if (a == null || !me.getString("id").equals(a.getString("userId"))) return fail("地址不存在");
            s.t("addresses").remove(a);
            return ok("删除成功", null);
        });
    }

    // ---------------------------------------------------------------- helpers

    static List<JSONObject> pets(StubServer s, String uid) {
        return s.where("pets", p -> uid != null && uid.equals(p.getString("userId")));
    }

    static String checkAddress(Req r) {
        if (empty(r.str("contacts"))) return "请输入收货人姓名";
        if (!isPhone(r.str("phone"))) return "请输入正确的手机号";
        if (empty(r.str("area"))) return "请输入所在地区";
        if (empty(r.str("address"))) return "请输入详细地址";
        return null;
    }

    /** A device by node id, optionally required to belong to a user. */
    static JSONObject device(StubServer s, String node, JSONObject owner) {
        JSONObject d = s.first("devices", x -> node != null && node.equals(x.getString("deviceNodeId")));
        if (d != null && owner != null && !owner.getString("id").equals(d.getString("userId"))) return null;
        return d;
    }

    /** Steps of a device on a day: derived from the node id and the date. */
    static int steps(JSONObject d, String day) {
        String h = hash(d.getString("deviceNodeId") + "@" + day);
        return 2000 + Integer.parseInt(h.substring(0, 4), 16) % 9000;
    }

    static int battery(JSONObject d) {
        String h = hash(d.getString("deviceNodeId") + "#" + System.currentTimeMillis() / 3_600_000);
        return 20 + Integer.parseInt(h.substring(0, 2), 16) % 81;
    }

    static Reply stepDays(StubServer s, Req r, int days) {
        JSONObject d = device(s, r.str("deviceNodeId"), null);
        if (d == null) return fail("设备不存在");
        List<JSONObject> out = new ArrayList<>();
        long dayMs = 86_400_000L;
        for (int i = days - 1; i >= 0; i--) {
            String day = day(System.currentTimeMillis() - i * dayMs);
            JSONObject o = new JSONObject(true);
            o.put("date", day.substring(5));
            o.put("stepNumCount", steps(d, day));
            out.add(o);
        }
        return ok(out);
    }

    /** Where a user was last located (saveUserLocation), else the seed's default point. */
    static double[] home(StubServer s, String uid) {
        JSONObject u = s.byId("users", uid);
        if (u != null && u.containsKey("latitude")) return new double[]{u.getDoubleValue("latitude"), u.getDoubleValue("longitude")};
        JSONObject def = s.seed.getJSONObject("defaultLocation");
        return def == null ? new double[]{31.2304, 121.4737} : new double[]{def.getDoubleValue("latitude"), def.getDoubleValue("longitude")};
    }

    static double[] centre(StubServer s, JSONObject d) {
        if ("1".equals(d.getString("fenceStatus")) || d.containsKey("radius")) {
            return new double[]{d.getDoubleValue("latitude"), d.getDoubleValue("longitude")};
        }
        return home(s, d.getString("userId"));
    }

    /** Food (g) a user holds: everything fed to them minus what they redeemed. */
    static int balance(StubServer s, String uid) {
        int sum = 0;
        for (JSONObject h : s.where("hurls", x -> x.getString("userId").equals(uid))) sum += h.getIntValue("amount");
        for (JSONObject o : s.where("orders", x -> x.getString("userId").equals(uid))) sum -= o.getIntValue("consume");
        return sum;
    }

    /** Feeds a user may still give today. */
    static int surplus(StubServer s, String uid) {
        int per = s.seed.getIntValue("hurlDailyTimes") > 0 ? s.seed.getIntValue("hurlDailyTimes") : 5;
        String day = today();
        return per - s.where("hurls", x -> x.getString("hurlUserId").equals(uid) && x.getString("actionTime").startsWith(day)).size();
    }
}

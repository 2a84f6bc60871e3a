/*
 * Stand-in for the app's backend (see StubServer): accounts, sign-in, profiles, follows, friends,
 * blacklists, nearby people, and the small catalogues read at start (splash, banners, cities,
 * app version).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.*;

final class UserApi {
    private UserApi() {
    }

    static void register(StubServer s) {
        // ------------------------------------------------------------ start screen catalogues
        s.on("/ckk/welcome/firstScreen", r -> {
            JSONObject ad = s.seed.getJSONObject("splash");
            return ad == null ? ok("暂无广告", new JSONObject()) : ok(copy(ad));
        });
        s.on("/ckk/banner/getBanners", r -> ok(s.t("banners")));
        s.on("/ckk/area/getCities", r -> ok(s.t("cities")));
        s.on("/ckk/area/getHotCities", r -> ok(s.t("hotCities")));
        s.on("/ckk/area/getDistrict", r -> {
            JSONObject d = s.seed.getJSONObject("districts");
            String city = r.str("city", "");
            JSONArray list = d == null ? null : d.getJSONArray(city);
            if (list == null && d != null) list = d.getJSONArray(city.replace("市", ""));
            return ok(list == null ? new JSONArray() : list);
        });
        Handler version = r -> {
            JSONObject v = s.seed.getJSONObject("versions");
            JSONObject cur = v == null ? null : v.getJSONObject(r.str("type", "2"));
            return cur == null ? fail("没有该平台的版本信息") : ok(copy(cur));
        };
        s.on("/app/version/currentVersion", version);
        s.on("/ckk/version/currentVersion", version);
        s.on("/ckk/active/add", r -> {
            JSONObject a = new JSONObject(true);
            a.put("userId", r.str("userId"));
            a.put("platform", r.integer("platform", 0));
            a.put("createTime", now());
            s.insert("actives", a);
            String uid = r.str("userId");
            String day = today();
            return ok("记录成功", s.where("actives", x -> uid != null && uid.equals(x.getString("userId"))
                    && x.getString("createTime").startsWith(day)).size());
        });

        // ------------------------------------------------------------ SMS codes and sign-in
        s.on("/ckk/login/getValidationCode", r -> {
            String phone = r.str("phone");
            if (!isPhone(phone)) return fail("请输入正确的手机号");
            s.sendCode(phone);
            return ok("短信验证码已发送", null);
        });
        s.on("/ckk/login/validateSmsCode", r -> {
            if (!s.checkCode(r.str("phone"), r.str("smsCode"), false)) return fail("验证码错误或已过期");
            return ok("验证成功", null);
        });
        s.on("/ckk/login/validateSmsCodeAndLogin", r -> {
            String phone = r.str("phone");
            if (!s.checkCode(phone, r.str("smsCode"), true)) return fail("验证码错误或已过期");
            JSONObject u = byPhone(s, phone);
            if (u == null) u = newUser(s, phone);
            if (u.getBooleanValue("cancelled")) return fail(1004, "该账号已被注销");
            return ok("登录成功", loginBody(s, u));
        });
        s.on("/ckk/login/login", r -> {
            String phone = r.str("username");
            String password = r.str("password");
            if (empty(phone) || empty(password)) return fail("账号或密码不能为空");
            JSONObject u = byPhone(s, phone);
            if (u == null) return fail("该账号不存在，请先用验证码登录注册");
            if (u.getBooleanValue("cancelled")) return fail(1004, "该账号已被注销");
            if (empty(u.getString("password"))) return fail("该账号还没有设置密码，请用验证码登录");
            if (!u.getString("password").equals(hash(password))) return fail("账号或密码错误");
            return ok("登录成功", loginBody(s, u));
        });
        s.on("/ckk/login/setPassword", r -> {
            JSONObject u = s.byId("users", r.str("id"));
            JSONObject me = s.me(r);
            if (u == null || me == null || !me.getString("id").equals(u.getString("id"))) return fail(401, "登录已失效，请重新登录");
            String msg = checkPassword(r.str("password"));
            if (msg != null) return fail(msg);
            u.put("password", hash(r.str("password")));
            return ok("密码设置成功", null);
        });
        s.on("/ckk/login/updatePassword", r -> {
            String phone = r.str("phone");
            if (!isPhone(phone)) return fail("请输入正确的手机号");
            String msg = checkPassword(r.str("password"));
            if (msg != null) return fail(msg);
            if (!s.checkCode(phone, r.str("smsCode"), true)) return fail("验证码错误或已过期");
            JSONObject u = byPhone(s, phone);
            if (u == null) u = newUser(s, phone);
            if (u.getBooleanValue("cancelled")) return fail(1004, "该账号已被注销");
            u.put("password", hash(r.str("password")));
            return ok("密码设置成功", loginBody(s, u));
        });
        s.on("/ckk/login/qqLogin", r -> thirdLogin(s, r, "qqId", r.str("qqId"), "该QQ账号还没有绑定手机号"));
        s.on("/ckk/login/wxLogin", r -> thirdLogin(s, r, "wxId", r.str("wxId"), "该微信账号还没有绑定手机号"));
        s.user("/ckk/login/qqBind", (r, me) -> bind(s, r, me, "qqId", r.str("qqId")));
        s.user("/ckk/login/wxBind", (r, me) -> bind(s, r, me, "wxId", r.str("wxId")));
        UserHandler cancel = (r, me) -> {
            me.put("cancelled", true);
            s.tokens.values().removeIf(id -> id.equals(me.getString("id")));
            return ok("账号已注销", null);
        };
        s.user("/app/user/cancel", cancel);
        s.user("/ckk/user/cancel", cancel);

        // ------------------------------------------------------------ profile
        s.on("/ckk/user/getOne", r -> {
            JSONObject u = s.byId("users", r.str("userId"));
            return u == null ? fail("用户不存在") : ok(profile(s, u));
        });
        s.user("/ckk/user/updateTUser", (r, me) -> {
            for (String k : new String[]{"portrait", "nickName", "birthday", "city", "address", "signature"}) {
                if (r.str(k) != null) me.put(k, r.str(k));
            }
            if (r.str("signature") != null) me.put("sources", r.str("signature"));
            if (r.str("gender") != null) me.put("gender", r.integer("gender", 0));
            if (empty(me.getString("nickName"))) return fail("请填写昵称");
            return ok("保存成功", me.getString("id"));
        });
        s.user("/ckk/user/saveUserLocation", (r, me) -> {
            me.put("latitude", r.dbl("latitude", 0));
            me.put("longitude", r.dbl("longitude", 0));
            me.put("locationTime", now());
            return ok("位置已保存", null);
        });
        s.user("/ckk/user/updateUserShareDynamicStatus", (r, me) -> {
            me.put("shareDynamic", r.integer("shareDynamic", 1));
            return ok(me.getIntValue("shareDynamic") == 1 ? "已公开动态" : "已隐藏动态", null);
        });
        s.user("/ckk/user/updateUserShareLocationStatus", (r, me) -> {
            me.put("shareLocation", r.integer("shareLocation", 1));
            return ok(me.getIntValue("shareLocation") == 1 ? "已公开位置" : "已隐藏位置", null);
        });
        s.on("/ckk/user/queryUserInfo", r -> {
            JSONObject u = s.byId("users", r.str("userId"));
            if (u == null) return fail("用户不存在");
            String cur = r.str("currentUserId");
            JSONObject o = profile(s, u);
            o.put("isFriend", isFriend(s, cur, u.getString("id")) ? 1 : 0);
            o.put("attention", follows(s, cur, u.getString("id")));
            o.put("isAttention", follows(s, cur, u.getString("id")));
            JSONObject remark = s.first("remarks", x -> x.getString("userId").equals(cur) && x.getString("targetId").equals(u.getString("id")));
            o.put("remarkName", remark == null ? null : remark.getString("remarkName"));
            return ok(o);
        });
        s.on("/ckk/user/queryUserAndPetInfoByUserId", r -> {
            JSONObject u = s.byId("users", r.str("userId"));
            if (u == null) return fail("用户不存在");
            JSONObject o = new JSONObject(true);
            o.put("userId", u.getString("id"));
            o.put("portrait", u.getString("portrait"));
            o.put("nickName", u.getString("nickName"));
            o.put("signature", u.getString("signature"));
            o.put("gender", u.getIntValue("gender"));
            List<JSONObject> pets = new ArrayList<>();
            for (JSONObject p : PetApi.pets(s, u.getString("id"))) {
                JSONObject d = new JSONObject(true);
                d.put("petId", p.getString("id"));
                d.put("portrait", p.getString("portrait"));
                d.put("petName", p.getString("petName"));
                d.put("petTypeId", p.getIntValue("petTypeId"));
                d.put("petGender", p.getIntValue("gender"));
                d.put("petBreedName", p.getString("breedName"));
                pets.add(d);
            }
            o.put("petDtoList", pets);
            return ok(o);
        });
        s.on("/ckk/user/searchUser", r -> {
            String kw = r.str("keyword", "").trim();
            String cur = r.str("currentUserId");
            if (kw.isEmpty()) return ok(new JSONArray());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : active(s)) {
                if (u.getString("id").equals(cur) || blocked(s, cur, u.getString("id"))) continue;
                if (!contains(u.getString("nickName"), kw) && !kw.equals(u.getString("phone"))) continue;
                JSONObject o = brief(s, u, cur);
                o.put("fanceNum", s.where("attentions", a -> a.getString("targetId").equals(u.getString("id"))).size());
                o.put("pets", PetApi.pets(s, u.getString("id")).size());
                out.add(o);
            }
            return ok(out);
        });
        s.on("/ckk/qr/code", r -> {
            JSONObject u = s.byId("users", r.str("userId"));
            if (u == null) return fail("用户不存在");
            JSONObject o = new JSONObject(true);
            o.put("nickName", u.getString("nickName"));
            o.put("portrait", u.getString("portrait"));
            o.put("qrCode", "{files}/qr/ckk_" + u.getString("id") + ".png");
            return ok(o);
        });

        // ------------------------------------------------------------ follows
        s.user("/ckk/attention/attention", (r, me) -> {
            String target = r.str("targetId");
            JSONObject t = s.byId("users", target);
            if (t == null) return fail("用户不存在");
            if (target.equals(me.getString("id"))) return fail("不能关注自己");
            if (blocked(s, me.getString("id"), target)) return fail("对方在黑名单中，无法关注");
            if (follows(s, me.getString("id"), target)) return fail("已经关注过了");
            JSONObject a = new JSONObject(true);
            a.put("sourceId", me.getString("id"));
            a.put("targetId", target);
            a.put("path", r.str("path", "站内动态"));
            a.put("createTime", now());
            s.insert("attentions", a);
            return ok("关注成功", null);
        });
        s.user("/ckk/attention/cancel", (r, me) -> {
            String target = r.str("targetUserId");
            boolean removed = s.remove("attentions", a -> a.getString("sourceId").equals(me.getString("id")) && a.getString("targetId").equals(target));
            return removed ? ok("已取消关注", null) : fail("还没有关注该用户");
        });
        s.on("/ckk/attention/myAttention", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : s.where("attentions", x -> x.getString("sourceId").equals(uid))) {
                JSONObject u = s.byId("users", a.getString("targetId"));
                if (u == null || u.getBooleanValue("cancelled")) continue;
                JSONObject o = row(s, u);
                o.put("type", follows(s, u.getString("id"), uid) ? 2 : 1);
                out.add(o);
            }
            return ok(out);
        });
        s.on("/ckk/attention/attentionMe", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> fans = s.where("attentions", x -> x.getString("targetId").equals(uid));
            for (int i = fans.size() - 1; i >= 0; i--) {
                JSONObject a = fans.get(i);
                JSONObject u = s.byId("users", a.getString("sourceId"));
                if (u == null || u.getBooleanValue("cancelled")) continue;
                JSONObject o = row(s, u);
                o.put("path", a.getString("path"));
                o.put("type", follows(s, uid, u.getString("id")) ? 2 : 1);
                out.add(o);
            }
            return ok(out);
        });
        s.on("/ckk/attention/friend", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : friends(s, uid)) out.add(row(s, u));
            return ok(out);
        });
        s.on("/ckk/attention/check", r -> ok(follows(s, r.str("targetUserId"), r.str("currentUserId"))));
        s.user("/ckk/attention/remark", (r, me) -> {
            String target = r.str("targetUserId");
            if (s.byId("users", target) == null) return fail("用户不存在");
            String name = r.str("remarkName", "").trim();
            if (name.isEmpty()) return fail("请输入备注名称");
            s.remove("remarks", x -> x.getString("userId").equals(me.getString("id")) && x.getString("targetId").equals(target));
            JSONObject o = new JSONObject(true);
            o.put("userId", me.getString("id"));
            o.put("targetId", target);
            o.put("remarkName", name);
            s.insert("remarks", o);
            return ok("备注设置成功", null);
        });
        s.user("/ckk/attention/matchContactsFriend", (r, me) -> {
            JSONArray contacts = r.json.getJSONArray("contactList");
            List<JSONObject> out = new ArrayList<>();
            if (contacts != null) {
                for (Object c : contacts) {
                    if (!(c instanceof JSONObject)) continue;
                    JSONObject ct = (JSONObject) c;
                    String phone = null;
                    for (String k : new String[]{"phone", "number", "phoneNumber", "mobile", "tel"}) {
                        if (ct.getString(k) != null) phone = ct.getString(k).replaceAll("[^0-9]", "");
                    }
                    if (phone != null && phone.length() > 11) phone = phone.substring(phone.length() - 11);
                    JSONObject u = phone == null ? null : byPhone(s, phone);
                    if (u == null || u.getBooleanValue("cancelled") || u.getString("id").equals(me.getString("id"))) continue;
                    JSONObject o = new JSONObject(true);
                    o.put("userId", u.getString("id"));
                    o.put("nickName", u.getString("nickName"));
                    o.put("name", ct.getString("name"));
                    o.put("portrait", u.getString("portrait"));
                    o.put("gender", u.getIntValue("gender"));
                    o.put("isAttention", follows(s, me.getString("id"), u.getString("id")) ? 1 : 0);
                    o.put("isfriend", isFriend(s, me.getString("id"), u.getString("id")) ? 1 : 0);
                    out.add(o);
                }
            }
            return ok(out);
        });

        // ------------------------------------------------------------ friends and blacklist
        s.user("/ckk/friend/add", (r, me) -> {
            String target = r.str("acceptor");
            if (s.byId("users", target) == null) return fail("用户不存在");
            if (target.equals(me.getString("id"))) return fail("不能添加自己为好友");
            if (isFriend(s, me.getString("id"), target)) return fail("你们已经是好友了");
            if (blocked(s, me.getString("id"), target)) return fail("对方在黑名单中");
            s.remove("friendRequests", x -> x.getString("initiator").equals(me.getString("id")) && x.getString("acceptor").equals(target));
            JSONObject q = new JSONObject(true);
            q.put("initiator", me.getString("id"));
            q.put("initiatorName", me.getString("nickName"));
            q.put("acceptor", target);
            q.put("acceptorName", r.str("acceptorName"));
            q.put("remark", r.str("remark"));
            q.put("createTime", now());
            s.insert("friendRequests", q);
            if (s.first("friendRequests", x -> x.getString("initiator").equals(target) && x.getString("acceptor").equals(me.getString("id"))) != null) {
                JSONObject f = new JSONObject(true);
                f.put("a", me.getString("id"));
                f.put("b", target);
                s.insert("friends", f);
                return ok("你们已成为好友", null);
            }
            return ok("好友请求已发送", null);
        });
        s.on("/ckk/friend/queryAddFriendList", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : s.where("friendRequests", x -> x.getString("acceptor").equals(uid))) {
                if (isFriend(s, uid, q.getString("initiator"))) continue;
                JSONObject o = copy(q, "id", "initiator", "initiatorName", "remark", "createTime");
                o.put("initiatorPortrait", portrait(s, q.getString("initiator")));
                out.add(o);
            }
            return ok(out);
        });
        s.user("/ckk/friend/del", (r, me) -> {
            String other = r.str("initiator");
            if (other == null || other.equals(me.getString("id"))) other = r.str("acceptor");
            String o = other;
            if (!isFriend(s, me.getString("id"), o)) return fail("你们还不是好友");
            String m = me.getString("id");
            s.remove("friends", f -> pair(f, m, o));
            s.remove("friendRequests", x -> (x.getString("initiator").equals(m) && x.getString("acceptor").equals(o))
                    || (x.getString("initiator").equals(o) && x.getString("acceptor").equals(m)));
            s.remove("attentions", a -> a.getString("sourceId").equals(m) && a.getString("targetId").equals(o));
            return ok("删除好友成功", null);
        });
        s.user("/ckk/blackList/addBlackList", (r, me) -> {
            String target = r.str("acceptor");
            if (s.byId("users", target) == null) return fail("用户不存在");
            if (target.equals(me.getString("id"))) return fail("不能拉黑自己");
            if (s.first("blacklist", b -> b.getString("initiator").equals(me.getString("id")) && b.getString("acceptor").equals(target)) != null) {
                return fail("已在黑名单中");
            }
            JSONObject b = new JSONObject(true);
            b.put("initiator", me.getString("id"));
            b.put("acceptor", target);
            b.put("createTime", now());
            s.insert("blacklist", b);
            s.remove("attentions", a -> a.getString("sourceId").equals(me.getString("id")) && a.getString("targetId").equals(target));
            return ok("拉黑成功", null);
        });
        s.user("/ckk/blackList/removeBlackList", (r, me) -> {
            String target = r.str("acceptor");
            boolean removed = s.remove("blacklist", b -> b.getString("initiator").equals(me.getString("id")) && b.getString("acceptor").equals(target));
            return removed ? ok("已移出黑名单", null) : fail("该用户不在黑名单中");
        });
        s.on("/ckk/blackList/queryBlackList", r -> {
            String uid = r.str("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : s.where("blacklist", x -> x.getString("initiator").equals(uid))) {
                JSONObject u = s.byId("users", b.getString("acceptor"));
                if (u == null) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", u.getString("id"));
                o.put("nickName", u.getString("nickName"));
                o.put("portrait", u.getString("portrait"));
                o.put("userLabel", label(s, u.getString("id")));
                out.add(o);
            }
            return ok(out);
        });

        // ------------------------------------------------------------ nearby people
        s.on("/ckk/nearby/selectNearbyUser", r -> {
            double lat = r.dbl("latitude", 0), lon = r.dbl("longitude", 0), range = r.dbl("range", 5);
            JSONObject me = s.me(r);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : located(s, me)) {
                if (km(lat, lon, u.getDoubleValue("latitude"), u.getDoubleValue("longitude")) > range) continue;
                JSONObject o = new JSONObject(true);
                o.put("id", u.getString("id"));
                o.put("portrait", u.getString("portrait"));
                o.put("latitude", u.getDoubleValue("latitude"));
                o.put("longitude", u.getDoubleValue("longitude"));
                out.add(o);
                if (out.size() >= r.integer("size", 50)) break;
            }
            return ok(out);
        });
        s.on("/ckk/nearby/filterNearbyUser", r -> {
            String cur = r.str("currentUserId");
            JSONObject me = s.byId("users", cur);
            double lat = r.dbl("latitude", 0), lon = r.dbl("longitude", 0), range = r.dbl("range", 20);
            int petType = r.integer("petTypeId", 0), gender = r.integer("gender", 0);
            int minAge = r.integer("minAge", 0), maxAge = r.integer("maxAge", 200);
            String breed = r.str("breedName");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : located(s, me)) {
                double d = km(lat, lon, u.getDoubleValue("latitude"), u.getDoubleValue("longitude"));
                if (d > range) continue;
                if (gender > 0 && u.getIntValue("gender") != gender) continue;
                int age = age(u.getString("birthday"));
                if (age >= 0 && (age < minAge || age > maxAge)) continue;
                List<JSONObject> pets = PetApi.pets(s, u.getString("id"));
                if (petType > 0 && pets.stream().noneMatch(p -> p.getIntValue("petTypeId") == petType)) continue;
                if (!empty(breed) && pets.stream().noneMatch(p -> breed.equals(p.getString("breedName")))) continue;
                JSONObject o = brief(s, u, cur);
                o.put("latitude", u.getDoubleValue("latitude"));
                o.put("longitude", u.getDoubleValue("longitude"));
                o.put("signature", u.getString("signature"));
                o.put("distance", Math.round(d * 100) / 100.0);
                out.add(o);
            }
            out.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
            return ok(page(out, r, 10));
        });
        s.on("/ckk/friend/selectLineNearbyUser", r -> {
            double lat = r.dbl("latitude", 0), lon = r.dbl("longitude", 0), range = r.dbl("range", 3);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : located(s, s.me(r))) {
                if (km(lat, lon, u.getDoubleValue("latitude"), u.getDoubleValue("longitude")) > range) continue;
                List<JSONObject> pets = PetApi.pets(s, u.getString("id"));
                JSONObject o = new JSONObject(true);
                o.put("userId", u.getString("id"));
                o.put("portrait", u.getString("portrait"));
                o.put("nickName", u.getString("nickName"));
                o.put("petName", pets.isEmpty() ? null : pets.get(0).getString("petName"));
                out.add(o);
            }
            return ok(out);
        });
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject byPhone(StubServer s, String phone) {
        return s.first("users", u -> phone != null && phone.equals(u.getString("phone")));
    }

    static JSONObject newUser(StubServer s, String phone) {
        JSONObject u = new JSONObject(true);
        u.put("phone", phone);
        u.put("nickName", "");
        u.put("portrait", "");
        u.put("gender", 0);
        u.put("shareDynamic", 1);
        u.put("shareLocation", 1);
        u.put("createTime", now());
        s.insert("users", u);
        u.put("ryToken", hash(phone + System.nanoTime()).substring(0, 16) + ":" + u.getString("id"));
        log("new user " + u.getString("id") + " for " + phone);
        return u;
    }

    static String checkPassword(String p) {
        if (empty(p)) return "请输入密码";
        if (p.length() < 6) return "密码长度不能小于六位";
        if (p.length() > 16) return "密码长度不能大于十六位";
        return null;
    }

    /** The LoginBean / SecurityCodeLoginBean body, with a fresh token. */
    static JSONObject loginBody(StubServer s, JSONObject u) {
        JSONObject b = new JSONObject(true);
        b.put("id", u.getString("id"));
        b.put("portrait", u.getString("portrait"));
        b.put("nickName", u.getString("nickName"));
        b.put("phone", u.getString("phone"));
        b.put("token", s.newToken(u));
        b.put("ryToken", u.getString("ryToken"));
        b.put("shareDynamic", u.getIntValue("shareDynamic"));
        b.put("shareLocation", u.getIntValue("shareLocation"));
        b.put("loginPassword", empty(u.getString("password")) ? "" : "1");
        return b;
    }

    static Object thirdLogin(StubServer s, Req r, String field, String id, String unbound) {
        if (empty(id)) return fail("授权信息不完整");
        JSONObject u = s.first("users", x -> id.equals(x.getString(field)));
        if (u == null) return fail(10404, unbound);
        if (u.getBooleanValue("cancelled")) return fail(1004, "该账号已被注销");
        if (field.equals("wxId") && r.str("wxUnionId") != null) u.put("wxUnionId", r.str("wxUnionId"));
        return ok("登录成功", loginBody(s, u));
    }

    static Object bind(StubServer s, Req r, JSONObject me, String field, String id) {
        if (empty(id)) return fail("授权信息不完整");
        JSONObject other = s.first("users", x -> id.equals(x.getString(field)));
        if (other != null && !other.getString("id").equals(me.getString("id"))) return fail("该账号已绑定其他手机号");
        me.put(field, id);
        if (empty(me.getString("nickName")) && r.str("nickName") != null) me.put("nickName", r.str("nickName"));
        if (empty(me.getString("portrait")) && r.str("icon") != null) me.put("portrait", r.str("icon"));
        if (me.getIntValue("gender") == 0) me.put("gender", gender(r.str("gender")));
        return ok("绑定成功", null);
    }

    static int gender(String g) {
        if (g == null) return 0;
        switch (g.trim().toLowerCase()) {
            case "m": case "1": case "男": return 1;
            case "f": case "2": case "女": return 2;
            default: return 0;
        }
    }

    /** The UserInfoBean body (also the base of the home-page body). */
    static JSONObject profile(StubServer s, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.getString("id"));
        o.put("phone", u.getString("phone"));
        o.put("portrait", u.getString("portrait"));
        o.put("nickName", u.getString("nickName"));
        o.put("gender", u.getIntValue("gender"));
        o.put("birthday", u.getString("birthday"));
        o.put("city", u.getString("city"));
        o.put("address", u.getString("address"));
        o.put("signature", u.getString("signature"));
        o.put("sources", u.getString("sources"));
        o.put("userLabel", label(s, u.getString("id")));
        return o;
    }

    /** The follow/fan/friend list row: {userId, nickName, portrait, label}. */
    static JSONObject row(StubServer s, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("userId", u.getString("id"));
        o.put("nickName", u.getString("nickName"));
        o.put("portrait", u.getString("portrait"));
        o.put("label", label(s, u.getString("id")));
        return o;
    }

    /** The search row: {id, nickName, portrait, gender, label, isFriend, isAttention}. */
    static JSONObject brief(StubServer s, JSONObject u, String cur) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.getString("id"));
        o.put("nickName", u.getString("nickName"));
        o.put("portrait", u.getString("portrait"));
        o.put("gender", u.getIntValue("gender"));
        o.put("label", label(s, u.getString("id")));
        o.put("isFriend", isFriend(s, cur, u.getString("id")) ? 1 : 0);
        o.put("isAttention", follows(s, cur, u.getString("id")) ? 1 : 0);
        return o;
    }

    /** A user's labels: the breeds of their pets (at most three), comma separated. */
    static String label(StubServer s, String uid) {
        Set<String> names = new LinkedHashSet<>();
        for (JSONObject p : PetApi.pets(s, uid)) {
            String n = p.getString("breedName");
            if (empty(n)) n = p.getString("petTypeName");
            if (!empty(n)) names.add(n);
        }
        List<String> l = new ArrayList<>(names);
        return String.join(",", l.subList(0, Math.min(3, l.size())));
    }

    static String nick(StubServer s, String uid) {
        JSONObject u = s.byId("users", uid);
        return u == null ? null : u.getString("nickName");
    }

    static String portrait(StubServer s, String uid) {
        JSONObject u = s.byId("users", uid);
        return u == null ? null : u.getString("portrait");
    }

    static List<JSONObject> active(StubServer s) {
        return s.where("users", u -> !u.getBooleanValue("cancelled"));
    }

    /** Other active users who share their location and have one, minus blacklists either way. */
    static List<JSONObject> located(StubServer s, JSONObject me) {
        String mid = me == null ? null : me.getString("id");
        return s.where("users", u -> !u.getBooleanValue("cancelled") && u.getIntValue("shareLocation") == 1
                && u.containsKey("latitude") && !u.getString("id").equals(mid) && !blocked(s, mid, u.getString("id")));
    }

    static boolean follows(StubServer s, String a, String b) {
        return a != null && b != null && s.first("attentions", x -> x.getString("sourceId").equals(a) && x.getString("targetId").equals(b)) != null;
    }

    static boolean pair(JSONObject f, String a, String b) {
        return (f.getString("a").equals(a) && f.getString("b").equals(b)) || (f.getString("a").equals(b) && f.getString("b").equals(a));
    }

    /** Friends: an accepted friend request both ways, or following each other. */
    static boolean isFriend(StubServer s, String a, String b) {
        if (a == null || b == null || a.equals(b)) return false;
        return s.first("friends", f -> pair(f, a, b)) != null || (follows(s, a, b) && follows(s, b, a));
    }

    static List<JSONObject> friends(StubServer s, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : active(s)) if (isFriend(s, uid, u.getString("id"))) out.add(u);
        return out;
    }

    /** True when either side has put the other on their blacklist. */
    static boolean blocked(StubServer s, String a, String b) {
        if (a == null || b == null) return false;
        return s.first("blacklist", x -> (x.getString("initiator").equals(a) && x.getString("acceptor").equals(b))
                || (x.getString("initiator").equals(b) && x.getString("acceptor").equals(a))) != null;
    }

    static boolean contains(String text, String kw) {
        return text != null && text.toLowerCase().contains(kw.toLowerCase());
    }

    /** Age in years from "yyyy-MM-dd", or -1 when unknown. */
    static int age(String birthday) {
        if (empty(birthday) || birthday.length() < 10) return -1;
        try {
            java.time.LocalDate b = java.time.LocalDate.parse(birthday.substring(0, 10));
            return java.time.Period.between(b, java.time.LocalDate.now()).getYears();
        } catch (Exception e) {
            return -1;
        }
    }
}

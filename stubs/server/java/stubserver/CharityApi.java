/*
 * Stand-in for the app's backend (see StubServer): charity (公益) organisations, members, daily
 * sign-in for charity food, donations, and the welfare articles with their thumbs-up and comments.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

final class CharityApi {
    private CharityApi() {
    }

    static void register(StubServer s) {
        // ------------------------------------------------------------ sign-in (签到)
        s.on("/ckk/charityMember/signInDays", r -> {
            String uid = r.str("userId");
            JSONObject o = new JSONObject(true);
            o.put("charityFoodAmount", food(s, uid));
            o.put("continua", streak(s, uid));
            o.put("isSignIn", signedOn(s, uid, today()) ? 1 : 0);
            return ok(o);
        });
        s.user("/ckk/charityMember/signIn", (r, me) -> {
            String uid = me.getString("id");
            if (signedOn(s, uid, today())) return fail("今天已经签到过了");
            int day = streak(s, uid) % 7 + 1;
            int per = s.seed.getIntValue("signInAmount") > 0 ? s.seed.getIntValue("signInAmount") : 10;
            JSONObject o = new JSONObject(true);
            o.put("userId", uid);
            o.put("day", today());
            o.put("continua", day);
            o.put("amount", per * day);
            s.insert("signIns", o);
            JSONObject b = new JSONObject(true);
            b.put("amount", o.getIntValue("amount"));
            b.put("continua", day);
            return ok("签到成功", b);
        });

        // ------------------------------------------------------------ organisations
        s.on("/ckk/charity/list", r -> {
            String uid = r.str("userId");
            String member = r.str("isMember");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.t("charities")) {
                JSONObject o = org(s, c, uid);
                if (member != null && !member.equals(String.valueOf(o.getIntValue("isMember")))) continue;
                out.add(o);
            }
            out.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("charityFoodTotalAmount")).reversed());
            int size = r.integer("size", 100);
            return ok(out.subList(0, Math.min(size, out.size())));
        });
        s.on("/ckk/charity/get", r -> {
            JSONObject c = s.byId("charities", r.str("id"));
            if (c == null) return fail("公益组织不存在");
            JSONObject o = org(s, c, r.str("userId"));
            List<JSONObject> imgs = new ArrayList<>();
            JSONArray images = c.getJSONArray("images");
            if (images != null) for (Object u : images) {
                JSONObject i = new JSONObject(true);
                i.put("imgUrl", u);
                imgs.add(i);
            }
            o.put("organizationImgList", imgs);
            JSONObject stat = new JSONObject(true);
            int donated = o.getIntValue("charityFoodTotalAmount");
            int spent = 0;
            for (JSONObject x : s.where("charityConsumes", x -> x.getString("orgId").equals(c.getString("id")))) spent += x.getIntValue("consumeAmount");
            stat.put("cashAmount", Math.max(0, c.getIntValue("baseAmount") + donated - spent));
            stat.put("memberNum", members(s, c.getString("id")).size());
            stat.put("hurlTotalAmount", donated);
            o.put("statInfo", stat);
            return ok(o);
        });
        s.user("/ckk/charity/add", (r, me) -> {
            for (String k : new String[]{"name", "icon", "description", "contacts"}) {
                if (empty(r.str(k))) return fail("请填写完整的组织信息");
            }
            if (!isPhone(r.str("phone"))) return fail("请输入正确的手机号");
            if (s.first("charities", c -> c.getString("name").equals(r.str("name"))) != null) return fail("该组织名称已存在");
            JSONObject c = new JSONObject(true);
            c.put("name", r.str("name"));
            c.put("icon", r.str("icon"));
            c.put("description", r.str("description"));
            c.put("contacts", r.str("contacts"));
            c.put("phone", r.str("phone"));
            JSONArray imgs = new JSONArray();
            for (String u : ids(r.str("imgs"))) imgs.add(u);
            c.put("images", imgs);
            c.put("creatorId", me.getString("id"));
            c.put("createDate", r.str("createDate", now()));
            s.insert("charities", c);
            join(s, c.getString("id"), me.getString("id"));
            return ok("申请已提交", c.getString("id"));
        });
        s.user("/ckk/charityMember/addCharity", (r, me) -> {
            String org = r.str("charityOrganizationId");
            if (s.byId("charities", org) == null) return fail("公益组织不存在");
            if (members(s, org).contains(me.getString("id"))) return fail("你已经加入该组织了");
            join(s, org, me.getString("id"));
            return ok("加入成功", null);
        });
        s.user("/ckk/charityMember/charityHurl", (r, me) -> {
            String org = r.str("charityOrganizationId");
            JSONObject c = s.byId("charities", org);
            if (c == null) return fail("公益组织不存在");
            int amount = r.integer("hurlAmount", 0);
            if (amount <= 0) return fail("请输入投食数量");
            if (amount > food(s, me.getString("id"))) return fail("您的公益粮不足以进行投食");
            JSONObject d = new JSONObject(true);
            d.put("userId", me.getString("id"));
            d.put("orgId", org);
            d.put("amount", amount);
            d.put("hurlTime", now());
            s.insert("donations", d);
            return ok("投食成功", food(s, me.getString("id")));
        });
        s.on("/ckk/charityMember/charityHurlRecord", r -> {
            String uid = r.str("userId");
            Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
            List<JSONObject> mine = s.where("donations", d -> d.getString("userId").equals(uid));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject d = mine.get(i);
                JSONObject c = s.byId("charities", d.getString("orgId"));
                JSONObject o = new JSONObject(true);
                o.put("id", d.getString("id"));
                o.put("orgName", c == null ? "" : c.getString("name"));
                o.put("amount", d.getIntValue("amount"));
                o.put("hurlTime", d.getString("hurlTime"));
                byDay.computeIfAbsent(d.getString("hurlTime").substring(0, 10), k -> new ArrayList<>()).add(o);
            }
            JSONObject body = new JSONObject(true);
            body.putAll(byDay);
            return ok(body);
        });
        s.on("/ckk/charity/consumerList", r -> {
            String org = r.str("orgId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject x : s.where("charityConsumes", x -> x.getString("orgId").equals(org))) {
                out.add(copy(x, "consumeTime", "consumeAmount", "images"));
            }
            out.sort((a, b) -> b.getString("consumeTime").compareTo(a.getString("consumeTime")));
            return ok(out);
        });
        s.on("/ckk/charity/charityContributionList", r -> {
            String org = r.str("orgId");
            Map<String, Integer> sums = new LinkedHashMap<>();
            for (JSONObject d : s.where("donations", x -> x.getString("orgId").equals(org))) {
                sums.merge(d.getString("userId"), d.getIntValue("amount"), Integer::sum);
            }
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : sums.entrySet()) {
                JSONObject o = new JSONObject(true);
                o.put("userId", e.getKey());
                o.put("nickName", UserApi.nick(s, e.getKey()));
                o.put("icon", UserApi.portrait(s, e.getKey()));
                o.put("hurlAmount", e.getValue());
                out.add(o);
            }
            out.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("hurlAmount")).reversed());
            return ok(out);
        });

        // ------------------------------------------------------------ welfare articles
        s.on("/ckk/WelfareContent/queryPage", r -> {
            String org = r.str("charityOrganizationId");
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> all = s.t("welfareContents");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject w = all.get(i);
                if (org != null && !org.equals(w.getString("charityOrganizationId"))) continue;
                JSONObject o = copy(w, "id", "title", "imgUrl", "createDate", "charityOrganizationId");
                JSONObject c = s.byId("charities", w.getString("charityOrganizationId"));
                o.put("charityOrganization", c == null ? "" : c.getString("name"));
                rows.add(o);
            }
            return ok(page(rows, r, 10));
        });
        s.on("/ckk/WelfareContent/queryById", r -> {
            JSONObject w = s.byId("welfareContents", r.str("id"));
            if (w == null) return fail("文章不存在");
            JSONObject o = copy(w, "id", "title", "content", "imgUrl", "createDate");
            o.put("thumbsUp", FeedApi.count(s, "welfareThumbs", "welfareContentId", w.getString("id")));
            o.put("isThump", thumbed(s, r.str("userId"), w.getString("id")) ? 1 : 0);
            return ok(o);
        });
        s.user("/ckk/WelfareContent/addThump", (r, me) -> {
            String id = r.str("welfareContentId");
            if (s.byId("welfareContents", id) == null) return fail("文章不存在");
            if (thumbed(s, me.getString("id"), id)) return fail("已经点过赞了");
            JSONObject t = new JSONObject(true);
            t.put("welfareContentId", id);
            t.put("userId", me.getString("id"));
            s.insert("welfareThumbs", t);
            return ok("点赞成功", FeedApi.count(s, "welfareThumbs", "welfareContentId", id));
        });
        s.user("/ckk/WelfareContent/cancelThump", (r, me) -> {
            String id = r.str("welfareContentId");
            boolean removed = s.remove("welfareThumbs", t -> t.getString("welfareContentId").equals(id) && t.getString("userId").equals(me.getString("id")));
            return removed ? ok("已取消点赞", FeedApi.count(s, "welfareThumbs", "welfareContentId", id)) : fail("还没有点赞");
        });
        s.on("/ckk/WelfareContent/commentList", r -> {
            String id = r.str("welfareContentId");
            return ok(page(FeedApi.comments(s, "welfareComments", "welfareContentId", id), r, 10));
        });
        s.user("/ckk/WelfareContent/commentAdd", (r, me) -> {
            String id = r.str("welfareContentId");
            if (s.byId("welfareContents", id) == null) return fail("文章不存在");
            return FeedApi.addComment(s, r, me, "welfareComments", "welfareContentId", id);
        });
        s.user("/ckk/WelfareContent/commentDelete", (r, me) -> {
            JSONObject c = s.byId("welfareComments", r.str("id"));
            if (c == null) return fail("评论不存在");
            if (!me.getString("id").equals(c.getString("userId"))) return fail("只能删除自己的评论");
            s.t("welfareComments").remove(c);
            return ok("删除成功", null);
        });
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject org(StubServer s, JSONObject c, String uid) {
        JSONObject o = copy(c, "id", "name", "icon", "description");
        int total = 0;
        for (JSONObject d : s.where("donations", x -> x.getString("orgId").equals(c.getString("id")))) total += d.getIntValue("amount");
        o.put("charityFoodTotalAmount", c.getIntValue("baseFood") + total);
        o.put("isCreator", uid != null && uid.equals(c.getString("creatorId")) ? 1 : 0);
        o.put("isMember", members(s, c.getString("id")).contains(uid) ? 1 : 0);
        return o;
    }

    static List<String> members(StubServer s, String org) {
        List<String> out = new ArrayList<>();
        for (JSONObject m : s.where("charityMembers", x -> x.getString("orgId").equals(org))) out.add(m.getString("userId"));
        return out;
    }

    static void join(StubServer s, String org, String uid) {
        JSONObject m = new JSONObject(true);
        m.put("orgId", org);
        m.put("userId", uid);
        m.put("joinTime", now());
        s.insert("charityMembers", m);
    }

    /** Charity food (g) a user holds: sign-in rewards minus donations. */
    static int food(StubServer s, String uid) {
        int sum = 0;
        for (JSONObject x : s.where("signIns", x -> x.getString("userId").equals(uid))) sum += x.getIntValue("amount");
        for (JSONObject x : s.where("donations", x -> x.getString("userId").equals(uid))) sum -= x.getIntValue("amount");
        return sum;
    }

    static boolean signedOn(StubServer s, String uid, String day) {
        return s.first("signIns", x -> x.getString("userId").equals(uid) && x.getString("day").equals(day)) != null;
    }

    /** Days signed in a row up to today (or yesterday when today is not signed yet), 0..7. */
    static int streak(StubServer s, String uid) {
        String yesterday = day(System.currentTimeMillis() - 86_400_000L);
        JSONObject last = null;
        for (JSONObject x : s.where("signIns", x -> x.getString("userId").equals(uid))) last = x;
        if (last == null) return 0;
        if (!last.getString("day").equals(today()) && !last.getString("day").equals(yesterday)) return 0;
        return last.getIntValue("continua");
    }

    static boolean thumbed(StubServer s, String uid, String id) {
        return uid != null && s.first("welfareThumbs", t -> t.getString("welfareContentId").equals(id) && t.getString("userId").equals(uid)) != null;
    }
}

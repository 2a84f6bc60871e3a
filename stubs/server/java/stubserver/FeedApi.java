/*
 * Stand-in for the app's backend (see StubServer): dynamics (posts), their likes and comments,
 * like/comment messages, home search, knowledge articles (金恙知道) and goods recommendations
 * (种草), reports.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class FeedApi {
    private FeedApi() {
    }

    static void register(StubServer s) {
        // ------------------------------------------------------------ dynamics
        s.user("/ckk/dynamic/add", (r, me) -> {
            String url = r.str("url");
            if (empty(r.str("labelName"))) return fail("请添加话题");
            if (empty(url) || url.trim().equals("[]")) return fail("请先上传照片或视频");
            JSONObject d = new JSONObject(true);
            d.put("userId", me.getString("id"));
            d.put("content", r.str("content", ""));
            d.put("createTime", now());
            d.put("labelCode", r.str("labelCode"));
            d.put("labelName", r.str("labelName"));
            d.put("latitude", r.str("latitude"));
            d.put("longitude", r.str("longitude"));
            d.put("location", r.str("location"));
            d.put("type", r.integer("type", 1));
            d.put("url", url);
            s.insert("dynamics", d);
            return ok("发布成功", d.getString("id"));
        });
        s.on("/ckk/dynamic/queryListByTag", r -> {
            String cur = r.str("currentUserId");
            String code = r.str("labelCode", "0");
            List<JSONObject> rows = dynamics(s, cur, d -> code.equals("0") || code.equals(d.getString("labelCode")));
            return ok(page(rows, r, 10));
        });
        s.on("/ckk/dynamic/queryFriendList", r -> {
            String uid = r.str("userId");
            List<JSONObject> rows = dynamics(s, uid, d -> UserApi.follows(s, uid, d.getString("userId"))
                    || UserApi.isFriend(s, uid, d.getString("userId")));
            return ok(page(rows, r, 10));
        });
        s.on("/ckk/dynamic/queryDynamicByUserId", r -> {
            String uid = r.str("userId");
            String cur = r.str("currentUserId");
            List<JSONObject> rows = dynamics(s, cur, d -> d.getString("userId").equals(uid));
            return ok(page(rows, r, 20));
        });
        s.on("/ckk/dynamic/userZan", r -> {
            String uid = r.str("userId");
            List<JSONObject> rows = dynamics(s, uid, d -> liked(s, uid, d.getString("id")));
            return ok(page(rows, r, 20));
        });
        s.on("/ckk/dynamic/getOne", r -> {
            JSONObject d = s.byId("dynamics", r.str("dynamicId"));
            String cur = r.str("currentUserId");
            if (d == null || !visible(s, cur, d)) return fail("该动态已删除或不可见");
            return ok(view(s, d, cur));
        });
        s.user("/ckk/dynamic/delete", (r, me) -> {
            JSONObject d = s.byId("dynamics", r.str("id"));
            if (d == null || !d.getString("userId").equals(me.getString("id"))) return fail("只能删除自己的动态");
            drop(s, d);
            return ok("删除成功", null);
        });
        s.user("/ckk/dynamic/delBatchByIds", (r, me) -> {
            int n = 0;
            for (String id : ids(r.json.get("ids"))) {
                JSONObject d = s.byId("dynamics", id);
                if (d != null && d.getString("userId").equals(me.getString("id"))) {
                    drop(s, d);
                    n++;
                }
            }
            return n == 0 ? fail("请选择要删除的动态") : ok("已删除" + n + "条动态", n);
        });
        s.user("/ckk/dynamic/zan", (r, me) -> {
            JSONObject d = s.byId("dynamics", r.str("dynamicId"));
            if (d == null) return fail("该动态已删除");
            if (liked(s, me.getString("id"), d.getString("id"))) return fail("已经点过赞了");
            JSONObject z = new JSONObject(true);
            z.put("userId", me.getString("id"));
            z.put("dynamicId", d.getString("id"));
            z.put("createTime", now());
            s.insert("zans", z);
            return ok("点赞成功", likes(s, d.getString("id")));
        });
        s.user("/ckk/dynamic/cancelZan", (r, me) -> {
            String id = r.str("dynamicId");
            boolean removed = s.remove("zans", z -> z.getString("userId").equals(me.getString("id")) && z.getString("dynamicId").equals(id));
            return removed ? ok("已取消点赞", likes(s, id)) : fail("还没有点赞");
        });
        s.on("/ckk/dynamic/comment/list", r -> {
            String id = r.str("dynamicId");
            return ok(page(comments(s, "comments", "dynamicId", id), r, 10));
        });
        s.user("/ckk/dynamic/comment/add", (r, me) -> {
            JSONObject d = s.byId("dynamics", r.str("dynamicId"));
            if (d == null) return fail("该动态已删除");
            return addComment(s, r, me, "comments", "dynamicId", d.getString("id"));
        });
        s.user("/ckk/dynamic/comment/delete", (r, me) -> {
            JSONObject c = s.byId("comments", r.str("id"));
            if (c == null) return fail("评论不存在");
            JSONObject d = s.byId("dynamics", c.getString("dynamicId"));
            String mid = me.getString("id");
            if (!mid.equals(c.getString("userId")) && (d == null || !mid.equals(d.getString("userId")))) return fail("只能删除自己的评论");
            s.t("comments").remove(c);
            return ok("删除成功", null);
        });
        s.user("/ckk/inform/add", (r, me) -> {
            if (s.byId("dynamics", r.str("dynamicId")) == null) return fail("该动态已删除");
            if (empty(r.str("type"))) return fail("请先选择举报类型");
            JSONObject o = new JSONObject(true);
            o.put("userId", me.getString("id"));
            o.put("dynamicId", r.str("dynamicId"));
            o.put("type", r.str("type"));
            o.put("createTime", now());
            s.insert("reports", o);
            return ok("举报成功", null);
        });
        s.user("/ckk/userInform/inform", (r, me) -> {
            if (s.byId("users", r.str("createUserId")) == null) return fail("被举报的用户不存在");
            if (empty(r.str("type"))) return fail("请先选择举报类型");
            if (empty(r.str("imgs"))) return fail("请先上传照片或视频");
            JSONObject o = new JSONObject(true);
            o.put("userId", me.getString("id"));
            o.put("targetUserId", r.str("createUserId"));
            o.put("type", r.str("type"));
            o.put("content", r.str("content"));
            o.put("imgs", r.str("imgs"));
            o.put("createTime", now());
            s.insert("userReports", o);
            return ok("举报成功，我们会尽快处理", null);
        });

        // ------------------------------------------------------------ messages about my dynamics
        s.on("/ckk/message/zan", r -> {
            String uid = r.str("userId");
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> zs = s.t("zans");
            for (int i = zs.size() - 1; i >= 0; i--) {
                JSONObject z = zs.get(i);
                JSONObject d = s.byId("dynamics", z.getString("dynamicId"));
                if (d == null || !d.getString("userId").equals(uid) || z.getString("userId").equals(uid)) continue;
                JSONObject o = new JSONObject(true);
                o.put("dynamicId", d.getString("id"));
                o.put("userId", z.getString("userId"));
                o.put("nickName", UserApi.nick(s, z.getString("userId")));
                o.put("portrait", UserApi.portrait(s, z.getString("userId")));
                o.put("url", d.getString("url"));
                o.put("createTime", z.getString("createTime"));
                rows.add(o);
            }
            return ok(page(rows, r, 20));
        });
        s.on("/ckk/message/comment", r -> {
            String uid = r.str("userId");
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> cs = s.t("comments");
            for (int i = cs.size() - 1; i >= 0; i--) {
                JSONObject c = cs.get(i);
                JSONObject d = s.byId("dynamics", c.getString("dynamicId"));
                if (d == null || !d.getString("userId").equals(uid) || c.getString("userId").equals(uid)) continue;
                JSONObject o = new JSONObject(true);
                o.put("dynamicId", d.getString("id"));
                o.put("userId", c.getString("userId"));
                o.put("nickName", UserApi.nick(s, c.getString("userId")));
                o.put("portrait", UserApi.portrait(s, c.getString("userId")));
                o.put("url", d.getString("url"));
                o.put("content", c.getString("content"));
                o.put("praiseTime", c.getString("createTime"));
                rows.add(o);
            }
            return ok(page(rows, r, 20));
        });

        // ------------------------------------------------------------ home search
        s.on("/ckk/home/seek", r -> {
            String kw = r.str("keyword", "").trim();
            String cur = r.str("userId");
            JSONObject o = new JSONObject(true);
            o.put("users", users(s, kw, cur));
            o.put("contents", knowledge(s, kw));
            o.put("userDynamics", dynamics(s, cur, d -> matches(d, kw)));
            return ok(o);
        });
        s.on("/ckk/home/userMore", r -> ok(users(s, r.str("keyword", "").trim(), s.me(r) == null ? null : s.me(r).getString("id"))));
        s.on("/ckk/home/contentMore", r -> ok(knowledge(s, r.str("keyword", "").trim())));
        s.on("/ckk/home/userDynamicMore", r -> {
            String kw = r.str("keyword", "").trim();
            return ok(dynamics(s, r.str("userId"), d -> matches(d, kw)));
        });

        // ------------------------------------------------------------ knowledge (金恙知道)
        s.on("/ckk/contentType/getAll", r -> ok(s.t("knowledgeTypes")));
        s.on("/ckk/content/page", r -> {
            String type = r.dataText();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : s.t("knowledge")) {
                if (type == null || type.equals(k.getString("typeId"))) rows.add(article(s, k));
            }
            return ok(page(rows, r, 10));
        });
        s.on("/ckk/content/getContent", r -> {
            if (s.byId("knowledge", r.str("contentId")) == null) return fail("文章不存在");
            JSONObject v = s.first("knowledgeLikes", x -> x.getString("contentId").equals(r.str("contentId"))
                    && x.getString("userId").equals(r.str("userId")));
            JSONObject o = new JSONObject(true);
            o.put("satatus", v == null ? 0 : v.getIntValue("status"));
            return ok(o);
        });
        s.user("/ckk/content/addLikes", (r, me) -> {
            String id = r.str("contentId");
            if (s.byId("knowledge", id) == null) return fail("文章不存在");
            int likes = r.integer("likes", 0);
            if (likes != 1 && likes != 2) return fail("参数错误");
            s.remove("knowledgeLikes", x -> x.getString("contentId").equals(id) && x.getString("userId").equals(me.getString("id")));
            JSONObject v = new JSONObject(true);
            v.put("contentId", id);
            v.put("userId", me.getString("id"));
            v.put("status", likes);
            s.insert("knowledgeLikes", v);
            return ok(likes == 1 ? "点赞成功" : "已踩", null);
        });

        // ------------------------------------------------------------ goods recommendations (种草)
        s.on("/ckk/goods/queryPage", r -> ok(s.t("newGoods")));
        s.on("/ckk/goods/recommend/page", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.t("goodsRecommends")) {
                JSONObject o = copy(g, "id", "title", "images", "createTime");
                o.put("views", String.valueOf(g.getIntValue("views")));
                o.put("goodsNum", g.getJSONArray("contents") == null ? 0 : g.getJSONArray("contents").size());
                o.put("likes", count(s, "goodsLikes", "recommendId", g.getString("id")));
                rows.add(o);
            }
            return ok(page(rows, r, 20));
        });
        s.on("/ckk/goods/recommend/get", r -> {
            JSONObject g = s.byId("goodsRecommends", r.str("recommendId"));
            if (g == null) return fail("内容不存在");
            g.put("views", g.getIntValue("views") + 1);
            String cur = r.str("currentUserId");
            JSONObject head = copy(g, "id", "title", "images", "createTime", "views");
            head.put("likes", count(s, "goodsLikes", "recommendId", g.getString("id")));
            head.put("isLike", s.first("goodsLikes", x -> x.getString("recommendId").equals(g.getString("id"))
                    && x.getString("userId").equals(cur)) == null ? 0 : 1);
            JSONObject o = new JSONObject(true);
            o.put("goodsRecommend", head);
            o.put("recommendContents", g.getJSONArray("contents") == null ? new ArrayList<>() : g.getJSONArray("contents"));
            o.put("goodsRecommendCommentDtos", comments(s, "goodsComments", "recommendId", g.getString("id")));
            return ok(o);
        });
        s.user("/ckk/goods/recommend/like", (r, me) -> {
            String id = r.str("recommendId");
            if (s.byId("goodsRecommends", id) == null) return fail("内容不存在");
            if (s.first("goodsLikes", x -> x.getString("recommendId").equals(id) && x.getString("userId").equals(me.getString("id"))) != null) {
                return fail("已经点过赞了");
            }
            JSONObject l = new JSONObject(true);
            l.put("recommendId", id);
            l.put("userId", me.getString("id"));
            s.insert("goodsLikes", l);
            return ok("点赞成功", count(s, "goodsLikes", "recommendId", id));
        });
        s.user("/ckk/goods/recommend/deleteLike", (r, me) -> {
            String id = r.str("recommendId");
            boolean removed = s.remove("goodsLikes", x -> x.getString("recommendId").equals(id) && x.getString("userId").equals(me.getString("id")));
            return removed ? ok("已取消点赞", count(s, "goodsLikes", "recommendId", id)) : fail("还没有点赞");
        });
        s.user("/ckk/goods/recommend/comment", (r, me) -> {
            String id = r.str("recommendId");
            if (id == null && r.str("commentId") != null) {
                JSONObject parent = s.byId("goodsComments", r.str("commentId"));
                id = parent == null ? null : parent.getString("recommendId");
            }
            if (s.byId("goodsRecommends", id) == null) return fail("内容不存在");
            return addComment(s, r, me, "goodsComments", "recommendId", id);
        });
        s.user("/ckk/goods/recommend/deleteComment", (r, me) -> {
            JSONObject c = s.byId("goodsComments", r.str("commendId"));
            if (c == null) return fail("评论不存在");
            if (!me.getString("id").equals(c.getString("userId"))) return fail("只能删除自己的评论");
            s.t("goodsComments").remove(c);
            return ok("删除成功", null);
        });
    }

    // ---------------------------------------------------------------- dynamics helpers

    static boolean visible(StubServer s, String cur, JSONObject d) {
        JSONObject author = s.byId("users", d.getString("userId"));
        if (author == null || author.getBooleanValue("cancelled")) return false;
        if (author.getString("id").equals(cur)) return true;
        return author.getIntValue("shareDynamic") == 1 && !UserApi.blocked(s, cur, author.getString("id"));
    }

    /** Visible dynamics that pass the filter, newest first, as seen by cur. */
    static List<JSONObject> dynamics(StubServer s, String cur, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> all = s.t("dynamics");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject d = all.get(i);
            if (visible(s, cur, d) && filter.test(d)) out.add(view(s, d, cur));
        }
        return out;
    }

    static JSONObject view(StubServer s, JSONObject d, String cur) {
        JSONObject o = copy(d);
        String author = d.getString("userId");
        JSONObject u = s.byId("users", author);
        o.put("nickName", u.getString("nickName"));
        o.put("portrait", u.getString("portrait"));
        o.put("gender", u.getIntValue("gender"));
        o.put("userLabel", UserApi.label(s, author));
        o.put("likes", likes(s, d.getString("id")));
        o.put("zan", liked(s, cur, d.getString("id")) ? 1 : 0);
        o.put("comments", count(s, "comments", "dynamicId", d.getString("id")));
        List<JSONObject> zanList = new ArrayList<>();
        for (JSONObject z : s.where("zans", x -> x.getString("dynamicId").equals(d.getString("id")))) {
            JSONObject p = new JSONObject(true);
            p.put("userId", z.getString("userId"));
            p.put("portrait", UserApi.portrait(s, z.getString("userId")));
            zanList.add(p);
        }
        o.put("zanList", zanList);
        o.put("isFriend", UserApi.isFriend(s, cur, author) ? 1 : 0);
        o.put("attention", UserApi.follows(s, cur, author));
        o.put("isAttention", UserApi.follows(s, cur, author));
        return o;
    }

    static boolean liked(StubServer s, String uid, String dynamicId) {
        return uid != null && s.first("zans", z -> z.getString("userId").equals(uid) && z.getString("dynamicId").equals(dynamicId)) != null;
    }

    static int likes(StubServer s, String dynamicId) {
        return count(s, "zans", "dynamicId", dynamicId);
    }

    static int count(StubServer s, String table, String key, String value) {
        return s.where(table, x -> value != null && value.equals(x.getString(key))).size();
    }

    static void drop(StubServer s, JSONObject d) {
        String id = d.getString("id");
        s.t("dynamics").remove(d);
        s.remove("zans", z -> z.getString("dynamicId").equals(id));
        s.remove("comments", c -> c.getString("dynamicId").equals(id));
    }

    static boolean matches(JSONObject d, String kw) {
        if (kw.isEmpty()) return false;
        String content = d.getString("content");
        try {
            content = java.net.URLDecoder.decode(content == null ? "" : content, "UTF-8");
        } catch (Exception ignored) {
        }
        return UserApi.contains(content, kw) || UserApi.contains(d.getString("labelName"), kw) || UserApi.contains(d.getString("location"), kw);
    }

    static List<JSONObject> users(StubServer s, String kw, String cur) {
        List<JSONObject> out = new ArrayList<>();
        if (kw.isEmpty()) return out;
        for (JSONObject u : UserApi.active(s)) {
            if (!UserApi.contains(u.getString("nickName"), kw) || UserApi.blocked(s, cur, u.getString("id"))) continue;
            String uid = u.getString("id");
            JSONObject o = new JSONObject(true);
            o.put("userId", uid);
            o.put("nickName", u.getString("nickName"));
            o.put("portrait", u.getString("portrait"));
            o.put("petNumber", PetApi.pets(s, uid).size());
            o.put("dynamicNumber", count(s, "dynamics", "userId", uid));
            o.put("userLabel", UserApi.label(s, uid));
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- comments (dynamics and goods)

    /** Comments on one item, newest first; a reply carries cnickName, the name it answers. */
    static List<JSONObject> comments(StubServer s, String table, String key, String id) {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> all = s.where(table, c -> c.getString(key).equals(id));
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.get(i);
            JSONObject o = copy(c, "id", "userId", "content", "createTime", "type", "commentId");
            o.put("nickName", UserApi.nick(s, c.getString("userId")));
            o.put("portrait", UserApi.portrait(s, c.getString("userId")));
            JSONObject parent = s.byId(table, c.getString("commentId"));
            o.put("cnickName", parent == null ? c.getString("cnickName") : UserApi.nick(s, parent.getString("userId")));
            out.add(o);
        }
        return out;
    }

    static Reply addComment(StubServer s, Req r, JSONObject me, String table, String key, String id) {
        String content = r.str("content", "").trim();
        if (content.isEmpty()) return fail("请先输入评论内容");
        JSONObject c = new JSONObject(true);
        c.put(key, id);
        c.put("userId", me.getString("id"));
        c.put("content", content);
        c.put("type", r.integer("type", 1));
        JSONObject parent = s.byId(table, r.str("commentId"));
        if (r.str("commentId") != null) {
            if (parent == null) return fail("回复的评论不存在");
            c.put("commentId", parent.getString("id"));
        }
        c.put("createTime", now());
        s.insert(table, c);
        return ok("评论成功", c.getString("id"));
    }

    // ---------------------------------------------------------------- knowledge helpers

    static JSONObject article(StubServer s, JSONObject k) {
        JSONObject o = copy(k, "id", "typeId", "title", "showImg", "publishTime");
        o.put("createTime", k.getString("publishTime"));
        o.put("url", k.getString("url") != null ? k.getString("url") : "{h5}/index.html#/knowledgedetail?id=" + k.getString("id"));
        o.put("likes", s.where("knowledgeLikes", x -> x.getString("contentId").equals(k.getString("id")) && x.getIntValue("status") == 1).size());
        return o;
    }

    static List<JSONObject> knowledge(StubServer s, String kw) {
        List<JSONObject> out = new ArrayList<>();
        if (kw.isEmpty()) return out;
        for (JSONObject k : s.t("knowledge")) if (UserApi.contains(k.getString("title"), kw)) out.add(article(s, k));
        return out;
    }
}

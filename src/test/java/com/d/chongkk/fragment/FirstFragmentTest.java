/*
 * Exercises FirstFragment, the home tab of MainActivity found by tag tab0, against data seeded
 * through the server API. Each test signs a fresh user in, seeds pets, feedings, devices or
 * follows with post, then opens the shell with home. It waits on views until the replies have
 * landed, clicks, and reads the next started Intent to check the target screen and its extras. The
 * static location fields are reset before each test so a fix from one test cannot satisfy
 * another's wait. view, text and click all read from the home field, so they need home first.
 */
package com.d.chongkk.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.d.chongkk.AppTest;
import com.d.chongkk.HostGeocoder;
import com.d.chongkk.MainActivity;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.first.AddPetActivity;
import com.d.chongkk.activity.first.FeedConvertActivity;
import com.d.chongkk.activity.first.FirstSearchActivity;
import com.d.chongkk.activity.first.KnowledgeDetailActivity;
import com.d.chongkk.activity.first.KnowledgeTypeActivity;
import com.d.chongkk.activity.first.LookForMoreActivity;
import com.d.chongkk.activity.first.PublishBenefitActivity;
import com.d.chongkk.activity.second.PublishEnterActivity;
import com.d.chongkk.activity.first.ZcAreaActivity;
import com.d.chongkk.activity.first.ZcAreaDetailActivity;
import com.d.chongkk.activity.BannerWebActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (爱宠) of the main shell, after login, against the stand-in server. */
public class FirstFragmentTest extends AppTest {

    /**
     * Set by home; calling home again replaces it, so later reads see the newer fragment.
     */
    private FirstFragment home;

    @Before
    public void noFixYet() {
        // currentLat and currentLon are static and outlive a test; zero here means no fix has
        // arrived yet.
        FirstFragment.currentLat = 0;
        FirstFragment.currentLon = 0;
    }

    private FirstFragment home() {
        MainActivity main = start(MainActivity.class);
        // Found by tag right after start with no tab click, since the home tab is the one shown
        // first.
        home = (FirstFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        return home;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) home.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        // Drained first so views bound from earlier replies exist before the click.
        shadowOf(Looper.getMainLooper()).idle();
        view(id).performClick();
    }

    private static String started() {
        // Consumes the next started Intent, so each click must be paired with exactly one call.
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Saves a pet, then takes the id of the last entry in the user's list as the new pet's id.
     */
    private static String petOf(String token, String userId, String name, String type) throws Exception {
        post("/pet/save", token, "petName", name, "petTypeId", type);
        JSONArray pets = post("/pet/queryList", null, "userId", userId).getJSONArray("body");
        return pets.getJSONObject(pets.size() - 1).getString("id");
    }

    /**
     * Depth-first walk of a view tree, root first, collecting every view of the given type; used
     * for views inside library widgets that have no id of their own.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    @Test
    public void s13BannerShowsServerImagesAndOpensItsPage() throws Exception {
        signIn("13800001301");
        home();
        ViewPager pager = views(view(R.id.banner), ViewPager.class).get(0);
        // Three images from the server; a child count above 0 means a page has been laid out
        // before it is clicked.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals(BannerWebActivity.class.getName(), page.getComponent().getClassName());
        // The banner's link goes out as web_url, and BannerWebActivity loads that same URL
        // unchanged.
        assertEquals("http://127.0.0.1:8088/index.html#/adoptionlist", page.getStringExtra("web_url"));
        BannerWebActivity web = start(BannerWebActivity.class, page);
        assertEquals(page.getStringExtra("web_url"), shadowOf(views(web.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
    }

    @Test
    public void s14LocatesSavesLocationAndFallsBackWhenWeatherFails() throws Exception {
        String id = signIn("13800001401");
        // Permission and a GPS last-known fix are set before home so the fragment can locate as
        // soon as it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        home();
        // The coordinates are compared exactly because they must equal the values set on the fix.
        waitFor(() -> FirstFragment.currentLat == 30.2741 && FirstFragment.currentLon == 120.1551);
        // The city stored under citylist and the one shown are waited for together.
        waitFor(() -> "上海市".equals(SPUtils.getInstance().getString("citylist")) && "上海市".equals(text(R.id.tv_first_city)));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("background location ends after the fix", 0, shadowOf(nm).getAllNotifications().size());

        // The city picker receives the shown city as firstCity.
        click(R.id.tv_first_city);
        Intent cities = nextStarted();
        assertEquals("上海市", cities.getStringExtra("firstCity"));
    }

    @Test
    public void s15FeedingNoticeShowsLatestFeederOrHint() throws Exception {
        // The feeder signs in first and sets a nickname; its token is kept so it can feed after
        // the owner signs in and saves a pet.
        String other = signIn("13800001502");
        post("/user/updateTUser", SPUtils.getInstance().getString(SpConfig.TOKEN), "nickName", "豆豆");
        String otherToken = SPUtils.getInstance().getString(SpConfig.TOKEN);
        String me = signIn("13800001501");
        petOf(SPUtils.getInstance().getString(SpConfig.TOKEN), me, "旺财", "2");
        post("/hurlFood/hurl", otherToken, "userId", me);
        home();
        // The notice names the feeder by nickname, with a 10g amount and the happy mark shown.
        waitFor(() -> text(R.id.tv_food).equals("豆豆给你的宠物投食了"));
        assertEquals("10g", text(R.id.tv_weight));
        assertEquals(View.VISIBLE, view(R.id.tv_happy).getVisibility());

        // A new user with no feeding gets the hint text, with weight and happy mark hidden.
        signIn("13800001503");
        home();
        waitFor(() -> text(R.id.tv_food).equals("互动投食，可以用宠物粮兑换爱宠用品")
                && view(R.id.tv_weight).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(R.id.tv_happy).getVisibility());
    }

    @Test
    public void s16MyPetsPanelAndPopup() throws Exception {
        String me = signIn("13800001601");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        home();
        // Gives the first replies time to arrive so the no-pet state is in place before the
        // clicks.
        settle(500);
        // With no pet, the pet image opens AddPetActivity with type "1".
        click(R.id.iv_first_pet);
        Intent add = nextStarted();
        assertEquals(AddPetActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("type"));
        // With no pet, btn_login shows a dialog whose tv_go_bind starts a screen with type "112".
        click(R.id.btn_login);
        Dialog bind = ShadowDialog.getLatestDialog();
        bind.findViewById(R.id.tv_go_bind).performClick();
        assertEquals("112", nextStarted().getStringExtra("type"));

        petOf(token, me, "旺财", "2");
        // Reopened so the pet list is fetched again with the new pet.
        home();
        waitFor(() -> home.petListBean.size() == 1);
        click(R.id.iv_first_pet);
        add = nextStarted();
        // With a pet, the same image opens type "0" and passes the pet as bodyBean.
        assertEquals("0", add.getStringExtra("type"));
        assertTrue(add.hasExtra("bodyBean"));

        // The popup lists the pets; tapping a name opens the add screen with type "1" and that
        // pet.
        click(R.id.iv_my_pet);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = popup.getContentView().findViewById(R.id.lv_pupu);
        View row = rows.getAdapter().getView(0, null, rows);
        TextView name = row.findViewById(R.id.tv_deal);
        assertEquals("旺财", name.getText().toString());
        name.performClick();
        add = nextStarted();
        assertEquals("1", add.getStringExtra("type"));
        assertTrue(add.hasExtra("bodyBean"));
    }

    @Test
    public void s17BoundDeviceShowsTodaysSteps() throws Exception {
        String me = signIn("13800001701");
        String token = SPUtils.getInstance().getString(SpConfig.TOKEN);
        String pet = petOf(token, me, "球球", "1");
        post("/device/bind", token, "deviceNodeId", "D1701", "petId", pet);
        home();
        // The more link shows once device data arrives; distance has two decimals, steps are whole
        // and calories have one decimal.
        waitFor(() -> view(R.id.tv_look_for_more).getVisibility() == View.VISIBLE && text(R.id.tv_play_distance).matches("\\d+\\.\\d\\d"));
        assertTrue(text(R.id.tv_play_num).matches("\\d+"));
        assertTrue(text(R.id.tv_play_qian_ka).matches("\\d+\\.\\d"));
        click(R.id.tv_look_for_more);
        Intent more = nextStarted();
        assertEquals(LookForMoreActivity.class.getName(), more.getComponent().getClassName());
        // The detail screen gets the bound pet's id and the device node id used in the bind.
        assertEquals(pet, more.getStringExtra("petId"));
        assertEquals("D1701", more.getStringExtra("deviceId"));
    }

    @Test
    public void s18PublishNeedsAPet() throws Exception {
        String me = signIn("13800001801");
        home();
        // With no pet, publishing shows a dialog whose tv_add starts the add flow with type "1".
        click(R.id.iv_second_publish);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        assertEquals("1", nextStarted().getStringExtra("type"));

        petOf(SPUtils.getInstance().getString(SpConfig.TOKEN), me, "咪咪", "1");
        // Once a pet exists, the same button skips the dialog and opens PublishEnterActivity with
        // my user id.
        click(R.id.iv_second_publish);
        Intent publish = nextStarted();
        assertEquals(PublishEnterActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(me, publish.getStringExtra("userid"));
    }

    @Test
    public void s19RecommendedGoodsListAndDetail() throws Exception {
        signIn("13800001901");
        home();
        RecyclerView list = view(R.id.rv_zhong_cao);
        // Four recommended lists; the first is checked by its title and a count ending in 商品.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("新手养猫必备好物清单", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_product_num)).getText().toString().endsWith("商品"));
        first.findViewById(R.id.ll_detail).performClick();
        Intent detail = nextStarted();
        assertEquals(ZcAreaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first list's id "1" is passed to the detail screen; the more link then opens
        // ZcAreaActivity.
        assertEquals("1", detail.getStringExtra("id"));
        click(R.id.tv_more_knowledge);
        assertEquals(ZcAreaActivity.class.getName(), started());
    }

    @Test
    public void s20NewCustomerGoodsOpenTheMiniProgramDialog() throws Exception {
        signIn("13800002001");
        home();
        RecyclerView grid = view(R.id.gv_new_ke);
        // Three new-customer goods; the price has a ¥ prefix and the old price is struck through.
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() > 0);
        View first = grid.getChildAt(0);
        assertEquals("新客专享 全价猫粮 1.5kg", ((TextView) first.findViewById(R.id.tv_new_name1)).getText().toString());
        assertEquals("¥39.9", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        TextView old = first.findViewById(R.id.tv_old_price);
        assertEquals("89.00", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Buying shows a dialog, and its confirm button dismisses it.
        first.findViewById(R.id.iv_buy_one).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void s21ShortcutsOpenScreensAndPages() throws Exception {
        String me = signIn("13800002101");
        home();
        // Shortcuts are clicked and their started screens checked in turn.
        click(R.id.et_search);
        assertEquals(FirstSearchActivity.class.getName(), started());
        click(R.id.btn_feed_convert);
        assertEquals(FeedConvertActivity.class.getName(), started());
        click(R.id.tv_come_in_gy);
        assertEquals(PublishBenefitActivity.class.getName(), started());
        click(R.id.tv_text);
        assertEquals(KnowledgeTypeActivity.class.getName(), started());
        click(R.id.tv_first_knowledge);
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The knowledge link carries the code's own host, and BaseWebActivity loads it with the
        // server setting's host instead.
        assertEquals("http://203.0.113.1:8088/index.html#/knowledge", web.getStringExtra("web_url"));
        BaseWebActivity page = start(BaseWebActivity.class, web);
        assertEquals("http://127.0.0.1:8088/index.html#/knowledge", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(R.id.tv_first_search_pet);
        // Without a location permission, the search-pet shortcut only shows a toast.
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());

        // Coarse permission, a network fix and the geocoder's names for it are all set before the
        // next locating round picks them up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(120.5);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        HostGeocoder.knows("杭州市", "西湖区", "杭州市西湖区");
        // the next fix comes on the locating interval (2 s) of the main looper's clock: move it there at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Longitude reaching 120.5 shows the new fix was taken.
        waitFor(() -> FirstFragment.currentLon == 120.5);
        click(R.id.tv_first_ling_yang);
        String url = nextStarted().getStringExtra("web_url");
        // The adoption link carries my user id, both coordinates and the URL-encoded geocoded
        // city, joined with &&.
        assertEquals("http://203.0.113.1:8088/index.html#/petslist?userId=" + me + "&&longitude=120.5&&latitude=30.5&&city=%E6%9D%AD%E5%B7%9E%E5%B8%82", url);
    }

    @Test
    public void s22KnowledgeTabsListArticlesByType() throws Exception {
        signIn("13800002201");
        home();
        SlidingTabLayout tabs = view(R.id.tablayout);
        ViewPager pager = view(R.id.viewPager);
        // Six knowledge tabs; the selected first title is bold.
        waitFor(() -> tabs.getTabCount() == 6 && pager.getChildCount() > 0);
        assertEquals("喂养", tabs.getTitleView(0).getText().toString());
        assertEquals(Typeface.DEFAULT_BOLD, tabs.getTitleView(0).getTypeface());
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_knowledge);
        assertEquals("幼猫每天该喂几顿？", title.getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_knowledge_item).performClick();
        Intent detail = nextStarted();
        assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first article's id "1" is passed as contentId.
        assertEquals("1", detail.getStringExtra("contentId"));

        // Selecting page 2 makes its title larger than the other two and takes bold off the first.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        float big = tabs.getTitleView(2).getTextSize();
        assertTrue(big > tabs.getTitleView(1).getTextSize());
        assertTrue(big > tabs.getTitleView(0).getTextSize());
        assertFalse(tabs.getTitleView(0).getTypeface() != null && tabs.getTitleView(0).getTypeface().isBold());
    }
}

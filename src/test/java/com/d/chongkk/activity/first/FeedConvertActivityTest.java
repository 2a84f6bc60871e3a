/*
 * Tests for the food centre and everything reached from it: bill history, the product list,
 * product detail, the redeem order and redeem records. fedBy builds the state each test needs. It
 * signs the app in with a pet, then logs in other users through the server only, and each of them
 * feeds that pet. Food is 10 g per feeder, so feeder counts are chosen to be just above or below
 * product prices. Screens are started directly with the extras that their callers would pass.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.bean.PresentDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Food centre, bill history, redeemable products, product detail, redeem order and its records. */
public class FeedConvertActivityTest extends PetShopTest {

    /** Signs in with a pet and has that many other users feed it (10 g each); returns {my id, first feeder id}. */
    private static String[] fedBy(String phone, int feeders) throws IOException {
        // The app stays signed in as this user throughout; the feeders never touch the app's
        // session.
        String me = signIn(phone);
        addPet("饭团");
        String first = null;
        for (int i = 0; i < feeders; i++) {
            // Feeder phones keep the first nine digits and end in 10 plus i. For "13800004001"
            // that gives "13800004010", and for i = 20 it gives "13800004030", so all stay eleven
            // digits.
            String p = phone.substring(0, 9) + (10 + i);
            post("/login/getValidationCode", null, "phone", p);
            JSONObject u = post("/login/validateSmsCodeAndLogin", null, "phone", p, "smsCode", server.smsCode(p)).getJSONObject("body");
            // Every feed must succeed, or the totals asserted later would be off.
            assertEquals(200, post("/hurlFood/hurl", u.getString("token"), "userId", me).getIntValue("code"));
            // Only the first feeder's id is kept; the later ones are dropped.
            first = first == null ? u.getString("id") : first;
        }
        return new String[]{me, first};
    }

    private static Intent screen(Class<?> cls) {
        // Screens opened this way carry only the extras the test adds to this intent.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Totals, the first three products and the bill; then on to all bills and more products. */
    @Test
    public void foodCentreShowsFoodProductsAndBill() throws Exception {
        // Three feeders at 10 g each give the 30g that is expected in both the total and the day
        // count.
        fedBy("13800004001", 3);
        FeedConvertActivity centre = start(FeedConvertActivity.class);
        // The wait covers totals, bill rows and product names together, so every part of the
        // screen has loaded before any check.
        waitFor(() -> text(centre, R.id.tv_all_count).equals("30g") && rows(centre, R.id.rv_bill) == 3
                && text(centre, R.id.tv_day_count).equals("30g") && text(centre, R.id.tv_food_convert_name1).equals("猫咪冻干零食 50g"));
        assertEquals("200g食物", text(centre, R.id.tv_food_weight3));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_add_product).getVisibility());
        assertTrue(shows(centre, "投食"));

        click(centre, R.id.tv_add_product);
        Intent more = nextStarted();
        assertEquals(MoreProductActivity.class.getName(), more.getComponent().getClassName());
        // The food held is passed on as a text such as "30g", not as a number.
        assertEquals("30g", more.getStringExtra("num"));
        click(centre, R.id.tv_convert2);
        Intent detail = nextStarted();
        // tv_convert2 belongs to the second product shown, whose id is "2".
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("30g", detail.getStringExtra("num"));
        click(centre, R.id.tv_all_bill);
        assertEquals(AllBillActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(centre, R.id.tv_look_convert_record);
        assertEquals(ConvertRecondActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A user nobody has fed gets the empty bill view and a total of 0g.
        signIn("13800004002");
        FeedConvertActivity empty = start(FeedConvertActivity.class);
        waitFor(() -> empty.findViewById(R.id.no_feed).getVisibility() == View.VISIBLE);
        assertEquals("0g", text(empty, R.id.tv_all_count));
    }

    /** The bill pages 20 at a time; past the last page a toast; a feeder's avatar opens their home page. */
    @Test
    public void allBillPagesThroughRecords() throws Exception {
        // Twenty-one feeders make 21 bill records, one more than a page of 20.
        String[] ids = fedBy("13800004101", 21);
        AllBillActivity bill = start(AllBillActivity.class);
        waitFor(() -> rows(bill, R.id.rv_all_bill) == 20);
        SmartRefreshLayout refresh = bill.findViewById(R.id.refreshlayout);
        // The second page brings the single remaining record.
        refresh.autoLoadMore();
        waitFor(() -> rows(bill, R.id.rv_all_bill) == 21);
        // Past the last page nothing is added, and the only sign is the toast.
        refresh.autoLoadMore();
        waitFor(() -> "已是最后一页".equals(toast()));
        assertEquals(21, rows(bill, R.id.rv_all_bill));
        // Refreshing reloads just the first page, so the count drops back to 20.
        refresh.autoRefresh();
        waitFor(() -> rows(bill, R.id.rv_all_bill) == 20);

        View row = laidOut(bill.findViewById(R.id.rv_all_bill)).findViewById(R.id.iv_bill_headimg);
        click(row);
        Intent home = nextStarted();
        assertEquals(UserHomePagerActivity.class.getName(), home.getComponent().getClassName());
        // The avatar opens a feeder's home page, never the signed-in user's own.
        assertTrue(home.getStringExtra("userid").length() > 0 && !home.getStringExtra("userid").equals(ids[0]));
    }

    /** All products; one above the food held is refused, one within opens its detail with the food count. */
    @Test
    public void moreProductsChecksFoodBeforeDetail() throws Exception {
        signIn("13800004201");
        // 160g is the food the list believes the user holds.
        MoreProductActivity more = start(MoreProductActivity.class, screen(MoreProductActivity.class).putExtra("num", "160g"));
        waitFor(() -> rows(more, R.id.rv_product) == 5);
        View list = laidOut(more.findViewById(R.id.rv_product));
        // The third product costs more than 160g and is refused from the screen alone. Product
        // "2", priced 150g, fits and opens its detail.
        click(((android.support.v7.widget.RecyclerView) list).getChildAt(2).findViewById(R.id.tv_convert1));
        assertEquals("你可用食物不足以兑换该商品", toast());
        click(((android.support.v7.widget.RecyclerView) list).getChildAt(1).findViewById(R.id.tv_convert1));
        Intent detail = nextStarted();
        assertEquals(PresentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("160g", detail.getStringExtra("num"));
    }

    /** Product detail, confirm with the first address, order placed and food spent, then its records. */
    @Test
    public void redeemProductPlacesOrder() throws Exception {
        // Ten feeders give 100g, exactly the 100g price of product 1, so the order uses up all the
        // food.
        String me = fedBy("13800004301", 10)[0];
        // The address is saved before the confirm page opens, because that page loads the first
        // saved address.
        post("/address/save", token(), "contacts", "张三", "phone", "13912345678", "area", "上海市 上海市 徐汇区", "address", "漕溪北路1号");
        PresentDetailActivity detail = start(PresentDetailActivity.class,
                screen(PresentDetailActivity.class).putExtra("id", "1").putExtra("num", "100g"));
        waitFor(() -> text(detail, R.id.tv_price).equals("100g"));
        assertEquals("猫咪冻干零食 50g", text(detail, R.id.tv_title_name));
        assertEquals("已选：50g/袋", text(detail, R.id.tv_guige));
        click(detail, R.id.tv_send_explain);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The explanation dialog is dismissed so that the next latest dialog is the one from the
        // order.
        ShadowDialog.getLatestDialog().dismiss();

        click(detail, R.id.tv_sure);
        Intent started = nextStarted();
        // The detail passes the whole serialized product to the confirm page, not just its id.
        assertEquals("1", ((PresentDetailBean.BodyBean) started.getSerializableExtra("data")).getId());
        ConfirmOrderActivity confirm = open(started, ConfirmOrderActivity.class);
        assertEquals("￥100", text(confirm, R.id.tv_price));
        waitFor(() -> text(confirm, R.id.tv_phone).equals("13912345678"));
        assertEquals("漕溪北路1号", text(confirm, R.id.tv_address));
        click(confirm, R.id.tv_sure);
        // The dialog holding a record button appears only after the order went through.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_record) != null);

        JSONArray orders = post("/order/getOrders", null, "userId", me).getJSONArray("body");
        assertEquals(1, orders.size());
        assertEquals("猫咪冻干零食 50g", orders.getJSONObject(0).getString("commodityName"));
        // The 100g held minus the 100g price leaves 0.
        assertEquals(0, post("/hurlFood/userHurlCount", null, "userId", me).getJSONObject("body").getIntValue("hurlSum"));
        Dialog paid = ShadowDialog.getLatestDialog();
        click(paid.findViewById(R.id.tv_record));
        assertEquals(ConvertRecondActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Leaving for the records also closes the confirm page.
        assertTrue(confirm.isFinishing());
    }

    /** Rules: too little food on the detail; no address on the confirm page; the server refusing the order. */
    @Test
    public void redeemRefusals() throws Exception {
        // Five feeders give 50g, less than the 150g price of product 2, so the detail refuses
        // without a request.
        fedBy("13800004401", 5);
        PresentDetailActivity detail = start(PresentDetailActivity.class,
                screen(PresentDetailActivity.class).putExtra("id", "2").putExtra("num", "50g"));
        waitFor(() -> text(detail, R.id.tv_price).equals("150g"));
        click(detail, R.id.tv_sure);
        assertEquals("你可用食物不足以兑换该商品", toast());

        // The product bean is fetched directly so the confirm page can be started without going
        // through the detail.
        PresentDetailBean.BodyBean product = JSONObject.parseObject(
                post("/commodity/query", null, "id", "1").getString("body"), PresentDetailBean.BodyBean.class);
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, screen(ConfirmOrderActivity.class).putExtra("data", product));
        // With no address saved, the page shows the add-address row instead of one.
        waitFor(() -> confirm.findViewById(R.id.rl_add_address).getVisibility() == View.VISIBLE);
        click(confirm, R.id.tv_sure);
        assertEquals("请选择收货地址", toast());

        post("/address/save", token(), "contacts", "李四", "phone", "13912345679", "area", "北京市 北京市 东城区", "address", "东长安街1号");
        ConfirmOrderActivity again = start(ConfirmOrderActivity.class, screen(ConfirmOrderActivity.class).putExtra("data", product));
        waitFor(() -> text(again, R.id.tv_phone).equals("13912345679"));
        click(again, R.id.tv_sure);
        // With an address the order is sent. The server refuses it because 50g is below 100g, and
        // the toast arrives only after that answer, hence the wait.
        waitFor(() -> "你可用食物不足以兑换该商品".equals(toast()));
    }

    /** Redeem records list the orders; a row opens the product; none gives the empty view. */
    @Test
    public void redeemRecordsListOrders() throws Exception {
        fedBy("13800004501", 10);
        // Creating the order directly spends the 100g and leaves one record.
        post("/order/create", token(), "commodityId", "1", "consignee", "王五", "phone", "13912345670", "address", "人民路2号");
        ConvertRecondActivity records = start(ConvertRecondActivity.class, screen(ConvertRecondActivity.class).putExtra("num", "0g"));
        waitFor(() -> rows(records, R.id.rv_record_list) == 1);
        assertTrue(shows(records, "猫咪冻干零食 50g"));
        assertTrue(shows(records, "100g"));
        clickText(records, "猫咪冻干零食 50g");
        Intent detail = nextStarted();
        assertEquals(PresentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        // A second user with no orders gets the empty record view.
        signIn("13800004502");
        ConvertRecondActivity none = start(ConvertRecondActivity.class);
        waitFor(() -> none.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
    }
}

/*
 * Tests the address book in two roles, as a picker for the order page and as a list that leads to
 * the address form. `confirmOrder` opens the order page for commodity 1, and the page loads the
 * default address itself. The test then reads the `type` extra and the result code at each step to
 * follow the flow: book to form, and form or book back to the order. The stored addresses are read
 * back from the server with `addresses` after each save, edit or delete.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.bean.AllAddressListBean;
import com.d.chongkk.bean.PresentDetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book (list / pick for an order) and the address form (add / edit / delete). */
public class AddressListActivityTest extends PetShopTest {

    /**
     * Fetches the user's stored addresses from the server, in the order the tests expect: the
     * first saved comes first.
     */
    private static JSONArray addresses(String me) throws IOException {
        return post("/address/all", null, "userId", me).getJSONArray("body");
    }

    /**
     * Loads commodity 1 from the server into the bean the order page needs in its "data" extra.
     */
    private static ConfirmOrderActivity confirmOrder() throws IOException {
        PresentDetailBean.BodyBean product = JSONObject.parseObject(
                post("/commodity/query", null, "id", "1").getString("body"), PresentDetailBean.BodyBean.class);
        return start(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("data", product));
    }

    /**
     * Fills the three text fields. Region is not among them, because it comes from the picker
     * dialog.
     */
    private static void fill(NewsAddressActivity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address_detail)).setText(detail);
    }

    /** Turns the region wheel's area picker to an entry and confirms. */
    private static void pickArea(int area) {
        // The region wheel is the latest dialog; its pickers are gathered from the window's view
        // tree.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(root, pickers);
        pickers.get(2).setValue(area);
        inDialog("确定");
    }

    /**
     * Depth-first walk that adds every `NumberPicker` in layout order and does not descend into a
     * picker's own children.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The order page opens the book; a picked address comes back; back returns the first one. */
    @Test
    public void orderPicksAddressFromBook() throws Exception {
        signIn("13800005001");
        // Addresses are saved in this order, and the order page shows the first one (phone ending
        // 0001) when it opens.
        post("/address/save", token(), "contacts", "张三", "phone", "13912340001", "area", "上海市 上海市 黄浦区", "address", "南京东路1号");
        post("/address/save", token(), "contacts", "李四", "phone", "13912340002", "area", "北京市 北京市 东城区", "address", "王府井2号");
        ConfirmOrderActivity confirm = confirmOrder();
        waitFor(() -> text(confirm, R.id.tv_phone).equals("13912340001"));

        click(confirm, R.id.ll_address);
        Intent started = nextStarted();
        // The order page opens the book with type "2", which turns a row tap into a pick.
        assertEquals("2", started.getStringExtra("type"));
        AddressListActivity book = open(started, AddressListActivity.class);
        waitFor(() -> rows(book, R.id.rv_list) == 2);
        clickText(book, "王府井2号");
        // A picked row answers with code 2222; going back gives code 3333, and the order page then
        // shows the first address again.
        assertEquals(2222, shadowOf(book).getResultCode());
        answer(confirm, started, book);
        assertEquals("13912340002", text(confirm, R.id.tv_phone));
        assertEquals("王府井2号", text(confirm, R.id.tv_address));

        click(confirm, R.id.ll_address);
        started = nextStarted();
        AddressListActivity again = open(started, AddressListActivity.class);
        waitFor(() -> rows(again, R.id.rv_list) == 2);
        click(again, R.id.ll_back);
        assertEquals(3333, shadowOf(again).getResultCode());
        answer(confirm, started, again);
        assertEquals("南京东路1号", text(confirm, R.id.tv_address));
    }

    /** Add from the book (region from the wheel), edit from a row, then delete. */
    @Test
    public void addEditAndDeleteAddress() throws Exception {
        String me = signIn("13800005002");
        AddressListActivity book = start(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("type", "1"));
        // A new user has no addresses, so the list shows its empty view.
        waitFor(() -> book.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        click(book, R.id.rl_sure);
        Intent started = nextStarted();
        assertEquals("3", started.getStringExtra("type"));
        NewsAddressActivity form = open(started, NewsAddressActivity.class);
        fill(form, "王五", "13912340003", "漕溪北路3号");
        click(form, R.id.tv_address);
        pickArea(1);
        assertEquals("上海市 上海市 徐汇区", text(form, R.id.tv_address));
        click(form, R.id.tv_upload);
        waitFor(form::isFinishing);
        assertEquals("地址保存成功", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JSONObject saved = addresses(me).getJSONObject(0);
        assertEquals("上海市 上海市 徐汇区", saved.getString("area"));
        assertEquals("王五", saved.getString("contacts"));

        AddressListActivity list = start(AddressListActivity.class);
        waitFor(() -> rows(list, R.id.rv_list) == 1);
        // `laidOut` makes the single row available so its edit icon can be clicked; the edit form
        // is opened with type "2" and prefilled.
        click(laidOut(list.findViewById(R.id.rv_list)).findViewById(R.id.iv_edit));
        started = nextStarted();
        assertEquals("2", started.getStringExtra("type"));
        NewsAddressActivity edit = open(started, NewsAddressActivity.class);
        assertEquals("王五", text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("漕溪北路5号");
        click(edit, R.id.tv_upload);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("漕溪北路5号", addresses(me).getJSONObject(0).getString("address"));

        AllAddressListBean.BodyBean bean = JSONObject.parseObject(addresses(me).getString(0), AllAddressListBean.BodyBean.class);
        // Type "2" with the stored bean opens the form in edit mode, where the delete button is
        // available.
        NewsAddressActivity del = start(NewsAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsAddressActivity.class)
                .putExtra("type", "2").putExtra("databean", bean));
        click(del, R.id.tv_delete);
        inDialog("删除");
        waitFor(del::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(0, addresses(me).size());
    }

    /** Rules: the form's checks in order; an address added from the order page comes back to it. */
    @Test
    public void formChecksAndAddFromOrder() throws Exception {
        signIn("13800005003");
        ConfirmOrderActivity confirm = confirmOrder();
        // The order page shows the add-address row only when the user has no address.
        waitFor(() -> confirm.findViewById(R.id.rl_add_address).getVisibility() == View.VISIBLE);
        click(confirm, R.id.rl_add_address);
        Intent started = nextStarted();
        NewsAddressActivity form = open(started, NewsAddressActivity.class);
        click(form, R.id.tv_upload);
        // The form checks name, then phone, then region, then detail. Each message is shown only
        // once the earlier fields pass.
        assertEquals("请输入收货人姓名!", toast());
        fill(form, "赵六", "1391234", "");
        click(form, R.id.tv_upload);
        // A seven-digit number fails the phone check.
        assertEquals("请输入正确的手机号!", toast());
        fill(form, "赵六", "13912340004", "");
        click(form, R.id.tv_upload);
        assertEquals("请输入所在地区!", toast());
        click(form, R.id.tv_address);
        // Confirming the untouched region wheel is enough to fill the region.
        inDialog("确定");
        click(form, R.id.tv_upload);
        assertEquals("请输入详细地址!", toast());
        assertFalse(form.isFinishing());
        fill(form, "赵六", "13912340004", "人民路6号");
        click(form, R.id.tv_upload);
        waitFor(form::isFinishing);
        // Saving from the order page answers with code 2323; the order page then shows the new
        // address.
        assertEquals(2323, shadowOf(form).getResultCode());
        answer(confirm, started, form);
        waitFor(() -> text(confirm, R.id.tv_phone).equals("13912340004"));
        // The name label may carry more text after the name, so only its start is compared.
        assertTrue(text(confirm, R.id.tv_name).startsWith("赵六"));
    }
}

/*
 * Drives the pet form through new-pet, edit and delete flows against the test server, then reads
 * the stored pet back to compare fields. Choosing the nickname, type and breed opens a separate
 * screen each time. `answer` returns that screen's result to the form, and each later choice
 * depends on an earlier one: the type decides the `petTypeId` the breed screen receives. The check
 * test fills one field at a time, so each save attempt shows the next error message in the order
 * the form checks them.
 */
package com.d.chongkk.activity.first;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add / edit / delete a pet, with its nickname, type and breed screens. */
public class AddPetActivityTest extends PetShopTest {

    /**
     * The tests pass type "112" to open an empty form and type "1" with a `bodyBean` to open a
     * stored pet.
     */
    private static Intent screen(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), AddPetActivity.class).putExtra("type", type);
    }

    /**
     * Writes straight into a label so a check can be passed without going through its picker
     * screen.
     */
    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Photo, nickname, type, breed, dates and sex picked in their screens, then saved. */
    @Test
    public void addPetSavesItAndOpensSuccessPage() throws Exception {
        String me = signIn("13800001001");
        AddPetActivity add = start(AddPetActivity.class, screen("112"));

        click(add, R.id.ll_head_img);
        inDialog("相册");
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = File.createTempFile("pet", ".png");
        // The file holds only the eight PNG signature bytes; it only has to exist for the upload
        // that follows.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is asynchronous, so the test polls until `headUrl` is set; the returned
        // address must contain "/file/".
        waitFor(() -> add.headUrl != null);
        assertTrue(add.headUrl, add.headUrl.contains("/file/"));

        click(add, R.id.ll_nick_name);
        Intent started = nextStarted();
        ModifyPetNameActivity name = open(started, ModifyPetNameActivity.class);
        ((EditText) name.findViewById(R.id.et_pet_nick)).setText("团子");
        click(name, R.id.tv_right_text);
        // Passes the sub-screen's result back to the form for the request it started, which is how
        // the form's label gets filled.
        answer(add, started, name);

        click(add, R.id.ll_type);
        started = nextStarted();
        ModifyPetTypeActivity type = open(started, ModifyPetTypeActivity.class);
        clickText(type, "狗");
        click(type, R.id.tv_right_text);
        answer(add, started, type);
        assertEquals("狗", text(add, R.id.tv_type));

        click(add, R.id.ll_breed);
        started = nextStarted();
        // Picking 狗 makes the form send `petTypeId` 2, so the breed screen lists dog breeds and 柯基
        // can be found.
        assertEquals(2, started.getIntExtra("petTypeId", 0));
        PetBreedActivity breed = open(started, PetBreedActivity.class);
        clickText(breed, "柯基");
        click(breed, R.id.tv_right_text);
        answer(add, started, breed);
        assertEquals("柯基", text(add, R.id.tv_breed));

        click(add, R.id.ll_data);
        // Each dialog is confirmed with its preselected value, so the birthday and home date both
        // come out as today.
        inDialog("确定");
        click(add, R.id.ll_home_time);
        inDialog("确定");
        click(add, R.id.ll_sex);
        inDialog("确定");
        ((EditText) add.findViewById(R.id.et_weight)).setText("8");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(add, R.id.tv_data));

        // On this screen `tv_delete_pet` saves the pet; the success page it starts carries the new
        // `petId`, which is used to fetch the stored record.
        click(add, R.id.tv_delete_pet);
        Intent success = nextStarted();
        assertEquals(PetSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("保存成功", toast());
        JSONObject pet = pet(success.getStringExtra("petId"));
        assertEquals(me, pet.getString("userId"));
        assertEquals("团子", pet.getString("petName"));
        assertEquals(2, pet.getIntValue("petTypeId"));
        assertEquals("柯基", pet.getString("breedName"));
        assertEquals(add.headUrl, pet.getString("portrait"));
        assertEquals(today, pet.getString("birthday"));
        assertEquals("8", pet.getString("weight"));
        // Gender is expected to be 2 when the sex label reads MM, otherwise 1.
        assertEquals(text(add, R.id.tv_sex).equals("MM") ? 2 : 1, pet.getIntValue("gender"));
        assertTrue(add.isFinishing());
    }

    /** Edit and delete of a pet opened from the pet list (type "1" with its bean). */
    @Test
    public void editAndDeletePet() throws Exception {
        signIn("13800001002");
        String id = addPet("花花");
        // The stored pet is converted to JSON and back into the bean the list screen would pass,
        // so the edit form is filled as it would be from the list.
        PetListBean.BodyBean bean = JSONObject.parseObject(pet(id).toJSONString(), PetListBean.BodyBean.class);

        AddPetActivity edit = start(AddPetActivity.class, screen("1").putExtra("bodyBean", bean));
        assertEquals("花花", text(edit, R.id.tv_nick_name));
        assertEquals("暹罗猫", text(edit, R.id.tv_breed));
        assertEquals("MM", text(edit, R.id.tv_sex));
        ((EditText) edit.findViewById(R.id.et_height)).setText("30");
        click(edit, R.id.tv_delete_pet);
        waitFor(edit::isFinishing);
        // Only height was changed, so the breed read back must still be the original one.
        assertEquals("30", pet(id).getString("height"));
        assertEquals("暹罗猫", pet(id).getString("breedName"));

        AddPetActivity del = start(AddPetActivity.class, screen("1").putExtra("bodyBean", bean));
        click(del, R.id.tv_right_text);
        inDialog("删除");
        waitFor(del::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(post("/pet/getById", null, "id", id).getJSONObject("body"));
    }

    /** Rules: the checks before saving, in the code's order, and when a pet can't be deleted. */
    @Test
    public void saveAndDeleteChecks() throws Exception {
        signIn("13800001003");
        AddPetActivity add = start(AddPetActivity.class, screen("1"));
        click(add, R.id.tv_delete_pet);
        assertEquals("请上传宠物头像", toast());
        // Setting `headUrl` directly passes the photo check without an upload.
        add.headUrl = "http://127.0.0.1:8083/file/static/pet.png";
        click(add, R.id.tv_delete_pet);
        assertEquals("请填写宠物昵称", toast());
        set(add, R.id.tv_nick_name, "小黑");
        click(add, R.id.tv_delete_pet);
        assertEquals("请选择宠物类型", toast());
        click(add, R.id.ll_breed);
        // The breed screen will not open until a type is chosen; it shows this message instead.
        assertEquals("请先选择宠物类型", toast());
        set(add, R.id.tv_type, "猫");
        click(add, R.id.tv_delete_pet);
        assertEquals("请选择宠物品种", toast());
        // The breed check looks at the "petName" preference, not the breed label, so a value
        // stored there gets past it.
        SPUtils.getInstance().put("petName", "蓝猫");
        click(add, R.id.tv_delete_pet);
        assertEquals("请选择出生日期", toast());
        set(add, R.id.tv_data, "2021-05-06");
        click(add, R.id.tv_delete_pet);
        assertEquals("请选择入户时间", toast());
        set(add, R.id.tv_nick_name, "小黑\uD83D\uDE00");
        click(add, R.id.tv_delete_pet);
        assertEquals("暂不支持表情输入", toast());

        click(add, R.id.tv_right_text);
        // A pet with no stored record cannot be deleted.
        assertEquals("该宠物还没有被添加，不能删除", toast());
        PetListBean.BodyBean bound = JSONObject.parseObject(pet(addPet("阿黄")).toJSONString(), PetListBean.BodyBean.class);
        // Setting a `nodeId` makes the stored pet count as bound to a device, and deletion is
        // refused.
        bound.setNodeId("8600001");
        AddPetActivity del = start(AddPetActivity.class, screen("1").putExtra("bodyBean", bound));
        click(del, R.id.tv_right_text);
        assertEquals("请先解除设备绑定", toast());
    }

    /** Rules: empty nickname, the first type preselected, no breed chosen (no result), breed search. */
    @Test
    public void nicknameTypeAndBreedScreens() throws Exception {
        signIn("13800001004");
        ModifyPetNameActivity name = start(ModifyPetNameActivity.class);
        click(name, R.id.tv_right_text);
        assertEquals("宠物昵称不能为空", toast());
        // With an empty nickname the screen shows a message and does not finish.
        assertFalse(name.isFinishing());

        ModifyPetTypeActivity type = start(ModifyPetTypeActivity.class);
        waitFor(() -> rows(type, R.id.rv_pet_type) == 3);
        click(type, R.id.tv_right_text);
        // With nothing tapped, confirming returns the first of the three types, 猫 with id 1, under
        // result code 104.
        assertEquals(104, shadowOf(type).getResultCode());
        assertEquals("猫", shadowOf(type).getResultIntent().getStringExtra("type"));
        assertEquals(1, shadowOf(type).getResultIntent().getIntExtra("petId", 0));

        SPUtils.getInstance().put("petName", "");
        PetBreedActivity breed = start(PetBreedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetBreedActivity.class).putExtra("petTypeId", 1));
        waitFor(() -> rows(breed, R.id.rv) > 5);
        click(breed, R.id.tv_right_text);
        assertFalse(breed.isFinishing());
        ((EditText) breed.findViewById(R.id.et_search)).setText("短毛");
        // The search filters the list on every text change; "短毛" leaves two rows.
        assertEquals(2, rows(breed, R.id.rv));
        clickText(breed, "美国短毛猫");
        click(breed, R.id.tv_right_text);
        assertEquals(105, shadowOf(breed).getResultCode());
        assertEquals("美国短毛猫", shadowOf(breed).getResultIntent().getStringExtra("petName"));
        // The breed screen returns result code 105, with the breed id as a string rather than an
        // int.
        assertEquals("3", shadowOf(breed).getResultIntent().getStringExtra("petId"));
    }
}

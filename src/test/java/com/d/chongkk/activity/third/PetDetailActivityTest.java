/*
 * Signs up an owner and saves a cat with full measurements through the server. It then signs in as
 * another user, opens the owner's page and follows the pet-detail link. The detail screen is
 * started from the intent that click produced, and each field's text is checked.
 */
package com.d.chongkk.activity.third;

import android.content.Intent;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.SpConfig;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.second.UserHomePagerActivityTest;
import com.d.chongkk.utils.SPUtils;

import org.junit.Test;

import static com.d.chongkk.activity.second.UserHomePagerActivityTest.text;
import static org.junit.Assert.assertEquals;

/** A user's pet detail, opened from the user's home page. */
public class PetDetailActivityTest extends AppTest {

    @Test
    public void showsPetFromUserPage() throws Exception {
        String owner = signIn("13900000801");
        // The token is the owner's because signIn just ran, so the pet is saved under the owner.
        post("/pet/save", SPUtils.getInstance().getString(SpConfig.TOKEN), "petName", "咪咪", "petTypeId", "1", "breedName", "英短",
                "gender", "4", "birthday", "2024-05-01", "weight", "4.5", "height", "25", "bodyLength", "40");
        signIn("13900000802");
        // open waits for a pet name, which the save above guarantees.
        UserHomePagerActivity page = UserHomePagerActivityTest.open(owner);
        UserHomePagerActivityTest.click(page, R.id.tv_pet_detail);
        Intent next = nextStarted();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());

        PetDetailActivity screen = start(PetDetailActivity.class, next);
        // The detail data loads asynchronously, so tv_name is awaited before any field is read.
        waitFor(() -> text(screen, R.id.tv_name).length() > 0);
        assertEquals("咪咪", text(screen, R.id.tv_title));
        // Types and codes are rendered as text: petTypeId "1" as 猫 and gender "4" as 绝育MM. Weight
        // gets a kg suffix, and height and body length get cm, for example 4.5 becomes 4.5kg.
        assertEquals("猫", text(screen, R.id.tv_type));
        assertEquals("英短", text(screen, R.id.tv_breed));
        assertEquals("绝育MM", text(screen, R.id.tv_sex));
        assertEquals("2024-05-01", text(screen, R.id.tv_birthday));
        assertEquals("4.5kg", text(screen, R.id.tv_weight));
        assertEquals("25cm", text(screen, R.id.tv_jian_height));
        assertEquals("40cm", text(screen, R.id.tv_body_lenght));
    }
}

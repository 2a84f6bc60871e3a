package com.d.chongkk.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.d.chongkk.bean.MyContacts;

import java.util.ArrayList;

/**
 * Reads the phone book (needs READ_CONTACTS).
 */
public class ContactUtils {

    private ContactUtils() {
    }

    /**
     * Every contact phone number with its contact name; numbers lose spaces and dashes. Empty
     * when the phone book cannot be read.
     */
    public static ArrayList<MyContacts> getAllContacts(Context context) {
        ArrayList<MyContacts> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                phone = phone.replace(" ", "").replace("-", "");
                if (phone.startsWith("+86")) {
                    phone = phone.substring(3);
                }
                MyContacts contact = new MyContacts();
                contact.setName(name);
                contact.setPhone(phone);
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            LogUtils.i("no permission to read contacts: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}

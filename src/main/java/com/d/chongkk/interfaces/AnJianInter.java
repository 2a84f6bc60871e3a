/*
 * Declares one callback, TextClick, whose only argument is an item position.
 */
package com.d.chongkk.interfaces;

public interface AnJianInter {
    void TextClick(int position);
}

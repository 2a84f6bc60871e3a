/*
 * Declares one callback, TextClick, whose only argument is an image URL string.
 */
package com.d.chongkk.interfaces;

public interface ImageUrlInter {
    void TextClick(String ImageUrl);
}

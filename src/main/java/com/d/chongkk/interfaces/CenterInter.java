/*
 * Declares one callback, CenterClick, whose only argument is an item position.
 */
package com.d.chongkk.interfaces;

public interface CenterInter {
    void CenterClick(int position);
}

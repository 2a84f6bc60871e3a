/*
 * Declares one callback that receives a position, a device-name string and an int.
 */
package com.d.chongkk.interfaces;

public interface DeviceInter {
    void DeviceItem(int position, String devieName, int i);
}

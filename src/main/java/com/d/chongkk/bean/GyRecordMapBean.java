/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.d.chongkk.bean;

public class GyRecordMapBean {
}

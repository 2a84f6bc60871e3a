package com.d.chongkk.bean;

public class QueryGiveDetailBean {
    public static class BodyBean {
    }
}

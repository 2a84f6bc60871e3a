package com.d.chongkk.bean;

/** The comments of a charity knowledge article: the same page of comments as a dynamic's. */
public class GyKnowCommentBean extends CommentListBean {
}

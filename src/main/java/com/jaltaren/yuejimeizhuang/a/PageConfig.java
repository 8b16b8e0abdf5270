/*
 * Carries one article list entry: ids, cover image and size, summary, author details, view and
 * comment counts, creation time and links, each stored exactly as passed to its setter. No field
 * is validated, defaulted or converted, so values arrive in whatever form the code that fills them
 * chooses. The counts and the creation time are strings, so no numeric or date rules apply here.
 */
package com.jaltaren.yuejimeizhuang.a;

/**
 * 文章列表的一项
 */
public final class PageConfig {

	/* 文章ID */
	private String articleId;

	/* 作者ID */
	private String authorId;

	/* 封面宽度 */
	private int width;

	/* 封面高度 */
	private int height;

	/* 摘要 */
	private String summary;

	/* 作者头像 */
	private String authorPhoto;

	/* 浏览数 */
	private String viewCount;

	/* 评论数 */
	private String commentCount;

	/* 作者昵称 */
	private String nick;

	/* 封面图片 */
	private String cover;

	/* 发布时间 */
	private String createTime;

	/* 详情链接 */
	private String articleDetailLink;

	/* 达人主页 */
	private String talentHome;

	/* 标题 */
	private String title;

	public final String getArticleId() {
		return articleId;
	}

	/**
	 * Stored unchecked; interpreting zero or negative values is left to whatever reads this
	 * article.
	 */
	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public final String getAuthorId() {
		return authorId;
	}

	/**
	 * Not clamped; a negative height is kept as given.
	 */
	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getCover() {
		return cover;
	}

	public final void setCover(String cover) {
		this.cover = cover;
	}

	public final String getSummary() {
		return summary;
	}

	/**
	 * Kept as plain text, so no date parsing or time zone handling happens in this class.
	 */
	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns the raw stored width, so a caller deriving an aspect ratio has to deal with zero
	 * itself.
	 */
	public final int getWidth() {
		return width;
	}

	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * Returns the raw stored height, which together with the width gives the cover's aspect ratio.
	 */
	public final int getHeight() {
		return height;
	}

	public final void setNick(String nick) {
		this.nick = nick;
	}

	public final void setAuthorPhoto(String authorPhoto) {
		this.authorPhoto = authorPhoto;
	}

	/**
	 * Stored as a string rather than a number, so no range check or overflow can occur here.
	 */
	public final void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public final void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public final void setTalentHome(String talentHome) {
		this.talentHome = talentHome;
	}

	public final void setArticleDetailLink(String articleDetailLink) {
		this.articleDetailLink = articleDetailLink;
	}
}

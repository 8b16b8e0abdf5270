package com.jaltaren.yuejimeizhuang.a;

/**
 * 请求配置
 */
public final class PageConfig {

	/* 主机IP地址 */
	private String host;

	/* 访问路径 */
	private String path;

	/* 访问时间限制 */
	private int timeoutMs;

	/* 尝试重连次数 */
	private int retryCount;

	/* 主题 */
	private String theme;

	/* 应用key */
	private String appKey;

	/* 分发渠道 */
	private String channel;

	/* 设备ID */
	private String deviceId;

	/* 版本 */
	private String version;

	/* 地区 */
	private String region;

	/* 语言信息 */
	private String locale;

	/* 用户代理 */
	private String userAgent;

	/* 会话ID */
	private String sessionId;

	/* 授权 */
	private String token;

	/**
	 * No setter validates its input, so null strings and zero or negative numbers are stored
	 * exactly as given.
	 */
	public final String getHost() {
		return host;
	}

	/**
	 * Stored unchecked; interpreting zero or negative values is left to whatever reads this
	 * config.
	 */
	public final void setTimeoutMs(int timeoutMs) {
		this.timeoutMs = timeoutMs;
	}

	public final void setHost(String host) {
		this.host = host;
	}

	public final String getPath() {
		return path;
	}

	/**
	 * Not clamped; a negative count is kept as given.
	 */
	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getToken() {
		return token;
	}

	/**
	 * Authorization value is held as a plain String and returned unchanged by getToken.
	 */
	public final void setToken(String token) {
		this.token = token;
	}

	public final String getRegion() {
		return region;
	}

	public final void setRegion(String region) {
		this.region = region;
	}

	public final String getTheme() {
		return theme;
	}

	public final void setLocale(String locale) {
		this.locale = locale;
	}

	public final int getTimeoutMs() {
		return timeoutMs;
	}

	public final void setTheme(String theme) {
		this.theme = theme;
	}

	public final int getRetryCount() {
		return retryCount;
	}

	public final void setVersion(String version) {
		this.version = version;
	}

	public final void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public final void setChannel(String channel) {
		this.channel = channel;
	}

	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
}

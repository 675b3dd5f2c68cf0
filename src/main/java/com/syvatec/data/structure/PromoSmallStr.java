package com.syvatec.data.structure;

/**
 * One promoted app from assets/data.txt: its package, its name and the name of its icon drawable.
 */
public class PromoSmallStr {

	private String pkgName;
	private String appName;
	private String image;

	/**
	 * Values are set only here and there are no setters, so an entry never changes.
	 */
	public PromoSmallStr(String pkgName, String appName, String image) {
		this.pkgName = pkgName;
		this.appName = appName;
		this.image = image;
	}

	public String getPkgName() {
		return pkgName;
	}

	public String getAppName() {
		return appName;
	}

	public String getImage() {
		return image;
	}
}

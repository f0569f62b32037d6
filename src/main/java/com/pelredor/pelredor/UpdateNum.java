package com.pelredor.pelredor;

/**
 * Process-wide static holder; values reset to null and 0 when the process restarts.
 */
class UpdateNum {
	static String version;
	/**
	 * Starts at 0 until setPointTotal is called.
	 */
	static int pointTotal;

	
	
	/**
	 * 版本号
	 * 
	 * @return 返回当前 version 值
	 */
	public static String getVersion() {
		return version;
	}

	/**
	 * 版本号
	 * 
	 * @param version
	 *            设置 version 值为参数传递进来的值
	 */
	public static void setVersion(String version) {
		UpdateNum.version = version;
	}

	/**
	 * 总刀解点
	 * 
	 * @return 返回当前 pointTotal 值
	 */
	public static int getPointTotal() {
		return pointTotal;
	}

	/**
	 * 总刀解点
	 * 
	 * @param pointTotal
	 *            设置 pointTotal 值为参数传递进来的值
	 */
	public static void setPointTotal(int pointTotal) {
		UpdateNum.pointTotal = pointTotal;
	}

}

/*
 * Static network helpers: a connectivity check, and a blocking form POST made with Apache
 * HttpClient.
 */
package com.pelredor.pelredor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class NetworkUtils {

	/**
	 * Timeouts in milliseconds: 10 seconds to connect and 60 seconds of socket inactivity while
	 * reading.
	 */
	private static final int CONNECT_TIME_OUT = 10 * 1000;
	private static final int SOTIME_OUT = 60 * 1000;

	/**
	 * Returns true only when an active network exists and reports connected; with no active
	 * network it returns false.
	 */
	public static boolean checkNetworkConnection(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
		if (activeInfo != null && activeInfo.isConnected())
			return true;
		return false;
	}

	/**
	 * Builds a new client on every call, with both timeouts applied through its parameters.
	 */
	public static HttpClient getHttpClict() {
		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIME_OUT);

		HttpConnectionParams.setSoTimeout(httpParams, SOTIME_OUT);
		return httpClient;
	}

	/**
	 * Sends nvps URL-encoded as the body, or no body when nvps is null, and returns the response
	 * body as a string, or null when there is no entity. It blocks the calling thread for up to
	 * the timeouts. Each call shuts down its own client's connection manager after reading, or when
	 * the request fails, so no connection is reused.
	 */
	public static String excutePostMethod(String url, List<NameValuePair> nvps)
			throws ClientProtocolException, IOException {
		String result = null;
		HttpClient httpClient = getHttpClict();
		HttpPost httpPost = new HttpPost(url);
		if (nvps != null) {
			UrlEncodedFormEntity inputEntity = new UrlEncodedFormEntity(nvps, "UTF-8");
			httpPost.setEntity(inputEntity);

		}
		try {
			HttpResponse response = httpClient.execute(httpPost);
			if (response != null) {
				HttpEntity resultEntity = response.getEntity();
				if (resultEntity != null) {
					result = EntityUtils.toString(resultEntity);
				}
			}
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}
}

package com.fenvelor.android.golttona.engin.download_data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.android.utils.StringUtils.CStringArray;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * サーバとの電文(TAB区切りの項目配列)をやり取りするクラス
 * Request: POST text/plain UTF-8, the fields joined by TAB. Reply: the line "G001", then the
 * response fields joined by TAB on one line.
 */
public class CTrn extends CStringArray {
	private static final String RECV_DATA = "G001";
	private static final int TIMEOUT = 10000;

	/**
	 * "" after a successful exchange, otherwise the error text.
	 */
	public String sError = "";

	private Context moCon = null;

	public CTrn(Context con) {
		moCon = con;
	}

	/**
	 * One synchronous exchange; call it off the main thread. On success the field array holds the
	 * reply's fields. It never throws: any failure is reported through sError.
	 */
	public void DataReader(String sUrl) {
		sError = "";
		HttpURLConnection con = null;
		try {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < getCount(); i++) {
				if (i != 0) sb.append('\t');
				sb.append(getData(i));
			}
			byte[] body = sb.toString().getBytes(StandardCharsets.UTF_8);

			con = (HttpURLConnection) new URL(sUrl).openConnection();
			con.setConnectTimeout(TIMEOUT);
			con.setReadTimeout(TIMEOUT);
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
			con.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = con.getOutputStream()) {
				out.write(body);
			}
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				sError = "HTTP error " + con.getResponseCode();
				return;
			}
			String sHead;
			String sData;
			try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
				sHead = in.readLine();
				sData = in.readLine();
			}
			if (sHead == null || !sHead.trim().equals(RECV_DATA)) {
				sError = "Invalid server response.";
				return;
			}
			// split with -1 keeps trailing empty fields, so getCount matches the sent count.
			String[] asData = (sData == null ? "" : sData).split("\t", -1);
			setBuff("");
			for (int i = 0; i < asData.length; i++) {
				setData(i, asData[i]);
			}
		} catch (Exception e) {
			LogUtils.Message("DataReader : " + sUrl, e);
			sError = e.toString();
		} finally {
			if (con != null) con.disconnect();
		}
	}

	/**
	 * 端末(インストール)IDを取得します。A random UUID made on first use and kept in preferences.
	 */
	public String getPhoneId() {
		SharedPreferences pref = moCon.getSharedPreferences(CTrn.class.getName(), Context.MODE_PRIVATE);
		String sId = pref.getString("PhoneId", "");
		if (sId.length() == 0) {
			sId = UUID.randomUUID().toString();
			pref.edit().putString("PhoneId", sId).apply();
		}
		return sId;
	}

	/**
	 * Makes sure the install id exists; the field array is left as it is.
	 */
	public void setPhoneId() {
		getPhoneId();
	}

	/**
	 * The protocol carries no user id; the field array is left as it is.
	 */
	public void setUserId() {
	}
}

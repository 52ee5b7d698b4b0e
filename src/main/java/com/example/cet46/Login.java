/*
 * Sends the student's name and number to a score server as a GET request and treats any body other
 * than "0" as a successful login. It then copies the JSON body into the shared Student singleton.
 * checkLogin must run before setStudent, because setStudent parses the jsondata field that
 * checkLogin fills.
 */
package com.example.cet46;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Login {
	
	//获取学生信息实例
	private Student student = Student.getInstance();
	//服务器地址
	private String Url= System.getProperty("cet46.url", "http://score-server.example/cet46/cet46.php");
	
	/**
	 * Holds the last response body between checkLogin and setStudent.
	 */
	private String jsondata;

	//利用HttpClient GET方法连接服务器
	public String httpClientConnection(String name, String number) throws IOException {
		String data = null;
		
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet request = new HttpGet(Url + "?name=" + encode(name) + "&number="
				+ encode(number));
		try {
			// BasicResponseHandler returns the body as a string and throws HttpResponseException
			// when the status is 300 or higher.
			data = httpClient.execute(request, new BasicResponseHandler());
		} finally {
			// This is in finally so that the connections are released even when execute throws.
			httpClient.getConnectionManager().shutdown();
		}
		return data;
	}
	
	//对请求参数进行URL编码
	private static String encode(String value) {
		if (value == null) {
			// A null argument is sent as the literal text "null" instead of failing.
			return "null";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	
	//如果返回的数据不是"0"则登录
	public boolean checkLogin(String name, String number) throws IOException {
		boolean status = false;
		jsondata = httpClientConnection(name, number);
		if (jsondata != null && !jsondata.equals("0")) {
			status = true;
		}
		return status;
	}
	
	//把json数据写入学生信息类
	public void setStudent() throws JSONException {
		// getString throws JSONException if any of the six keys is missing.
		JSONObject jsonObject = new JSONObject(jsondata);
		String name = jsonObject.getString("name");
		String school = jsonObject.getString("school");
		String total = jsonObject.getString("total");
		String listening = jsonObject.getString("listening");
		String write = jsonObject.getString("write");
		String read = jsonObject.getString("read");
		//写入学生信息类
		student.setName(name);
		student.setSchool(school);
		student.setListen(listening);
		student.setRead(read);
		student.setTotal(total);
		student.setWrite(write);
	}
	
}

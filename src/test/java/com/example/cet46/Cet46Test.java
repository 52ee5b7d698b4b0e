/*
 * Robolectric tests drive the login screen against a PHP built-in server. The server is started
 * once per class, serves the stubs directory, and its script URL goes into the cet46.url system
 * property. query types a number and name, clicks login, then returns either the latest toast or
 * MainActivity's six field values.
 */
package com.example.cet46;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.ServerSocket;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

@RunWith(RobolectricTestRunner.class)
public class Cet46Test {
	private static Process server;
	private static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		// Binding port 0 makes the OS pick a free port. The socket closes before php binds it.
		try (ServerSocket s = new ServerSocket(0)) {
			url = "127.0.0.1:" + s.getLocalPort();
		}
		server = new ProcessBuilder("php", "-S", url, "-t", "stubs").redirectErrorStream(true).start();
		server.getInputStream().read(); //开始监听后才有输出
		// url now holds the full script URL, which wrongEmptyOrNoAnswerStays swaps and restores.
		System.setProperty("cet46.url", url = "http://" + url + "/cet46/cet46.php");
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	//在登录界面查询: 成绩界面的值, 或留在登录界面的提示
	private String query(String number, String name) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.sno)).setText(number);
		((EditText) login.findViewById(R.id.pwd)).setText(name);
		login.findViewById(R.id.btnlogin).performClick();
		// A null intent means login never navigated, so the result is the toast text.
		Intent next = shadowOf(login).getNextStartedActivity();
		if (next == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		// MainActivity is built from the captured intent, as the real navigation would start it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		String shown = "";
		// Each value is followed by a space, hence the trailing space in expected strings.
		for (int id : new int[] { R.id.name, R.id.school, R.id.total, R.id.listening, R.id.write, R.id.read }) {
			shown += ((EditText) main.findViewById(id)).getText() + " ";
		}
		return shown;
	}

	@Test
	public void eachStudentGetsOwnScores() {
		assertEquals("张三 武汉大学 520 180 150 190 ", query("420150121100101", "张三"));
		assertEquals("李四 华中科技大学 463 151 142 170 ", query("420150121100102", "李四"));
	}

	@Test
	public void wrongEmptyOrNoAnswerStays() {
		String message = "准考证号或姓名错误";
		assertEquals(message, query("420150121100101", "李四"));
		assertEquals(message, query("", ""));
		// none.php makes the request fail, exercising the connection-failure toast.
		System.setProperty("cet46.url", url.replace("cet46.php", "none.php"));
		assertEquals("连接服务器失败", query("420150121100101", "张三"));
		System.setProperty("cet46.url", url);
	}

	@Test
	public void backKeyOpensLogin() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back on the main screen must start LoginActivity and finish the main screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}

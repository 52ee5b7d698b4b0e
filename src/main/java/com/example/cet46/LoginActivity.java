/*
 * Login screen: clicking the button passes the two text fields to Login.checkLogin. On success it
 * calls setStudent, opens MainActivity and finishes itself. An IOException shows a
 * connection-failure toast. A JSONException or a false result both end in the same
 * wrong-number-or-name toast.
 */
package com.example.cet46;

import java.io.IOException;

import org.json.JSONException;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.EditText;
import android.widget.Toast;

public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Login在主线程里联网
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		setContentView(R.layout.activity_login);

		EditText sno = findViewById(R.id.sno);
		EditText pwd = findViewById(R.id.pwd);
		findViewById(R.id.btnlogin).setOnClickListener(v -> {
			Login login = new Login();
			try {
				// The arguments go in the order pwd field first, then sno field.
				if (login.checkLogin(pwd.getText().toString(), sno.getText().toString())) {
					login.setStudent();
					startActivity(new Intent(this, MainActivity.class));
					finish();
					return;
				}
			} catch (IOException e) {
				Toast.makeText(this, "连接服务器失败", Toast.LENGTH_SHORT).show();
				return;
			} catch (JSONException e) {
				// The exception is only logged, and control falls through to the
				// wrong-number-or-name toast below.
				e.printStackTrace();
			}
			Toast.makeText(this, "准考证号或姓名错误", Toast.LENGTH_SHORT).show();
		});
	}
}

/*
 * Shows the six score fields of the Student singleton, which Login.setStudent fills, in read-out
 * text boxes. Pressing Back opens LoginActivity and closes this screen.
 */
package com.example.cet46;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

public class MainActivity extends Activity {
	private Student student = Student.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		EditText name = findViewById(R.id.name);
		EditText school = findViewById(R.id.school);
		EditText total = findViewById(R.id.total);
		EditText listen = findViewById(R.id.listening);
		EditText write = findViewById(R.id.write);
		EditText read = findViewById(R.id.read);

		name.setText(student.getName());
		school.setText(student.getSchool());
		total.setText(student.getTotal());
		listen.setText(student.getListen());
		write.setText(student.getWrite());
		read.setText(student.getRead());
	}

	//当按下返回键时
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		//当keyCode = back
		if(keyCode == KeyEvent.KEYCODE_BACK){
			//跳转到登录界面
			startActivity(new Intent(this,LoginActivity.class));
			// Finishing here removes this screen, so it is not left behind the new login screen.
			finish();
		}	
		return super.onKeyDown(keyCode,event);
	}

}

// Stand-in for the bank-card payment SDK's pay screen (cn.alrovan.pppayment.BankcardPayAct):
// only what PasswordKeyboard and KeyClickListener use.
package cn.alrovan.pppayment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.alrovan.pppayment.global.Tools;
import cn.alrovan.pppayment.keyboard.PasswordKeyboard;

/**
 * Bank-card pay screen: a password field and the password keypad below it, bound on create.
 */
public class BankcardPayAct extends Activity {
	public View keyboardLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Tools.getResId(this, "zsht_bankcard_pay", 2));
		keyboardLayout = findViewById(Tools.getResId(this, "zsht_ll_keyboard", 1));
		PasswordKeyboard keyboard = new PasswordKeyboard(this, new Tools());
		keyboard.bind(findViewById(Tools.getResId(this, "zsht_tv_password", 1)));
	}
}

/*
 * Handles taps on the password keyboard grid by reading each item's "key" value and editing the
 * owning PasswordKeyboard's entries, buffer and display. Digits are added while fewer than six
 * entries exist, Del removes the last one, and 完成 hides the activity's keyboard layout.
 */
package cn.alrovan.pppayment.keyboard;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class KeyClickListener implements AdapterView.OnItemClickListener {
	final PasswordKeyboard keyboard;
	KeyClickListener(PasswordKeyboard keyboard){
		this.keyboard = keyboard;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		String key = ((Map<String,Object>)parent.getItemAtPosition(position)).get("key").toString();
		if(key.equals("Del")){
			int size = keyboard.display.getText().length();
			if(size>0){
				char[]b= keyboard.display.getText().toString().toCharArray();
				if(keyboard.entries.size()>1){
					keyboard.entries.remove(keyboard.entries.size()-1);		
					// The buffer is zeroed and then refilled from the entries that remain, so it
					// holds only the digits still kept.
					System.arraycopy(new byte[6], 0, keyboard.buffer, 0, 6);
					System.arraycopy(keyboard.collectBytes(), 0, keyboard.buffer, 0, keyboard.collectBytes().length);
					// Each digit shows as the two characters " •", so cutting the last two
					// characters removes one dot; for example, 6 characters become 4.
					keyboard.display.setText(b, 0, size-2);
				}else{
					if(keyboard.entries.size()==1){
						keyboard.entries.clear();
						keyboard.display.setText("");
					}
				}
			}
		}else if(key.equals("完成")){
			keyboard.activity.keyboardLayout.setVisibility(View.GONE);
		}else{
			if(keyboard.entries.size()<6){
				int index=keyboard.entries.size();
				if(index == 0){
					// The buffer is zeroed only for the first digit, so later digits are written
					// over the bytes left by earlier ones.
					System.arraycopy(new byte[6], 0, keyboard.buffer, index, 6);
				}
				System.arraycopy(key.getBytes(), 0, keyboard.buffer, index, key.getBytes().length);
				byte[] encrypted = keyboard.tools.encrypt(keyboard.buffer, 1);
				System.arraycopy(encrypted, 0, keyboard.buffer, index, encrypted.length);
				keyboard.entries.add(encrypted);
				keyboard.display.append(" •");
			}
		}
	}
	
}

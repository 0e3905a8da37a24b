/*
 * Builds a shuffled numeric keypad on a GridView and stores the user's password as one encrypted
 * byte array per digit. bind must run before any tap, because it sets the display and registers
 * KeyClickListener, which reads and writes entries, buffer and display directly. collectBytes
 * joins the stored entries for the caller and for the listener's delete step.
 */
package cn.alrovan.pppayment.keyboard;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.alrovan.pppayment.BankcardPayAct;
import cn.alrovan.pppayment.global.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

public  class PasswordKeyboard {
	private boolean initialized=false;
	public AdapterView.OnItemClickListener itemClickListener = new KeyClickListener(this);
	private GridView gridView;
	// 缓存用户输入的每一位加密后的密码
	public Vector entries;
	BankcardPayAct activity;
	TextView display;
	Tools tools;
	/**
	 * Six-byte working area handed to tools.encrypt for each digit; its size matches the six-entry
	 * limit the listener keeps.
	 */
	byte[] buffer;
	public   PasswordKeyboard(BankcardPayAct activity,Tools tools) {
		this.activity=activity;
		this.tools=tools;
		entries = new Vector();
		buffer = new byte[6];
	}
	
	// 生成随机排列的数字键，第6个为删除键，最后一个为完成键
	private ArrayList<Map<String, Object>> createKeyItems(){
		ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		String[] a = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		ArrayList<String> all = new ArrayList<String>();
		for(int i=0;i<10;i++){
			all.add(a[i]);
		}
		Random generator = new Random();
		int index;
		// Positions 5 and 11 hold the fixed control keys. Each of the other ten positions draws a
		// random digit, retrying until the digit is still in the pool, then removes it, so each
		// digit appears exactly once.
		for(int i=0;i<12;i++){
			Map<String,Object> item = new HashMap<String, Object>();
			if(i==5){
				item.put("key", "Del");
				items.add(item);
			}else if(i==11){
				item.put("key", "完成");
				items.add(item);
			}else{
				boolean flag = true;
				int j=0;
				while(flag){
					index = generator.nextInt(10);
					String number = String.valueOf(index);
					for(j=0;j<all.size();j++){
						if(all.get(j).equals(number)){
							item.put("key", number);
							items.add(item);
							flag = false;
							for(int k = 0; k<all.size();k++){
								if(all.get(k).equals(number)){
									all.remove(k);
									break;
								}
							}
							break;
						}
					}
				}
			}
		}
		return items;
	}
	public void bind(View view) {
		// Only the first call wires the views and the listener. Every call, including later ones,
		// builds a new adapter, so the digit order is reshuffled each time.
		if (!initialized) {
			display = (TextView)view;
			gridView = (GridView)activity.findViewById(Tools.getResId(activity,"zsht_gv_keyboard",1));
			gridView.setSelector(new ColorDrawable(0));
			gridView.setClickable(true);
			gridView.setOnItemClickListener(itemClickListener);
			initialized = true;
		}
		SimpleAdapter pwdAdapter = new SimpleAdapter(activity,
				createKeyItems(),
				Tools.getResId(activity,"zsht_griditems",2),
				new String[]{"key"}, 
				new int[]{Tools.getResId(activity,"zsht_bt_item",1)});
		gridView.setAdapter(pwdAdapter);
	}
	
	// 取用户输入的所有密码结果
	public byte[] collectBytes() {
		int size = entries.size();
		// The result has one byte per entry, with entry i copied starting at offset i; for
		// example, three entries give a three-byte array.
		byte[] bytes = new byte[size];
		for(int i = 0; i< size; i++) {
			System.arraycopy(entries.get(i), 0, bytes, i, ((byte[])entries.get(i)).length);
		}
		return bytes;
	}
}

/*
 * More menu screen. When AppState.launched is true it wires the bottom navigation buttons and
 * three rows (friends, mail, blacklist) whose row view and button share one listener instance. It
 * also sets up checkboxes for the chat box and assist settings. Each checkbox starts from the
 * current ChatSettings or AssistSettings value, then reports changes to its own listener built
 * with this activity. When launched is false the activity finishes without loading a layout.
 */
package com.evnomex.platform;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.evnomex.R;
import com.evnomex.activity.BaseActivity;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatSettings;
import com.evnomex.newfunction.AssistSettings;

public class MoreActivity extends BaseActivity {

	private Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(!AppState.launched) {
			this.finish();
		} else {
			context = this;
			setContentView(R.layout.layout_menu_more);
			
			// 添加底部菜单的跳转按钮，并初始化
			Button strikeButton = (Button)findViewById(R.id.layout_bottom_strikeid);
			strikeButton.setOnClickListener(new MoreStrikeClickListener(this));
			Button mainButton = (Button)findViewById(R.id.layout_bottom_mainid);
			mainButton.setOnClickListener(new MoreMainClickListener(this));	
			
			View friendview  = findViewById(R.id.layout_accountselect_friendsid);
			Button friendbtn = (Button)findViewById(R.id.layout_accountselect_friendsbtn);
			FriendsClickListener friendclicklistener = new FriendsClickListener(this);
			// Row and button share one listener, so tapping either opens the same screen.
			friendview.setOnClickListener(friendclicklistener);
			friendbtn.setOnClickListener(friendclicklistener);
			
			View emailview  = findViewById(R.id.layout_accountselect_emailid);
			Button emailbtn = (Button)findViewById(R.id.layout_accountselect_emailbtn);
			MailReplyClickListener mailclicklistener = new MailReplyClickListener(this);
			emailview.setOnClickListener(mailclicklistener);
			emailbtn.setOnClickListener(mailclicklistener);
			// The unread mail marker is hidden every time the screen is built.
			findViewById(R.id.layout_account_emailnoreadid).setVisibility(View.GONE);
			
			View blackview  = findViewById(R.id.layout_accountselect_blacklistid);
			Button blackbtn = (Button)findViewById(R.id.layout_accountselect_blacklistbtn);
			BlacklistClickListener blackclicklistener = new BlacklistClickListener(this);
			blackbtn.setOnClickListener(blackclicklistener);
			blackview.setOnClickListener(blackclicklistener);
			
			CheckBox chatboxMin = (CheckBox)findViewById(R.id.layout_accountselect_chatboxminsetid);
			// The checked state is set before the listener is attached, so the initial value does
			// not fire a change callback; the other checkboxes below follow the same order.
			chatboxMin.setChecked(ChatSettings.getInstance().isChatBoxMinimized());
			chatboxMin.setOnCheckedChangeListener(new ChatBoxMinCheckListener(this));
			
			// The view with id wxst is hidden, while the checkbox below is still initialised and
			// wired.
			findViewById(R.id.wxst).setVisibility(View.GONE);
			CheckBox chatWX = (CheckBox)findViewById(R.id.layout_accountselect_chatwxid);
			chatWX.setChecked(AssistSettings.wxEnabled);
			chatWX.setOnCheckedChangeListener(new WxCheckListener(this));
			CheckBox autoAttack = (CheckBox)findViewById(R.id.layout_accountselect_autoattackid);
			autoAttack.setChecked(AssistSettings.autoAttack);
			autoAttack.setOnCheckedChangeListener(new AutoAttackCheckListener(this));
			
			CheckBox autoCollect = (CheckBox)findViewById(R.id.layout_accountselect_collectid);
			autoCollect.setChecked(AssistSettings.autoCollect);
			autoCollect.setOnCheckedChangeListener(new AutoCollectCheckListener(this));
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}

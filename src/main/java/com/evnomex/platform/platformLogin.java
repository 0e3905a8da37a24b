package com.evnomex.platform;

import android.content.Intent;
import android.os.Bundle;

import com.evnomex.R;
import com.evnomex.activity.BaseActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.game.AccountInfo;
import com.evnomex.game.GameContext;
import com.evnomex.game.PlayerInfo;
import com.vellalin.appserver.MGBaseAbstract;
import com.vellalin.mgqh.VellalinQh;

/**
 * Login screen: signs in through the SDK, keeps the account and its server, and opens the main
 * screen. It stays below the main screen, since the SDK keeps it as its context.
 */
public class platformLogin extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_platform_login);
		findViewById(R.id.login_button).setOnClickListener(new LoginClickListener(this));
	}

	void startLogin() {
		MGBaseAbstract sdk = MGBaseAbstract.getInstance(VellalinQh.class, this, "YOUR_APP_ID", "YOUR_APP_KEY");
		sdk.mgLogin(this, true, new LoginResultListener(this));
	}

	/** Called with the SDK's saved account values after a successful login. */
	void onLoggedIn(Bundle values) {
		String mid = values.getString("mg_prefix_mid");
		AccountInfo.uin = mid;
		AccountInfo.accountName = values.getString("mg_prefix_username");
		AccountInfo.serverId = getResources().getInteger(R.integer.server_id);
		AccountInfo.serverIp = getString(R.string.game_server_ip);
		AccountInfo.serverPort = getResources().getInteger(R.integer.game_server_port);
		GameContext.getInstance().getAccountInfo().id = Long.parseLong(mid);
		PlayerInfo player = GameContext.getInstance().getPlayerInfo();
		player.id = Long.parseLong(mid);
		player.nickname = values.getString("mg_prefix_nickname");
		ChargeActivity.serverUrl = getString(R.string.recharge_url);
		MGBaseAbstract.getInstance(VellalinQh.class, this, "YOUR_APP_ID", "YOUR_APP_KEY")
				.mgSendCpSid(this, mid, String.valueOf(AccountInfo.serverId));
		startActivity(new Intent(this, MainActivity.class));
	}
}

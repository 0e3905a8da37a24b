/*
 * Creating the screen marks the app launched, wires both buttons, runs one sync at once and starts
 * "SyncStateTimer" to repeat it; onDestroy stops that timer by the same name. Each tick reaches
 * onTimer through TimerTickTask on DataCenter's timer thread, not on the main thread. Recharge and
 * More are started for a result, and only an OK result switches between the city and strike views.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnomex.R;
import com.evnomex.callback.TimerListener;
import com.evnomex.game.AppState;
import com.evnomex.game.GameContext;
import com.evnomex.game.TimerTickTask;
import com.evnomex.platform.ChargeActivity;
import com.evnomex.platform.MoreActivity;

/**
 * Main screen. The engine draws the real city view; this plain screen stands in for it: it keeps
 * the game state synced, opens Recharge and More, and shows the view (main or strike) they ask for.
 */
public class MainActivity extends BaseActivity implements TimerListener, View.OnClickListener {
	/**
	 * 30000 ms is 30 s, used as both delay and period, so the first timed sync comes 30 s after
	 * the one run directly in onCreate.
	 */
	static final long SYNC_PERIOD = 30000L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.launched = true;
		setContentView(R.layout.layout_main);
		findViewById(R.id.main_charge_button).setOnClickListener(this);
		findViewById(R.id.main_more_button).setOnClickListener(this);
		GameContext.getInstance().syncState();
		GameContext.getInstance().getDataCenter().startTimer("SyncStateTimer", new TimerTickTask(this),
				SYNC_PERIOD, SYNC_PERIOD);
	}

	@Override
	public void onTimer() {
		GameContext.getInstance().syncState();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, v.getId() == R.id.main_charge_button ? ChargeActivity.class
				: MoreActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// equals on the literal is false for a missing extra, so any result without "strike"
			// brings the city view back.
			boolean strike = "strike".equals(data.getStringExtra("view"));
			findViewById(R.id.main_city_view).setVisibility(strike ? View.GONE : View.VISIBLE);
			findViewById(R.id.main_strike_view).setVisibility(strike ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Stopping by the name used in onCreate cancels the task, so the timer thread no longer
		// calls onTimer on a destroyed screen.
		GameContext.getInstance().getDataCenter().stopTimer("SyncStateTimer");
		super.onDestroy();
	}
}

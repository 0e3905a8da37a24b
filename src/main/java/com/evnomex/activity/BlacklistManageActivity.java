package com.evnomex.activity;

import android.os.Bundle;

import com.evnomex.R;

/** Blacklist screen; it shows its title only. */
public class BlacklistManageActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_blacklist);
	}
}

package com.evnomex.activity;

import android.os.Bundle;

import com.evnomex.R;

/** Friends screen; it shows its title only. */
public class FriendsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_friends);
	}
}

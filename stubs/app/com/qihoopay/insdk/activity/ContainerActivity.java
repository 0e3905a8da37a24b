package com.qihoopay.insdk.activity;

import android.app.Activity;

/**
 * Stand-in for the channel SDK's screen that the login, quit and pay intents name. The stand-in
 * Matrix answers those intents itself, so this screen shows nothing.
 */
public class ContainerActivity extends Activity {
}

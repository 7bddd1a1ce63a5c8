package com.valnerio.coolermaster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valnerio.coolermaster.MyApp;

/**
 * Every activity extending this one records its creation time, in epoch milliseconds, under
 * "last_active_time".
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = MyApp.getPrefs();
        long currentTimeMillis = System.currentTimeMillis();
        // apply() writes in the background without blocking onCreate.
        pref.edit().putLong("last_active_time", currentTimeMillis).apply();
    }
}

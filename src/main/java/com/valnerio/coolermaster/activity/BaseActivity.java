package com.valnerio.coolermaster.activity;

import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnerio.coolermaster.MyApp;
import com.valnerio.coolermaster.R;
import com.valnerio.coolermaster.animation.ResultFragment;

/**
 * Every activity extending this one records its creation time, in epoch milliseconds, under
 * "last_active_time". The feature screens keep their result here and show it with showResult().
 */
public class BaseActivity extends AppCompatActivity implements ResultHost {
    /** The feature's key, also the key of its last optimization and the result page's type. */
    String analyticsKey = "";
    /** Set when the feature ran within the last three minutes. */
    boolean cached;
    LinearLayout topBar;
    ImageView backButton;
    String resultTitle = "";
    String resultSubtitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = MyApp.getPrefs();
        long currentTimeMillis = System.currentTimeMillis();
        // apply() writes in the background without blocking onCreate.
        pref.edit().putLong("last_active_time", currentTimeMillis).apply();
    }

    public final void setCategoryLabel(String title) {
        resultTitle = title;
    }

    public final void setResultLabel(String subtitle) {
        resultSubtitle = subtitle;
    }

    /** Shows the result page in the frame container, with the top bar. */
    public final void showResult() {
        topBar.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frmContainer, new ResultFragment());
        transaction.commit();
    }

    @Override
    public final String getResultTitle() {
        return resultTitle;
    }

    @Override
    public final String getResultDescription() {
        return resultSubtitle;
    }

    @Override
    public final String getResultType() {
        return analyticsKey;
    }
}

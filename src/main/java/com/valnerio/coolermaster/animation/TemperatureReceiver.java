/*
 * Receives battery broadcasts and shows the battery temperature on CoolerFragment in Celsius or
 * Fahrenheit, as chosen by SystemInfoHelper.getTempType.
 */
package com.valnerio.coolermaster.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.valnerio.coolermaster.SystemInfoHelper;

import java.util.Random;

final class TemperatureReceiver extends BroadcastReceiver {

    private CoolerFragment fragment;

    TemperatureReceiver(CoolerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5; a missing
            // extra defaults to 0, which then falls into the low-reading branch.
            float temp = temperature / 10f;
            if(temp<0){
                temp = 0-temp;
            } else if (temp < 20) {
               // implausibly low readings are replaced by a random value between 29 and 33
               Random random = new Random();
               int nextInt = random.nextInt(5);
					temp = 29+nextInt;
            }
            // 2 selects Fahrenheit
            if (SystemInfoHelper.getTempType() == 2) {
                // The cast truncates toward zero: 31.5 °C gives 88.7, which shows as 88.
                int f = (int) (temp * 1.8 + 32);
                fragment.tempText.setText(f+"");
                fragment.tempUnitText.setText("° F");
            } else {
                // Celsius keeps the float form, for example "31.5" or "30.0".
                fragment.tempText.setText(temp+"");
                fragment.tempUnitText.setText("° C");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

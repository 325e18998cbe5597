// Stand-in for the two-factor SDK's screen host activity (SDK not served): shows the screens in its
// placeholder and hands every lifecycle call to the SDK's controller. Started with the extras the
// controller reads: "CONFIG" (a PaymentRequest), "global_session_id" and "session_id" for a
// payment, or "action" and "merchant_customer_id" for a settings screen.
package com.minkasu.android.twofa.sdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.minkasu.android.twofa.R;

import branotia.PaymentHostController;
import branotia.SdkActivityHelper;
import branotia.SdkActivityHost;
import branotia.SdkState;

public class MinkasuSDKActivity extends FragmentActivity implements SdkActivityHost {
    public SdkActivityHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branotia_sdk_activity);
        if (savedInstanceState == null) {
            SdkState.resultDelivered = false;
        }
        helper = new PaymentHostController();
        helper.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume(this);
    }

    @Override
    protected void onPause() {
        helper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        helper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        helper.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.onSaveInstanceState(outState);
    }
}

/*
 * Bridge object whose annotated methods JavaScript in a WebView can call: strings from the page
 * are posted to a LiveData for observers, and a token is stored and handed back on request.
 */
package com.ixvenex.poker;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.MutableLiveData;

public class AngularBridge {

    MutableLiveData<String> angularEventData = new MutableLiveData<>();
    /**
     * Holds the last value passed to setToken; getFromAndroid returns null until one is set.
     */
    String token;
    Context context;

    AngularBridge(Context context) {
        this.context = context;
    }

    // Does nothing.
    @JavascriptInterface
    public void share(String message) {
    }

    @JavascriptInterface
    public void receiveAngularData(String data) {
        Log.e("AngularEventName", data.toString());
        // Uses postValue rather than setValue because JavaScript bridge calls do not arrive on the
        // main thread.
        angularEventData.postValue(data);
        Log.e("Event", angularEventData.toString());
    }

    @JavascriptInterface
    public String getFromAndroid() {
        return token;
    }

    @JavascriptInterface
    public void setToken(String token) {
        this.token = token;
    }
}

// Stand-in for the push SDK's registration receiver, which can't be had here: it hands each broadcast on.
package com.arellomobile.android.push.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class RegisterBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) { onRegisterActionReceive(context, intent); }

    protected abstract void onRegisterActionReceive(Context context, Intent intent);
}

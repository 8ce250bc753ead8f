/*
 * Receiver for the daily alarm. It keeps the context in a public field, opens a database with the
 * false flag, and starts NotifyPostTask with itself, an empty list and that database; any
 * exception from starting the task is ignored.
 */
package com.priririo.englishessay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.essay.EssayDatabase;

import app.listener.NotifyPostTask;

import java.util.ArrayList;

import model.EssayItem;

public class MyReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        EssayDatabase database = new EssayDatabase(context, false);
        ArrayList<EssayItem> essays = new ArrayList<>();

        try {
            new NotifyPostTask(this,essays,database).execute();
        }
        catch (Exception e) {
        }

    }
}

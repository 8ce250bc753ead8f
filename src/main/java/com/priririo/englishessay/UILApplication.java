/*
 * Application object holding one shared EssayDatabase, set by LogoActivity and read by
 * BaseActivity.
 */
package com.priririo.englishessay;

import android.app.Application;

import app.essay.EssayDatabase;

public class UILApplication extends Application{
    public EssayDatabase essayDatabase;

    @Override
    public void onCreate() {
        super.onCreate();

    }
}

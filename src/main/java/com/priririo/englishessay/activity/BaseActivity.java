/*
 * Common behaviour for the app's screens. It takes the shared EssayDatabase from the application
 * in onCreate, plays looping background music from an asset while the screen is in front, plays
 * one-shot sound effects from assets, and reads or writes private app files as text. Because music
 * starts in onResume and stops in onPause, each resume builds a fresh background player.
 */
package com.priririo.englishessay.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.essay.EssayDatabase;
import settings.SoundSettings;

import com.priririo.englishessay.UILApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class BaseActivity extends AppCompatActivity {

    public MediaPlayer effectPlayer;
    public MediaPlayer backgroundPlayer;
    public EssayDatabase essayDatabase;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application field is assigned only by LogoActivity, so it is null here if that
        // screen has not run in this process.
        essayDatabase = ((UILApplication)getApplication()).essayDatabase;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Music stops on pause and restarts on resume only when SoundSettings.musicMuted is false.
        if(!SoundSettings.musicMuted){
            stopBackgroundMusic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!SoundSettings.musicMuted){
            playBackgroundMusic("backmusic.mp3");
        }
    }


    /**
     * Display.getSize needs API 13, hence the annotation; the point is filled with width and
     * height in pixels.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public Point getScreenSize() {

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
    /**
     * Each call builds a new player and overwrites effectPlayer, so several effects can overlap; a
     * missing asset or a player error is printed and ignored.
     */
    public void playEffect(String fileName) {

        try{
            effectPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd(fileName);
            effectPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            afd.close();
            effectPlayer.prepare();
            // Effects play at full volume, against 0.2 for background music.
            effectPlayer.setVolume(1.0f,1.0f);
            effectPlayer.start();
            // The completion callback releases the finished player, so each effect's player is
            // freed once it stops.
            effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mpn) {
                    mpn.release();
                }
            });
            effectPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch(Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Returns "0" when the file cannot be opened or read, and null when it exists but is empty,
     * since readLine gives null at end of stream.
     */
    public String readFirstLine(String file){
        String firstLine = "0";
        BufferedReader reader;
        try {
            FileInputStream fis = openFileInput(file);
            reader = new BufferedReader(new InputStreamReader(fis));
            firstLine = reader.readLine();
            reader.close();
        } catch (IOException e){
        }
        return firstLine;
    }
    /**
     * The player is stopped and released only while playing; a null or already released player
     * throws inside isPlaying, and the empty catch swallows that.
     */
    public void stopBackgroundMusic() {
        try{
            if(backgroundPlayer.isPlaying()){
                backgroundPlayer.stop();
                backgroundPlayer.release();
            }
        } catch(Exception ex){

        }

    }
    /**
     * Starts looping music at 0.2 volume in a new player and replaces the field, so the previous
     * player must already be stopped, as onPause does.
     */
    public void playBackgroundMusic(String fileName) {
        try{
            backgroundPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd(fileName);
            backgroundPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            afd.close();
            backgroundPlayer.prepare();
            backgroundPlayer.setVolume(0.2f,0.2f);
            backgroundPlayer.start();
            backgroundPlayer.setLooping(true);
            // Should playback complete, the released player is swapped for a new, unprepared one,
            // so later calls on the field do not hit a released object.
            backgroundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mpn) {
                    backgroundPlayer.release();
                    backgroundPlayer = new MediaPlayer();
                }
            });
            backgroundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    backgroundPlayer.start();
                }
            });
        } catch(Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * MODE_PRIVATE replaces any earlier content of the file with the given string; IO failures are
     * only printed.
     */
    public void writeFile(String content, String file) {
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(openFileOutput(file, Context.MODE_PRIVATE)));
            bufferedWriter.write(content);
            bufferedWriter.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}

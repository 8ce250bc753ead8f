/*
 * Posts the daily essay notification for MyReceiver. A background step refills the given list with
 * random essays, and the UI-thread step builds a notification whose text is the first essay's
 * title and whose tap action opens NotifyActivity. On Android O and later the notification is tied
 * to a channel that is created just before posting.
 */
package app.listener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;

import app.essay.EssayDatabase;
import model.EssayItem;
import com.priririo.englishessay.R;
import com.priririo.englishessay.activity.MyReceiver;
import com.priririo.englishessay.activity.NotifyActivity;

import java.util.ArrayList;

public class NotifyPostTask extends AsyncTask<Void, Void, Void> {

    public final MyReceiver receiver;
    public final ArrayList<EssayItem> list;
    public final EssayDatabase database;

    public NotifyPostTask(MyReceiver myReceiver, ArrayList<EssayItem> arrayList, EssayDatabase myDatabase) {
        this.receiver = myReceiver;
        this.list = arrayList;
        this.database = myDatabase;
    }

    @Override
    public Void doInBackground(Void... params) {
        list.clear();
        list.addAll(database.getRandomEssays());
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        Intent intent = new Intent(receiver.context, NotifyActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(receiver.context);
        // Adds any parent activities declared for NotifyActivity in the manifest below the target,
        // building the back stack that a tap on the notification opens.
        stackBuilder.addParentStack(NotifyActivity.class);
        stackBuilder.addNextIntent(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts, and
        // FLAG_IMMUTABLE stops others from filling in its intent.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = new Notification.Builder(receiver.context);

        // The same id goes to the builder here and to the channel created before notify below.
        String CHANNEL_ID = "123";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.setContentTitle("Today's Essay")
                .setSmallIcon(R.drawable.notelogo)
                .setLargeIcon(BitmapFactory.decodeResource(receiver.context.getResources(), R.drawable.icon))
                .setContentText(list.get(0).title)
                .setTicker("Today's Essay")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) receiver.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence CHANNEL_NAME = "Today's Poem";
            int CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, CHANNEL_IMPORTANCE);
            notificationManager.createNotificationChannel(channel);
        }
        // With the fixed id 0, each post replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0, notification);
    }
}

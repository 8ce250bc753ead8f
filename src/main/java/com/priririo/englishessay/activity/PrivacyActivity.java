/*
 * Shows a fixed privacy policy screen. onCreate sets a white action-bar title and fills the policy
 * text views with literal strings. The back key and the action-bar home item both close the
 * screen, and only the back key plays the click sound first.
 */
package com.priririo.englishessay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.priririo.englishessay.R;

public class PrivacyActivity extends BaseActivity {

    /**
     * Plays the click effect through the base activity and then calls finish itself instead of the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        playEffect("click.mp3");
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_main);
        // Passing DISPLAY_SHOW_HOME as both the value and the mask turns on that one option and
        // leaves every other display flag as it was.
        getSupportActionBar()
                .setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

        // The title is parsed from HTML so the font tag can color it white; the spaces inside the
        // tag are kept in the shown text.
        getSupportActionBar()
                .setTitle(
                        Html.fromHtml("<font color=\"#ffffff\"> Privacy Policy </font>"));

        // Each id must exist in privacy_main, or findViewById returns null and the setText call
        // for that view throws.
        TextView cver1 = findViewById(R.id.cver1);
        TextView cver2 = findViewById(R.id.cver2);
        TextView cver3 = findViewById(R.id.cver3);
        TextView cver4 = findViewById(R.id.cver4);
        TextView cver5 = findViewById(R.id.cver5);
        TextView cver6 = findViewById(R.id.cver6);
        TextView cver7 = findViewById(R.id.cver7);
        TextView cver8 = findViewById(R.id.cver8);
        TextView cver9 = findViewById(R.id.cver9);
        TextView cver10 = findViewById(R.id.cver10);
        TextView cver11 = findViewById(R.id.cver11);

        // Each view holds one section of the policy as plain text, and "\n\n" makes the blank
        // lines between paragraphs.
        cver1.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\nDeveloper is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\nThere is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\nDeveloper is not responsible at all for any kind of damage or anything loss.\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");

        cver2.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@mail.example By contacting us via support@mail.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");
        cver3.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");
        cver4.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");
        cver5.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");
        cver6.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");
        cver7.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");
        cver8.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");
        cver10.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@mail.example");
        cver11.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@mail.example.");

    }

    /**
     * Only the home (up) item is handled here: it closes the screen without the click sound and
     * returns true to mark the event as consumed, while any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

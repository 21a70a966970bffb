package b.b0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.selrovan.photovault.R;

/**
 * The app's rate dialog, share and feedback mail. A rating stores RATED_IN_STORE in the
 * "Photo_Recovery" preferences, which MainActivity reads before asking again.
 */
public final class RateAndShare {
    private RateAndShare() {}

    /**
     * Asks for a rating. From minStarsForStore stars up the store page opens, below it the
     * feedback mail. With exitOnLater, "later" closes the screen (Back from the vault).
     */
    public static void showRateDialog(Activity activity, int minStarsForStore, boolean exitOnLater) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        // Wrapped, so the dialog does not stretch the bar to its width and repeat its stars.
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setView(frame)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    int stars = Math.round(ratingBar.getRating());
                    if (stars == 0) {
                        return;
                    }
                    activity.getSharedPreferences("Photo_Recovery", Context.MODE_PRIVATE).edit()
                            .putBoolean("RATED_IN_STORE", true).apply();
                    if (stars >= minStarsForStore) {
                        openStore(activity);
                    } else {
                        sendEmail(activity, activity.getString(R.string.email_feedback), activity.getString(R.string.feed_back));
                    }
                })
                .setNegativeButton(R.string.later, (dialog, which) -> {
                    if (exitOnLater) {
                        activity.finish();
                    }
                });
        builder.show();
    }

    /** Shares the app's text. */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /** Starts an e-mail to the given address with the given subject. */
    public static void sendEmail(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no mail app on this device
        }
    }

    private static void openStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}

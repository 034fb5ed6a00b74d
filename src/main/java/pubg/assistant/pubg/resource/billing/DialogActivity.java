package pubg.assistant.pubg.resource.billing;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import pubg.assistant.pubg.resource.R;

/**
 * Tells the user that Google Play billing can't be reached. BillingRepository starts it (new task)
 * when a purchase answers "billing unavailable" or "service disconnected"; it closes with the dialog.
 */
public class DialogActivity extends AppCompatActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new AlertDialog.Builder(this)
        .setMessage(R.string.billing_unavailable)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener(dialog -> finish())
        .show();
  }
}

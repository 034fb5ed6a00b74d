/*
 * Shows a full-screen start-up screen and then moves on to MainActivity. onCreate wires the policy
 * and agreement links, attaches a BillingRepositoryHolder listener to the shared
 * BillingRepository, and posts a StartUpChecker on LaunchHandler with a 2-second delay. Tapping
 * either link cancels the handler's what-0 messages, sets agreed and opens the page in a browser
 * view intent. On return, onResume sees agreed and calls goToMain, which starts MainActivity,
 * cancels those messages again and finishes this screen.
 */
package com.valrono.assistant.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.billing.purchase.BillingRepository;
import app.startup.BillingRepositoryHolder;
import app.startup.StartUpChecker;

import com.tordabex.pubg.R;
import com.valrono.assistant.base.BaseActivity;

import java.util.HashMap;
import java.util.Objects;

import util.AppUtils2;

public final class StartUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only by a link tap in onClick, and read by onResume and isAgreed.
     */
    public boolean agreed;
    public HashMap viewCache;

    public final String policyUrl = "https://policy.example/privacy";
    public final String agreementUrl = "https://policy.example/agreement";

    public final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // removeMessages(0) also drops a pending StartUpChecker, because posted runnables carry
        // what 0, so the checker cannot fire after this screen is left.
        LaunchHandler.instance.removeMessages(0);
        finish();
    }

    public final boolean isAgreed() {
        return this.agreed;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(v, "v");
        // View equality is identity here. The cached lookup returns the same instance that was
        // registered in onCreate, so the clicked view is matched to its link.
        if (Objects.equals(v, (AppCompatTextView) findCachedView(com.valrono.assistant.R.id.tv_policy))){
            // Cancelling here keeps the delayed checker from running while the user reads the
            // page.
            LaunchHandler.instance.removeMessages(0);
            agreed = true;
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(policyUrl)));
        }else if(Objects.equals(v, (AppCompatTextView) findCachedView(com.valrono.assistant.R.id.tv_agreement))){
            LaunchHandler.instance.removeMessages(0);
            agreed = true;
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(agreementUrl)));
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the layout is built without the
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.play);
        AppUtils2.setupWindow(this);
        ((AppCompatTextView) findCachedView(com.valrono.assistant.R.id.tv_policy)).setOnClickListener(this);
        ((AppCompatTextView) findCachedView(com.valrono.assistant.R.id.tv_agreement)).setOnClickListener(this);
        BillingRepository.Companion companion = BillingRepository.Companion;
        Application application = this.getApplication();
        Objects.requireNonNull(application, "this.getApplication()");
        // The singleton is obtained through the Application, so it is not tied to this activity.
        BillingRepository billingdb = companion.getInstance(application);
        billingdb.listener = new BillingRepositoryHolder(billingdb);
        // StartUpChecker runs on LaunchHandler 2000 ms later unless a link tap or goToMain cancels
        // it first.
        LaunchHandler.instance.postDelayed(new StartUpChecker(this), 2000L);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume after onCreate, agreed is still false, so the screen stays; it
        // switches to main only after returning from a link.
        if (this.agreed) {
            goToMain();
        }
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * One static handler is shared by every instance of this activity. It is created when the
     * class is first used, which is in onCreate, so it runs on the UI thread's looper.
     */
    public static final class LaunchHandler extends Handler {
        public static final LaunchHandler instance = new LaunchHandler();

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message != null) {
                Integer.valueOf(message.what);
            }
        }
    }
}

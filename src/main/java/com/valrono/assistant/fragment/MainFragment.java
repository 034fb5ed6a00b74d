/*
 * Home screen of the app. It shows assistant cards from MainViewModel, swaps a premium animation
 * and icon by billing status, and handles a start button. When the game package is missing, the
 * start button opens a dialog. Otherwise it resets the shared PermissionFlowManager singleton,
 * queues permission steps, starts a flow service, and later launches the game with the flow's
 * result. onCreate queries subscription SKUs and onResume queries active purchases, then logs view
 * events. Dialogs share the static AppUtils2.dialog slot, and card clicks lead to the same billing
 * entry as the buy button.
 */
package com.valrono.assistant.fragment;

import util.AppUtils2;
import permission.ui.listeners.DialogCancelListener;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.usage.CloseDialogClickListener;
import app.usage.HideDialogClickListener;
import app.billing.ScrollListener;

import com.airbnb.lottie.LottieAnimationView;
import com.tordabex.pubg.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valrono.assistant.activity.BillingActivity;
import com.valrono.assistant.adapter.AssistantCardAdapter;
import com.valrono.assistant.entity.CardEntity;
import com.valrono.assistant.viewmodel.MainViewModel;

import app.billing3.BillingManager;
import app.billing.purchase.BillingRepository;
import core.common.session.FlowSession;
import app.permission.flow2.PermissionFlowHandler;
import permission.flow.BooleanCallback;
import permission.flow.PermissionFlowManager;

import java.util.Deque;
import java.util.HashMap;
import java.util.List;

import pubg.assistant.bizpermission.animation.SplashGuideActivity;
import pubg.assistant.common.app.BaseApplication;

public class MainFragment extends Fragment
    implements View.OnClickListener, AssistantCardAdapter.ItemClickListener {
  public View rootView;
  public CollapsingToolbarLayout toolbarLayout;
  public Button startButton;
  public NestedScrollView scrollView;
  public RecyclerView cardList;
  /**
   * Replaced with a new adapter on every card-list emission and null until the first one, which is
   * why the lifecycle methods check it before touching the video player.
   */
  public AssistantCardAdapter cardAdapter;
  public LinearLayoutManager layoutManager;
  /**
   * Bound to the btn_buy_now view; its Lottie assets are chosen from the billing status in
   * onCreateView.
   */
  public LottieAnimationView guideAnimation;
  public ImageView premiumIcon;

  @Override
  public void onClick(View v) {
    // Three ids are handled. The start button opens a dialog or the permission flow, the buy-now
    // animation opens billing through BillingManager, and the premium icon logs an event and opens
    // BillingActivity directly.
    switch (v.getId()) {
      case R.id.start_fab:
        // When the game package is absent, launch state 2 is reported and a dialog is shown. When
        // it is present, the flow is set up and state 1 is reported.
        if (!AppUtils2.isAppInstalled(getActivity(), "com.tencent.ig")) {
          reportLaunchState(2);
          FragmentActivity activity = getActivity();
          View root = LayoutInflater.from(activity).inflate(R.layout.dialog_no_pubg, null);
          RelativeLayout bt_open = root.findViewById(R.id.bt_open);
          ImageView iv_close = root.findViewById(R.id.iv_close);
          AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
          localBuilder.setView(root);
          // AppUtils2.dialog is one static slot, so a dialog still on screen is dismissed before
          // the slot is replaced; at most one of these dialogs is then left showing.
          if ((AppUtils2.dialog != null) && (AppUtils2.dialog.isShowing())) {
            AppUtils2.dialog.dismiss();
          }

          AppUtils2.dialog = localBuilder.create();
          AppUtils2.dialog.show();
          // The dialog is 330 dp wide, converted to pixels for this activity's density; -2 is
          // ViewGroup.LayoutParams.WRAP_CONTENT for the height. The layout is set after show() has
          // created the dialog's window.
          AppUtils2.dialog.getWindow().setLayout(AppUtils2.dpToPx(activity, 330), -2);
          AppUtils2.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

          bt_open.setOnClickListener(new CloseDialogClickListener());
          iv_close.setOnClickListener(new HideDialogClickListener());

          AppUtils2.dialog.setOnCancelListener(new DialogCancelListener(null));
        } else {
          Activity activity = getActivity();
          // The check is repeated against the application instance. If it fails, nothing is queued
          // or started, but launch state 1 is still reported below.
          if (AppUtils2.isAppInstalled(BaseApplication.instance, "com.tencent.ig")) {
            // The session and every manager field the flow reads are reset here: grant flag, log,
            // both item collections, target class and the two handler counters. Without this,
            // leftovers from a previous run would be replayed.
            FlowSession.reset();
            BooleanCallback callback =
                result -> AppUtils2.launchApp(activity, "com.tencent.ig", result);
            PermissionFlowManager manager = PermissionFlowManager.PermissionFlowHolder.instance;
            manager.allGranted = true;
            manager.log = new StringBuffer();
            manager.pendingItems.clear();
            manager.permissionItems.clear();
            manager.targetActivity = activity.getClass();
            PermissionFlowHandler.captureCount = 0;
            PermissionFlowHandler.overlayCount = 0;
            // Steps are pushed to the front, so the last one added runs first
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("usage_access", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("overlay", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("capture", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("explain", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("usage_access", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("overlay", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("capture", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("retry", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("usage_access", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("overlay", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("capture", 1));
            ((Deque) manager.pendingItems).addFirst(manager.itemRegistry.createFlowItem("hint-first", 1));
            // After the twelve pushes, the queue reads front to back: hint-first, capture,
            // overlay, usage_access, retry, capture, overlay, usage_access, explain, capture,
            // overlay, usage_access. The callback passes the flow's final boolean to launchApp for
            // the game package.
            manager.resultCallback = callback;
            String packageName = activity.getPackageName();
            ComponentName name =
                new ComponentName(
                    packageName, "pubg.assistant.bizpermission.service.PermissionFlowService");
            // The intent carries the action "go" and an explicit component naming the flow service
            // class in this app's own package. It is started from the application context.
            Intent intent = new Intent("go");
            intent.setComponent(name);
            BaseApplication.instance.startService(intent);
            // startService returns before the service runs, and its lifecycle calls arrive on the
            // main thread after this click handler returns. This assignment is therefore in place
            // by then.
            PermissionFlowManager.PermissionFlowHolder.instance.intentCallback =
                AppUtils2::onPermissionFlowFinished;
          }
          reportLaunchState(1);
        }

        break;
      case R.id.btn_buy_now:
        // Purchase source 1 marks the buy-now entry; onItemClick uses the card position instead.
        AppUtils2.setPurchaseSource(1);
        BillingManager.getInstance().startBillingActivity(getActivity());
        break;
      case R.id.premium_icon:
        AppUtils2.logEvent("main_home_premium_click", "");
        Intent intent = new Intent(getActivity(), BillingActivity.class);
        getActivity().startActivity(intent);
        break;
      default:
        break;
    }
  }

  /**
   * Logs a launch event whose position is always 0. Its state is 2 when the game package is
   * missing and 1 on the launch path, as passed from onClick.
   */
  public final void reportLaunchState(int status) {
    HashMap<String, Object> eventParams = new HashMap<>();
    eventParams.put("position", 0);
    eventParams.put("state", status);
    AppUtils2.logEvent("main_home_lauch_pubg", eventParams);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs once per fragment creation to query subscription products; getActivity() is non-null
    // here because the fragment is attached before onCreate.
    BillingRepository.Companion.getInstance(getActivity().getApplication()).querySkuDetails("subs");
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_main, container, false);
    toolbarLayout = rootView.findViewById(R.id.collapsing);
    // A transparent expanded title colour hides the toolbar title while the bar is expanded.
    toolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(Color.TRANSPARENT));
    startButton = rootView.findViewById(R.id.start_fab);
    startButton.setOnClickListener(this);
    scrollView = rootView.findViewById(R.id.sv);
    cardList = rootView.findViewById(R.id.card_list);
    layoutManager = new LinearLayoutManager(getActivity());
    cardList.setLayoutManager(layoutManager);
    premiumIcon = rootView.findViewById(R.id.premium_icon);
    premiumIcon.setOnClickListener(this);
    guideAnimation = rootView.findViewById(R.id.btn_buy_now);
    guideAnimation.setOnClickListener(this);
    // The flag defaults to true, so the guide opens on the first run. It is written false at once,
    // so the guide opens only once even if the delayed start never fires.
    boolean isStartViewPagerGuide =
        AppUtils2.getBoolean("splash_guide_start", true);
    if (isStartViewPagerGuide) {
      guideAnimation.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              Intent intent = SplashGuideActivity.createIntent(BaseApplication.instance);
              BaseApplication.instance.startActivity(intent);
            }
          },
              500);
      AppUtils2.putBoolean("splash_guide_start", false);
    }
    scrollView.setOnScrollChangeListener(new ScrollListener(this));
    // TextUtils.isEmpty also covers null. Only P1M is tested, so the P6M and P1Y descriptions are
    // seeded together with it and never on their own.
    String locale = AppUtils2.getString("P1M");
    if (locale == null || TextUtils.isEmpty(locale)) {
      AppUtils2.putString("P1M", getString(R.string.subs_monthly_desc));
      AppUtils2.putString("P6M", getString(R.string.subs_six_monthly_desc));
      AppUtils2.putString("P1Y", getString(R.string.subs_yearly_desc));
    }

    MainViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    // Each emission builds a fresh adapter with this fragment as click listener and swaps it into
    // the list.
    viewModel.getCards().observe(this, new Observer<List<CardEntity>>() {
      @Override
      public void onChanged(List<CardEntity> cards) {
        cardAdapter = new AssistantCardAdapter(getActivity(), cards);
        cardAdapter.setItemClickListener(MainFragment.this);
        cardList.setAdapter(cardAdapter);
      }
    });
    viewModel.getBillingStatus().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer status) {
        Log.e("TAG-devuser", "subscribeViewState: " + status);
        if (status == 1) {
          guideAnimation.setImageAssetsFolder("image1/");
          guideAnimation.setAnimation("data1.json");
          guideAnimation.playAnimation();
          guideAnimation.setVisibility(View.VISIBLE);
          premiumIcon.setVisibility(View.VISIBLE);
        } else if (status == 2 || status == 3) {
          guideAnimation.setImageAssetsFolder("image2/");
          guideAnimation.setAnimation("data2.json");
          guideAnimation.playAnimation();
          guideAnimation.setVisibility(View.VISIBLE);
          premiumIcon.setVisibility(View.VISIBLE);
        } else {
          premiumIcon.setVisibility(View.GONE);
          guideAnimation.setVisibility(View.GONE);
        }

        // The cards are redrawn after a status change, but only once an adapter has been set.
        if (cardAdapter != null) {
          cardAdapter.notifyDataSetChanged();
        }
      }
    });
    // Logged each time the view is created while the game package is installed.
    if (AppUtils2.isAppInstalled(getActivity(), "com.tencent.ig")) {
      AppUtils2.logEvent("main_home_have_pubg", "");
    }
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Active purchases are queried again every time the screen resumes. The page-view event
    // carries the subscription state as a string, while the radar-card event carries it with the
    // product id.
    BillingRepository.Companion.getInstance(getActivity().getApplication()).queryActivePurchases();
    AppUtils2.logEvent(
            "main_home_page_view",
            String.valueOf(BillingManager.getInstance().getSubState()));
    HashMap<String, Object> eventParams = new HashMap<>();
    eventParams.put("status", BillingManager.getInstance().getSubState());
    eventParams.put("package", BillingManager.getInstance().getSubProductId());
    AppUtils2.logEvent("main_home_radar_card_show", eventParams);
    // Icon visibility reflects the last billing status observed, so this event fires only for the
    // states 1, 2 and 3.
    if (premiumIcon.getVisibility() == View.VISIBLE) {
      AppUtils2.logEvent("main_home_premium_show", "");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The adapter may not exist yet, and may have no player, so both are checked before resetting.
    if (cardAdapter != null && cardAdapter.getVideoPlayer() != null) {
      cardAdapter.getVideoPlayer().resetPlayer();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (cardAdapter != null && cardAdapter.getVideoPlayer() != null) {
      cardAdapter.getVideoPlayer().resetPlayer();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // When the screen stops, the card's player is switched to the system stream type rather than
    // reset.
    if (cardAdapter != null && cardAdapter.getVideoPlayer() != null) {
      cardAdapter.getVideoPlayer().setStreamTypeSystem();
    }
  }

  @Override
  public void onItemClick(CardEntity item, int position) {
    AppUtils2.setPurchaseSource(position);
    BillingManager.getInstance().startBillingActivity(getActivity());
  }
}

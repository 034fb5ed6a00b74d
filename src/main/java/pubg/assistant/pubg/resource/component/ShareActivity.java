/*
 * Shows the share panel and can unlock the supply groups that belong to the packageName extra.
 * onCreate builds a ShareView around the Facebook CallbackManager and ShareDialog and gives it an
 * UnlockOnShareListener holding this activity. onActivityResult forwards every result to the
 * CallbackManager. The panel is added to the layout only when the intent action is showShareView.
 * The back key runs a grow, shrink and fade animation that ends by finishing the activity.
 */
package pubg.assistant.pubg.resource.component;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.supply.dao.SupplyDao;
import app.share.UnlockOnShareListener;
import app.modules.game.resource.util.AnimationEndListener;
import app.map.supply.SupplyCallback;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import pubg.assistant.pubg.resource.R;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;
import pubg.assistant.pubg.resource.data.entity.SupplyGroupEntity;

public class ShareActivity extends Activity {

  public ShareView shareView;
  public ShareDialog shareDialog;
  public CallbackManager callbackManager;
  public String packageName;
  public RelativeLayout shareLayout;

  /**
   * Static entry point that runs unlockPackageEntities on the given activity.
   */
  public static void unlockPackage(ShareActivity activity) {
    activity.unlockPackageEntities();
  }

  public final void unlockPackageEntities() {
    SupplyDao supplyDao = PubgDatabase.getInstance().getSupplyDao();
    // Each group returned for packageName that has locked == 1 is set to 0 and written back with
    // updateGroup; groups already unlocked are not written. The queries run on the calling thread.
    List<SupplyGroupEntity> groupEntities = supplyDao.getGroupsByPkgLike(packageName);
    for (SupplyGroupEntity group : groupEntities) {
      boolean locked = group.getLocked() == 1;
      if (locked) {
        group.setLocked(0);
        supplyDao = PubgDatabase.getInstance().getSupplyDao();
        supplyDao.updateGroup(group);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding lets the FacebookShareCallback that ShareView registers receive the share
    // dialog's result.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    FacebookSdk.sdkInitialize(getApplicationContext());
    shareLayout = findViewById(R.id.share_view);
    packageName = getIntent().getStringExtra("packageName");
    callbackManager = new CallbackManagerImpl();
    // If creating the dialog throws, shareDialog stays null and the exit animation starts. The
    // rest of onCreate still runs, and ShareView.shareLink returns early on the null dialog.
    try {
      shareDialog = new ShareDialog(this);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      playExitAnimation();
    }
    shareView = new ShareView(this, callbackManager, shareDialog);
    shareView.inflateView();
    shareView.setShareClickListener(new UnlockOnShareListener(this));
    if ("showShareView".equals(getIntent().getAction())) {
      if (shareView != null) {
        shareLayout.addView(shareView);
      }
    }
  }

  @Override public void onDestroy() {
    // Clears the database singleton's initialized flag before the panel is hidden.
    PubgDatabase.getInstance().initialized = false;
    hideShareView();
    super.onDestroy();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      playExitAnimation();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void hideShareView() {
    if (shareView == null) return;
    shareView.setVisibility(View.GONE);
  }

  public void playExitAnimation() {
    SupplyCallback callback = () -> finish();
    ObjectAnimator scaleXEnlarge = ObjectAnimator.ofFloat(shareLayout, "scaleX", 1.0f, 1.04f).setDuration(50);
    ObjectAnimator scaleYEnlarge = ObjectAnimator.ofFloat(shareLayout, "scaleY", 1.0f, 1.04f).setDuration(50);
    ObjectAnimator scaleXNarrow = ObjectAnimator.ofFloat(shareLayout, "scaleX", 1.04f, 0f).setDuration(200);
    ObjectAnimator scaleYNarrow = ObjectAnimator.ofFloat(shareLayout, "scaleY", 1.04f, 0f).setDuration(200);
    ObjectAnimator alpha = ObjectAnimator.ofFloat(shareLayout, "alpha", 1f, 0f).setDuration(200);

    AnimatorSet animatorSet = new AnimatorSet();
    // All five animators are timed from the enlarge step. scaleX and scaleY grow from 1.0 to 1.04
    // together over 50 ms. Then alpha, scaleX and scaleY all fall to 0 together over 200 ms, so
    // the exit lasts about 250 ms before the listener runs the finish callback.
    animatorSet.play(scaleXEnlarge).with(scaleYEnlarge).before(alpha).before(scaleXNarrow).before(scaleYNarrow);
    animatorSet.setInterpolator(new AccelerateInterpolator());
    animatorSet.addListener(new AnimationEndListener(callback));
    animatorSet.start();
  }
}

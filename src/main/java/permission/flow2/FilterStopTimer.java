package permission.flow2;

import android.os.CountDownTimer;

import pubg.assistant.bizpermission.service.FilterService;

/**
 * Takes FilterService's overlay down and stops the service when the time is up.
 */
public class FilterStopTimer extends CountDownTimer {
    public final FilterService service;

    public FilterStopTimer(FilterService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        FilterService.removeFloatViewOf(service);
        service.stopSelf();
    }
}

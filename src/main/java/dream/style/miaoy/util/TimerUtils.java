/*
 * Waits one second on an RxJava Single timer, then calls onTimerResult on the Android main thread;
 * a null listener is skipped.
 */
package dream.style.miaoy.util;

import dream.style.miaoy.view.OnTimerResultListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
  public static void timerTranslation(OnTimerResultListener listener){
    Single.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
        res -> {
          if(listener!=null)listener.onTimerResult();
        }
    );
  }

}

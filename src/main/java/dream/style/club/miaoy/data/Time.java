/*
 * Preference store with no keys of its own, saved in its own file.
 */
package dream.style.club.miaoy.data;

import android.content.Context;

public class Time extends SpGo.Sp {

    Time(Context context) {
        super(context);
    }

}

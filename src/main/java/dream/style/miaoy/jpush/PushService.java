/*
 * Subclass of the push SDK's JCommonService that adds nothing, inheriting all its behaviour.
 */
package dream.style.miaoy.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
